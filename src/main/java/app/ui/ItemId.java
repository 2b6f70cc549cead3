/*
 * Holds one integer id constant, fixed at compile time.
 */
package app.ui;

public final class ItemId {

    public final static int itemId = 2131296256;
}
