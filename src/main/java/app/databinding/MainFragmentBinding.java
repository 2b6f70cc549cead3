/*
 * Wraps the fragment_main layout, rooted at a ConstraintLayout, and exposes its RecyclerView, the
 * ImageView under id empty and nested bindings for the ad view, ext_fab and fab. inflate creates
 * the tree and calls bind, which checks each required id in a fixed order, builds each nested
 * binding right after finding its view, and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding {
  private final ConstraintLayout rootView;

  public final AdViewBinding adView;

  public final ImageView empty;

  /**
   * Built from the view under id ext_fab; the camelCase field name differs from the layout id.
   */
  public final FabMenuBinding extFab;

  /**
   * A nested binding for the view under id fab, unlike the quiz layout, where fab is a
   * FloatingActionButton itself.
   */
  public final FabBinding fab;

  public final RecyclerView recycler;

  /**
   * Receives every view bind found, in lookup order; only the parameters assigned below become
   * fields, though bind requires all of them.
   */
  private MainFragmentBinding(ConstraintLayout rootView, AdViewBinding adView,
      Group buttonGroup, ImageButton copy, ImageView empty,
      FabMenuBinding extFab, FabBinding fab, ImageButton highlight,
      MaterialTextView kgaolos, ImageButton note,
      RecyclerView recycler, ImageButton share) {
    this.rootView = rootView;
    this.adView = adView;
    this.empty = empty;
    this.extFab = extFab;
    this.fab = fab;
    this.recycler = recycler;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdViewBinding binding_adView = AdViewBinding.bind(adView);

      id = R.id.button_group;
      // A ConstraintLayout Group is itself a View, so it is found by id like any other child.
      Group buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ext_fab;
      View extFab = ViewBindings.findChildViewById(rootView, id);
      if (extFab == null) {
        break missingId;
      }
      // The nested binding is built before fab and the later ids are checked.
      FabMenuBinding binding_extFab = FabMenuBinding.bind(extFab);

      id = R.id.fab;
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      FabBinding binding_fab = FabBinding.bind(fab);

      id = R.id.highlight;
      ImageButton highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.kgaolos;
      MaterialTextView kgaolos = ViewBindings.findChildViewById(rootView, id);
      if (kgaolos == null) {
        break missingId;
      }

      id = R.id.note;
      ImageButton note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The ImageButton arguments copy, highlight, note and share share a type, so they must stay
      // in parameter order; a swap still compiles.
      return new MainFragmentBinding((ConstraintLayout) rootView, binding_adView, buttonGroup, copy,
          empty, binding_extFab, binding_fab, highlight, kgaolos, note, recycler, share);
    }
    // getResourceName gives the package:type/entry name of the failed id, so the message names it
    // instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
