// Stand-in for the Firebase component runtime's deferred provider (short-named package v8): hands
// the provider to each handler once the component is available.
package v8;

public interface DeferredProvider<T> {
    void whenAvailable(Handler<T> handler);

    interface Handler<T> {
        void handle(ComponentProvider<T> provider);
    }
}
