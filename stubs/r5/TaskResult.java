// Stand-in for the asynchronous result type InstallationTokenSource returns (short-named package
// r5; no member of it is called).
package r5;

public interface TaskResult<T> {
}
