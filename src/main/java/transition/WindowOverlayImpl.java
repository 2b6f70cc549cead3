package transition;

/**
 * The window a view's overlay belongs to; two are equal when they name the same window.
 */
interface WindowOverlayImpl {
}
