/*
 * Ties the fragment_g_screen3 layout to typed fields: for each of four goal cards, the card
 * container, its image and its text. bind fetches them card by card, container then image then
 * text, and aborts at the first id it cannot find with an exception naming it. Otherwise it passes
 * all twelve views to the private constructor in the same order. Both inflate overloads funnel
 * into bind, so every instance has all twelve fields filled.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * Holds the views of the fragment_g_screen3 layout (GScreen3, goals): four goal cards fs6T1 to
 * fs6T4, each with its label (t) and check image (i2).
 */
public final class FragmentGScreen3Binding implements ViewBinding {
  /**
   * Only reachable through getRoot(), which returns it as the LinearLayout that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so if this id sits on any other view type in the layout, bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final ConstraintLayout fs6T1;

  @NonNull
  public final ImageView fs6T1i2;

  @NonNull
  public final TextView fs6T1t;

  @NonNull
  public final ConstraintLayout fs6T2;

  @NonNull
  public final ImageView fs6T2i2;

  @NonNull
  public final TextView fs6T2t;

  @NonNull
  public final ConstraintLayout fs6T3;

  @NonNull
  public final ImageView fs6T3i2;

  @NonNull
  public final TextView fs6T3t;

  @NonNull
  public final ConstraintLayout fs6T4;

  @NonNull
  public final ImageView fs6T4i2;

  @NonNull
  public final TextView fs6T4t;

  /**
   * Parameter order follows the fields card by card; swapping two same-typed arguments would still
   * compile and silently mix up the cards.
   */
  private FragmentGScreen3Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout fs6T1,
      @NonNull ImageView fs6T1i2, @NonNull TextView fs6T1t, @NonNull ConstraintLayout fs6T2,
      @NonNull ImageView fs6T2i2, @NonNull TextView fs6T2t, @NonNull ConstraintLayout fs6T3,
      @NonNull ImageView fs6T3i2, @NonNull TextView fs6T3t, @NonNull ConstraintLayout fs6T4,
      @NonNull ImageView fs6T4i2, @NonNull TextView fs6T4t) {
    this.rootView = rootView;
    this.fs6T1 = fs6T1;
    this.fs6T1i2 = fs6T1i2;
    this.fs6T1t = fs6T1t;
    this.fs6T2 = fs6T2;
    this.fs6T2i2 = fs6T2i2;
    this.fs6T2t = fs6T2t;
    this.fs6T3 = fs6T3;
    this.fs6T3i2 = fs6T3i2;
    this.fs6T3t = fs6T3t;
    this.fs6T4 = fs6T4;
    this.fs6T4i2 = fs6T4i2;
    this.fs6T4t = fs6T4t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent, so the root is built without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the root is added by the explicit
    // addView. This way bind still receives the inflated layout's root rather than parent, which
    // the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_g_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups find views anywhere under rootView; the ids must be unique there, since each search
   * returns only the first match.
   */
  @NonNull
  public static FragmentGScreen3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.fs6T1;
      ConstraintLayout fs6T1 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T1 == null) {
        break missingId;
      }

      id = R.id.fs6T1i2;
      ImageView fs6T1i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T1i2 == null) {
        break missingId;
      }

      id = R.id.fs6T1t;
      TextView fs6T1t = ViewBindings.findChildViewById(rootView, id);
      if (fs6T1t == null) {
        break missingId;
      }

      id = R.id.fs6T2;
      ConstraintLayout fs6T2 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T2 == null) {
        break missingId;
      }

      id = R.id.fs6T2i2;
      ImageView fs6T2i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T2i2 == null) {
        break missingId;
      }

      id = R.id.fs6T2t;
      TextView fs6T2t = ViewBindings.findChildViewById(rootView, id);
      if (fs6T2t == null) {
        break missingId;
      }

      id = R.id.fs6T3;
      ConstraintLayout fs6T3 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T3 == null) {
        break missingId;
      }

      id = R.id.fs6T3i2;
      ImageView fs6T3i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T3i2 == null) {
        break missingId;
      }

      id = R.id.fs6T3t;
      TextView fs6T3t = ViewBindings.findChildViewById(rootView, id);
      if (fs6T3t == null) {
        break missingId;
      }

      id = R.id.fs6T4;
      ConstraintLayout fs6T4 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T4 == null) {
        break missingId;
      }

      id = R.id.fs6T4i2;
      ImageView fs6T4i2 = ViewBindings.findChildViewById(rootView, id);
      if (fs6T4i2 == null) {
        break missingId;
      }

      // Last check: reaching the return below proves all twelve lookups succeeded.
      id = R.id.fs6T4t;
      TextView fs6T4t = ViewBindings.findChildViewById(rootView, id);
      if (fs6T4t == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentGScreen3Binding((LinearLayout) rootView, fs6T1, fs6T1i2, fs6T1t, fs6T2,
          fs6T2i2, fs6T2t, fs6T3, fs6T3i2, fs6T3t, fs6T4, fs6T4i2, fs6T4t);
    }
    // Reached only through a break, so id names the lookup that failed; a missing fs6T3i2 yields a
    // message ending in "id/fs6T3i2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
