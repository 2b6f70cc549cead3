/*
 * Natural-order comparator shared as one raw-typed instance; getInstance ignores its Class
 * argument, and compare returns o1.compareTo(o2).
 */
package app.util.compare;

import java.util.Comparator;

public class ComparableComparator<A extends Comparable<A>> implements Comparator<A> {

    private static ComparableComparator INSTANCE = new ComparableComparator();

    private ComparableComparator() {
    }

    public static <T extends Comparable<T>> ComparableComparator<T> getInstance(Class<T> type) {
        return INSTANCE;
    }

    @Override
    public int compare(A o1, A o2) {
        // A null o1 throws NullPointerException; what a null o2 does depends on the element's
        // compareTo.
        return o1.compareTo(o2);
    }

}
