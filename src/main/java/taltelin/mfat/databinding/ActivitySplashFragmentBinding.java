/*
 * Binds R.layout.activity_splash_fragment, whose ConstraintLayout root is exposed both through
 * getRoot and as the field relativeLayout3. bind casts the root first, then looks up the two
 * ImageViews, sfName and splIm, below it. It either builds the binding or throws naming the first
 * missing one.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class ActivitySplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final ImageView sfName;

  @NonNull
  public final ImageView splIm;

  private ActivitySplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout3, @NonNull ImageView sfName,
      @NonNull ImageView splIm) {
    this.rootView = rootView;
    this.relativeLayout3 = relativeLayout3;
    this.sfName = sfName;
    this.splIm = splIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is relativeLayout3.
    ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

    // Unlike the other fields, relativeLayout3 needs no lookup and so can never be the reported
    // missing view; a root that is not a ConstraintLayout fails at the cast above with
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.sfName;
      ImageView sfName = ViewBindings.findChildViewById(rootView, id);
      if (sfName == null) {
        break missingId;
      }

      id = R.id.splIm;
      ImageView splIm = ViewBindings.findChildViewById(rootView, id);
      if (splIm == null) {
        break missingId;
      }

      return new ActivitySplashFragmentBinding((ConstraintLayout) rootView, relativeLayout3, sfName,
          splIm);
    }
    // If sfName is missing, splIm is never looked up and the message names sfName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
