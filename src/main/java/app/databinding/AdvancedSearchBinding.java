/*
 * Binds the advanced_search layout: the query field and its wrapper, the progress bar, the result
 * list and the testament_filter include, which is wrapped in a BookFilterBinding. inflate loads
 * the layout, and bind finds each child once by id. If any child is absent, bind throws a
 * NullPointerException naming the first one missing in lookup order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prisavia.biblequiz.R;

/**
 * Holds the search screen: the query field, the included book filter, the progress bar and the
 * result list.
 */
public final class AdvancedSearchBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root must be one.
   */
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView resultsList;

  public final TextInputEditText searchInput;

  public final TextInputLayout searchLayout;

  public final BookFilterBinding testamentFilter;

  private AdvancedSearchBinding(LinearLayout rootView, ProgressBar progressBar,
      RecyclerView resultsList, TextInputEditText searchInput, TextInputLayout searchLayout,
      BookFilterBinding testamentFilter) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.testamentFilter = testamentFilter;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdvancedSearchBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  public static AdvancedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.advanced_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdvancedSearchBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. progress_bar is
      // checked first.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The TextInputLayout and its TextInputEditText are separate lookups, so both ids must be
      // present.
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.testament_filter;
      // An include is found as a plain View first, then passed to its own binding, which checks
      // the include's children.
      View testamentFilter = ViewBindings.findChildViewById(rootView, id);
      if (testamentFilter == null) {
        break missingId;
      }
      BookFilterBinding binding_testamentFilter = BookFilterBinding.bind(testamentFilter);

      return new AdvancedSearchBinding((LinearLayout) rootView, progressBar, resultsList,
          searchInput, searchLayout, binding_testamentFilter);
    }
    // The message carries the id's resource name, such as package:id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
