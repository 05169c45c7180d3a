/*
 * Wraps the home_ads layout, whose LinearLayout root must contain one native ad view with the id
 * fhAds. inflate builds the tree and passes it to bind, which checks for that single child before
 * it constructs the binding.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;

import taltelin.mfat.R;

public final class HomeAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdViewNewsFeed fhAds;

  private HomeAdsBinding(@NonNull LinearLayout rootView, @NonNull NativeAdViewNewsFeed fhAds) {
    this.rootView = rootView;
    this.fhAds = fhAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so bind sees the same root
    // either way; a true flag with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.home_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAdsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.fhAds;
      NativeAdViewNewsFeed fhAds = ViewBindings.findChildViewById(rootView, id);
      if (fhAds == null) {
        break missingId;
      }

      // Reaching here means fhAds was found, since it is the only required child; the cast
      // requires the root to be a LinearLayout.
      return new HomeAdsBinding((LinearLayout) rootView, fhAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
