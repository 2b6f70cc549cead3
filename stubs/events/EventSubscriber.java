// Stand-in for Firebase's event subscriber (short-named package events): handlers of a type run on
// the given executor.
package events;

import java.util.concurrent.Executor;

public interface EventSubscriber {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
