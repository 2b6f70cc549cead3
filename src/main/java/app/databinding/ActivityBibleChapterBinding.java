/*
 * Binds the activity_bible_chapter layout. inflate loads the layout, and bind finds the ad
 * include, the toolbar include and the ViewPager2 by id, wrapping each include in its own binding.
 * Views are found only once, so callers use these fields instead of findViewById. A layout that
 * lacks any of these ids fails in bind with a NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavia.biblequiz.R;

/**
 * Holds the chapter screen: the included app bar and ad, and the chapter pager.
 */
public final class ActivityBibleChapterBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with a different root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final AdViewBinding adLayout;

  public final ToolbarBinding toolbarLayout;

  public final ViewPager2 viewpager;

  private ActivityBibleChapterBinding(LinearLayout rootView, AdViewBinding adLayout,
      ToolbarBinding toolbarLayout, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBibleChapterBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's size attributes are not applied, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  public static ActivityBibleChapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_bible_chapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBibleChapterBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's root is handed to its own binding, which checks the include's children in
      // turn.
      AdViewBinding binding_adLayout = AdViewBinding.bind(adLayout);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityBibleChapterBinding((LinearLayout) rootView, binding_adLayout,
          binding_toolbarLayout, viewpager);
    }
    // getResourceName gives the id in its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
