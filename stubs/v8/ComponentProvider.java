// Stand-in for the Firebase component runtime's provider of a component (short-named package v8).
package v8;

public interface ComponentProvider<T> {
    T get();
}
