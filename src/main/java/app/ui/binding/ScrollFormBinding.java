/*
 * Binds the form held in a ScrollView: text inputs, an auto-complete field, a list, a floating
 * action button and a plain button, a title, and two nested chip layouts. The chip layouts are
 * bound by handing their views to ChipRowBinding.bind and ChipPanelBinding.bind. inflate builds
 * the form from Layouts.scrollForm and passes it to bind. bind checks each id in order and throws
 * a NullPointerException naming the first view it cannot find. The nested binds can throw their
 * own missing-view errors partway through.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import issues.Layouts;
import issues.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
  private final ScrollView rootView;

  /**
   * Built by ChipRowBinding.bind from the child view found under ViewIds.chipRow, so its chips are
   * reached through this field.
   */
  public final ChipRowBinding chipsBinding;

  public final EditText inputEditText;

  public final TextInputLayout inputLayout;

  public final FloatingActionButton actionFab;

  public final MaterialTextView titleView;

  public final AutoCompleteTextView autoCompleteField;

  public final TextInputLayout secondaryInputLayout;

  /**
   * Built the same way from the child view found under ViewIds.chipPanel.
   */
  public final ChipPanelBinding tagsBinding;

  public final RecyclerView recyclerList;

  public final MaterialButton actionButton;

  private ScrollFormBinding(ScrollView rootView, ChipRowBinding chipsBinding,
      EditText inputEditText, TextInputLayout inputLayout, FloatingActionButton actionFab,
      View divider, MaterialTextView titleView, AutoCompleteTextView autoCompleteField,
      TextInputLayout secondaryInputLayout, ChipPanelBinding tagsBinding,
      RecyclerView recyclerList, MaterialButton actionButton, MaterialTextView messageView) {
    this.rootView = rootView;
    this.chipsBinding = chipsBinding;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.actionFab = actionFab;
    this.titleView = titleView;
    this.autoCompleteField = autoCompleteField;
    this.secondaryInputLayout = secondaryInputLayout;
    this.tagsBinding = tagsBinding;
    this.recyclerList = recyclerList;
    this.actionButton = actionButton;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added by hand, so the returned root is the ScrollView itself. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(Layouts.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollFormBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.chipRow;
      View chipsView = ViewBindings.findChildViewById(rootView, id);
      if (chipsView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. If the chip row lacks one of
      // its own children, the exception names that inner id, not one from this form.
      ChipRowBinding chipsBinding = ChipRowBinding.bind(chipsView);

      // The same ViewIds.mainText is cast to MaterialTextView in CardItemBinding. Here it must
      // resolve to an EditText within this layout.
      id = ViewIds.mainText;
      EditText inputEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.actionFab;
      FloatingActionButton actionFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionFab == null) {
        break missingId;
      }

      // Only checked for presence, but a missing divider still makes bind throw.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.titleLabel;
      MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.autoCompleteField;
      AutoCompleteTextView autoCompleteField =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteField == null) {
        break missingId;
      }

      id = ViewIds.secondaryInputLayout;
      TextInputLayout secondaryInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      id = ViewIds.chipPanel;
      View tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }
      // Like the chip row, an error inside the panel's own lookups escapes here, before
      // recyclerList and the later views are checked.
      ChipPanelBinding tagsBinding = ChipPanelBinding.bind(tagsView);

      id = ViewIds.recyclerList;
      RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The last required view: all thirteen views must be present, or bind throws.
      id = ViewIds.messageLabel;
      MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a ScrollView
      // gives ClassCastException rather than a missing-id message.
      return new ScrollFormBinding((ScrollView) rootView, chipsBinding, inputEditText, inputLayout,
          actionFab, divider, titleView, autoCompleteField, secondaryInputLayout, tagsBinding,
          recyclerList, actionButton, messageView);
    }
    // id holds whichever lookup failed last. For example, if recyclerList is missing, the message
    // names ViewIds.recyclerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
