package transition;

/**
 * From API 29 the view members that Api23Impl calls are public.
 */
class Api29Impl extends Api23Impl {
}
