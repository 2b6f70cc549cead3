package transition;

/**
 * The window a view belongs to; two are equal when they name the same window.
 */
interface WindowIdImpl {
}
