/*
 * Wraps the fragment_pager layout, rooted at a ConstraintLayout, and exposes its TabLayout and
 * ViewPager2; bind also requires the AppBarLayout under id appbar_layout. bind throws
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class PagerFragmentBinding {
  private final ConstraintLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * appbarLayout only has to be found for bind to reach this call; the constructor keeps tabLayout
   * and viewPager.
   */
  private PagerFragmentBinding(ConstraintLayout rootView,
      AppBarLayout appbarLayout, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; the new root is returned
    // either way.
    View root = inflater.inflate(R.layout.fragment_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The field is viewPager but the layout id is viewpager, all lower case, while tabLayout
      // keeps its camelCase id; renaming either in the layout must match here.
      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PagerFragmentBinding((ConstraintLayout) rootView, appbarLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
