/*
 * Wraps a view that must itself be an AdView and exposes it as adView, with no child lookup and no
 * layout of its own.
 */
package app.databinding;

import android.view.View;

import com.google.android.gms.ads.AdView;

public final class AdViewBinding {
  public final AdView adView;

  private AdViewBinding(AdView rootView, AdView adView) {
    this.adView = adView;
  }

  public static AdViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails here with ClassCastException.
    AdView adView = (AdView) rootView;

    return new AdViewBinding(adView, adView);
  }
}
