/*
 * Binds a LinearLayout menu holding three ExtendedFloatingActionButtons. bind finds the apps,
 * issues and rate buttons under the root by ID and exposes them, along with the root itself as
 * rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.prisavia.biblequiz.R;

public final class FabMenuBinding {
  @NonNull
  public final ExtendedFloatingActionButton appsButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExtendedFloatingActionButton issuesButton;

  @NonNull
  public final ExtendedFloatingActionButton rateButton;

  private FabMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton apps, @NonNull LinearLayout container,
      @NonNull ExtendedFloatingActionButton issues, @NonNull ExtendedFloatingActionButton rate) {
    this.appsButton = apps;
    this.rootLayout = container;
    this.issuesButton = issues;
    this.rateButton = rate;
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ExtendedFloatingActionButton apps = ViewBindings.findChildViewById(rootView, R.id.apps);
      if (apps == null) {
        id = R.id.apps;
        break missingId;
      }

      // The root cast comes between the apps and issues lookups. A missing apps button is reported
      // by ID before the root type is checked. A non-LinearLayout root with apps present fails
      // here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      ExtendedFloatingActionButton issues = ViewBindings.findChildViewById(rootView, R.id.issues);
      if (issues == null) {
        id = R.id.issues;
        break missingId;
      }

      ExtendedFloatingActionButton rate = ViewBindings.findChildViewById(rootView, R.id.rate);
      if (rate == null) {
        id = R.id.rate;
        break missingId;
      }

      return new FabMenuBinding((LinearLayout) rootView, apps, container, issues, rate);
    }
    // For example, a menu lacking only the rate button passes the first two checks and throws with
    // the rate resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
