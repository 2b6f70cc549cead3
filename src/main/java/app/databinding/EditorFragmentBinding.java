/*
 * Wraps the fragment_editor layout, rooted at a ScrollView, and exposes its title and description
 * fields with their TextInputLayout containers, the editing toggle group, the save and action
 * buttons, several text labels, an image and a nested AdViewBinding. inflate creates the tree and
 * passes it to bind, which looks up every required id in a fixed order, including formatting
 * buttons such as bold, italic and foreground, then hands all of them to the constructor. Any
 * absent id makes bind throw NullPointerException naming it, so the layout must keep every id
 * checked in bind, even where no field exposes that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.util.ProfileImageView;
import androidx.viewbinding.ViewBindings;

public final class EditorFragmentBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ScrollView, so a root of any other type
   * fails with ClassCastException at construction.
   */
  private final ScrollView rootView;

  public final ImageButton action;

  /**
   * Holds the nested binding, whose adView field is the AdView found under id adView.
   */
  public final AdViewBinding adView;

  public final ConstraintLayout bottom;

  public final MaterialTextView date;

  public final EditText description;

  public final TextInputLayout descriptionContainer;

  public final MaterialTextView devotionTitle;

  public final MaterialButtonToggleGroup editing;

  public final ProfileImageView image;

  public final MaterialTextView message;

  public final MaterialTextView name;

  public final MaterialButton save;

  public final EditText title;

  public final TextInputLayout titleContainer;

  public final MaterialTextView top;

  /**
   * Parameters arrive in the order bind looks the views up; only those assigned below become
   * fields, while the rest still have to exist for bind to reach this call.
   */
  private EditorFragmentBinding(ScrollView rootView, ImageButton action,
      AdViewBinding adView, Button background, Button bold,
      ConstraintLayout bottom, MaterialTextView date,
      EditText description, TextInputLayout descriptionContainer,
      MaterialTextView devotionTitle, MaterialButtonToggleGroup editing,
      Button foreground, ProfileImageView image, Button italic,
      View line, MaterialTextView message, MaterialTextView name,
      Button normal, MaterialButton save, Button strikethrough,
      EditText title, TextInputLayout titleContainer,
      MaterialTextView top, Button underline) {
    this.rootView = rootView;
    this.action = action;
    this.adView = adView;
    this.bottom = bottom;
    this.date = date;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.devotionTitle = devotionTitle;
    this.editing = editing;
    this.image = image;
    this.message = message;
    this.name = name;
    this.save = save;
    this.title = title;
    this.titleContainer = titleContainer;
    this.top = top;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static EditorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added with addView, which then needs a non-null
    // parent; either way the new root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditorFragmentBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.action;
      // findChildViewById is generic, so this assignment casts the view; a view of another type
      // under this id throws ClassCastException instead of reaching the null check.
      ImageButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.adView;
      // Fetched as a plain View because AdViewBinding.bind does its own cast to AdView.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      AdViewBinding binding_adView = AdViewBinding.bind(adView);

      id = R.id.background;
      Button background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bold;
      Button bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.bottom;
      // A nested ConstraintLayout child, separate from the ScrollView root.
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      TextInputLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.devotion_title;
      MaterialTextView devotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (devotionTitle == null) {
        break missingId;
      }

      id = R.id.editing;
      MaterialButtonToggleGroup editing = ViewBindings.findChildViewById(rootView, id);
      if (editing == null) {
        break missingId;
      }

      id = R.id.foreground;
      Button foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.image;
      ProfileImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.italic;
      Button italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed only as View, so any widget under id line passes; only its presence is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.normal;
      Button normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.strikethrough;
      Button strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      TextInputLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top;
      MaterialTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.underline;
      Button underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Several arguments share a type (Button, MaterialTextView, EditText), so a swapped pair
      // would still compile but wire the wrong view; keep the constructor's parameter order.
      return new EditorFragmentBinding((ScrollView) rootView, action, binding_adView, background,
          bold, bottom, date, description, descriptionContainer, devotionTitle, editing, foreground,
          image, italic, line, message, name, normal, save, strikethrough, title, titleContainer,
          top, underline);
    }
    // After any early break, id still holds the id that failed, because each step assigns it just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
