// Stand-in for Firebase's event handler (short-named package events).
package events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
