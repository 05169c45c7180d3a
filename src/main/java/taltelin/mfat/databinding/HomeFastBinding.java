/*
 * Binds the home_fast layout, a LinearLayout root holding two image views, a ConstraintLayout and
 * two text views. inflate produces the tree and hands it to bind. bind resolves the five children
 * by id in a fixed order and either builds the binding from them or throws an exception that names
 * the first id it could not find.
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

public final class HomeFastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhCustomCircle;

  /**
   * A nested layout found as a child by id, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout mvFastWorkout;

  @NonNull
  public final ImageView mvWomenCus;

  /**
   * Looked up by the textView and textView2 ids; if the layout drops either id, bind throws
   * instead of returning.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private HomeFastBinding(@NonNull LinearLayout rootView, @NonNull ImageView fhCustomCircle,
      @NonNull ConstraintLayout mvFastWorkout, @NonNull ImageView mvWomenCus,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.fhCustomCircle = fhCustomCircle;
    this.mvFastWorkout = mvFastWorkout;
    this.mvWomenCus = mvWomenCus;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false keeps the root detached while still giving
    // it layout params from parent.
    View root = inflater.inflate(R.layout.home_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFastBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Five lookups run in the order fhCustomCircle, mvFastWorkout, mvWomenCus, textView,
    // textView2; id is overwritten before each one, so after a break it holds exactly the failing
    // id.
    missingId: {
      id = R.id.fhCustomCircle;
      ImageView fhCustomCircle = ViewBindings.findChildViewById(rootView, id);
      if (fhCustomCircle == null) {
        break missingId;
      }

      id = R.id.mvFastWorkout;
      ConstraintLayout mvFastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (mvFastWorkout == null) {
        break missingId;
      }

      id = R.id.mvWomenCus;
      ImageView mvWomenCus = ViewBindings.findChildViewById(rootView, id);
      if (mvWomenCus == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root cast requires a LinearLayout
      // or it throws ClassCastException.
      return new HomeFastBinding((LinearLayout) rootView, fhCustomCircle, mvFastWorkout, mvWomenCus,
          textView, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
