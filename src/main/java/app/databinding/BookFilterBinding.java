/*
 * Binds a horizontally scrolling filter layout to its views. bind looks up each chip and the chip
 * group under a given root by resource ID, in a fixed order, and hands them to the private
 * constructor. The instance keeps the chip group and the bible chip as public fields for callers.
 * A lookup that comes back null ends the search at once and becomes an exception naming that ID.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prisavia.biblequiz.R;

public final class BookFilterBinding {
  @NonNull
  public final Chip bibleChip;

  @NonNull
  public final ChipGroup chipGroup;

  private BookFilterBinding(@NonNull HorizontalScrollView rootView, @NonNull Chip acts,
      @NonNull Chip bible, @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView container,
      @NonNull Chip epistles, @NonNull Chip gospels, @NonNull Chip history, @NonNull Chip law,
      @NonNull Chip major, @NonNull Chip minor, @NonNull Chip newTestament,
      @NonNull Chip oldTestament, @NonNull Chip poetry, @NonNull Chip revelation) {
    this.bibleChip = bible;
    this.chipGroup = chipGroup;
  }

  /**
   * Requires rootView to be a HorizontalScrollView with every listed ID below it. The labeled
   * block lets each failed check jump past the return to the throw, with id holding the ID that
   * failed.
   */
  @NonNull
  public static BookFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Chip acts = ViewBindings.findChildViewById(rootView, R.id.acts);
      if (acts == null) {
        id = R.id.acts;
        break missingId;
      }

      Chip bible = ViewBindings.findChildViewById(rootView, R.id.bible);
      if (bible == null) {
        id = R.id.bible;
        break missingId;
      }

      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
      if (chipGroup == null) {
        id = R.id.chip_group;
        break missingId;
      }

      // The cast sits after three lookups. A lookup that fails before this point is reported by ID
      // even when the root has the wrong type. From here on, a root of another type fails with
      // ClassCastException.
      HorizontalScrollView container = (HorizontalScrollView) rootView;

      Chip epistles = ViewBindings.findChildViewById(rootView, R.id.epistles);
      if (epistles == null) {
        id = R.id.epistles;
        break missingId;
      }

      Chip gospels = ViewBindings.findChildViewById(rootView, R.id.gospels);
      if (gospels == null) {
        id = R.id.gospels;
        break missingId;
      }

      Chip history = ViewBindings.findChildViewById(rootView, R.id.history);
      if (history == null) {
        id = R.id.history;
        break missingId;
      }

      Chip law = ViewBindings.findChildViewById(rootView, R.id.law);
      if (law == null) {
        id = R.id.law;
        break missingId;
      }

      Chip major = ViewBindings.findChildViewById(rootView, R.id.major);
      if (major == null) {
        id = R.id.major;
        break missingId;
      }

      Chip minor = ViewBindings.findChildViewById(rootView, R.id.minor);
      if (minor == null) {
        id = R.id.minor;
        break missingId;
      }

      Chip newTestament = ViewBindings.findChildViewById(rootView, R.id.new_testament);
      if (newTestament == null) {
        id = R.id.new_testament;
        break missingId;
      }

      Chip oldTestament = ViewBindings.findChildViewById(rootView, R.id.old_testament);
      if (oldTestament == null) {
        id = R.id.old_testament;
        break missingId;
      }

      Chip poetry = ViewBindings.findChildViewById(rootView, R.id.poetry);
      if (poetry == null) {
        id = R.id.poetry;
        break missingId;
      }

      Chip revelation = ViewBindings.findChildViewById(rootView, R.id.revelation);
      if (revelation == null) {
        id = R.id.revelation;
        break missingId;
      }

      return new BookFilterBinding((HorizontalScrollView) rootView, acts, bible, chipGroup, container,
          epistles, gospels, history, law, major, minor, newTestament, oldTestament, poetry,
          revelation);
    }
    // getResourceName gives the full package:type/entry name. For example, if both the gospels and
    // law chips were absent, the message would end in <package>:id/gospels, because the search
    // stopped at gospels and never reached law.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
