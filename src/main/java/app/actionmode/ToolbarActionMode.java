/*
 * An ActionMode that shows its title, subtitle and custom view on the given ActionBarContextView
 * and keeps its menu in a MenuBuilder that reports back to this object. Menu clicks go to the
 * callback's onActionItemClicked, invalidate asks the callback's onPrepareActionMode to re-prepare
 * the menu, and finish calls onDestroyActionMode once per instance.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {

    private Context context;
    private ActionBarContextView contextView;
    private ActionMode.Callback callback;
    private MenuBuilder menu;
    /**
     * Holds the view weakly, so getCustomView returns null when no view was set or the view has
     * been collected.
     */
    private WeakReference<View> customViewRef;
    /**
     * Set by the first finish call and never cleared, so later calls return early.
     */
    private boolean finished;

    public ToolbarActionMode(Context context, ActionBarContextView contextView,
                             ActionMode.Callback callback, boolean isFocusable) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;

        // Items that set no showAsAction of their own go on the bar when there is room. The menu
        // uses the context view's context, the same one getMenuInflater uses.
        menu = new MenuBuilder(contextView.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Registering this object sends item clicks and mode changes to onMenuItemSelected and
        // onMenuModeChange below.
        menu.setCallback(this);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        // The callback's result tells the menu whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // The menu is re-prepared before contextView.showOverflowMenu() is called.
        invalidate();
        contextView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }

        finished = true;
        // The callback is told only once, even if finish is called again.
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call builds a new inflater on the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // The value the callback returns is ignored here.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // A null view clears the stored reference as well.
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // The id is resolved with the constructor context, then goes through the CharSequence
        // overload.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        // Super keeps the hint for getTitleOptionalHint, while the context view applies it to the
        // display.
        super.setTitleOptionalHint(optional);
        contextView.setTitleOptional(optional);
    }
}
