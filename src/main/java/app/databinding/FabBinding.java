/*
 * Wraps a layout whose root view is itself a FloatingActionButton and exposes that same view as
 * button; no child lookup is done.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class FabBinding {
  @NonNull
  public final FloatingActionButton button;

  private FabBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton button) {
    this.button = button;
  }

  @NonNull
  public static FabBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    FloatingActionButton button = (FloatingActionButton) rootView;

    return new FabBinding((FloatingActionButton) rootView, button);
  }
}
