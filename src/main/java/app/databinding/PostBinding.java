/*
 * Binds a post row laid out as a ConstraintLayout. bind looks up the date, profile image, menu
 * button, name and question views under the root by ID. It then casts the root and passes
 * everything to the constructor, whose fields expose each view plus the root as rootLayout. The
 * first missing ID stops the lookups and becomes an exception naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prisavia.biblequiz.R;
import com.prisavia.biblequiz.util.ProfileImageView;

public final class PostBinding {
  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout holds the root view, since bind passes the same object as both rootView and
   * container.
   */
  private PostBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView date,
      @NonNull ProfileImageView image, @NonNull ImageButton menu, @NonNull MaterialTextView name,
      @NonNull MaterialTextView question, @NonNull ConstraintLayout container) {
    this.dateText = date;
    this.profileImage = image;
    this.menuButton = menu;
    this.nameText = name;
    this.questionText = question;
    this.rootLayout = container;
  }

  @NonNull
  public static PostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialTextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      // findChildViewById has a generic return type. If the view under image is not a
      // ProfileImageView, this assignment throws ClassCastException instead of yielding null.
      ProfileImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      ImageButton menu = ViewBindings.findChildViewById(rootView, R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }

      MaterialTextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      MaterialTextView question = ViewBindings.findChildViewById(rootView, R.id.question);
      if (question == null) {
        id = R.id.question;
        break missingId;
      }

      // All five lookups come before this cast, so a missing view is always reported by ID, even
      // when the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PostBinding((ConstraintLayout) rootView, date, image, menu, name, question, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
