/*
 * Exposes the views of the home_parameters layout, five text views and one image view under a
 * LinearLayout root, as final fields. Both inflate overloads lead into bind, which resolves each
 * child by id. bind calls the private constructor only when all six exist, and otherwise throws
 * with the name of the first missing id. The object keeps these references and nothing else.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class HomeParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhAddMeasurement;

  @NonNull
  public final TextView fhChest;

  @NonNull
  public final TextView fhHips;

  @NonNull
  public final TextView fhParametersDataNo;

  @NonNull
  public final TextView fhWaist;

  @NonNull
  public final ImageView fhWomen;

  /**
   * The argument order in bind must match this parameter list, because five of the arguments share
   * the TextView type and a swap would still compile.
   */
  private HomeParametersBinding(@NonNull LinearLayout rootView, @NonNull TextView fhAddMeasurement,
      @NonNull TextView fhChest, @NonNull TextView fhHips, @NonNull TextView fhParametersDataNo,
      @NonNull TextView fhWaist, @NonNull ImageView fhWomen) {
    this.rootView = rootView;
    this.fhAddMeasurement = fhAddMeasurement;
    this.fhChest = fhChest;
    this.fhHips = fhHips;
    this.fhParametersDataNo = fhParametersDataNo;
    this.fhWaist = fhWaist;
    this.fhWomen = fhWomen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent params and is not attached.
   */
  @NonNull
  public static HomeParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeParametersBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The lookup order matters only for the error: if fhHips and fhWomen are both absent, the
    // block stops at fhHips, and that is the id named.
    missingId: {
      id = R.id.fhAddMeasurement;
      TextView fhAddMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (fhAddMeasurement == null) {
        break missingId;
      }

      id = R.id.fhChest;
      TextView fhChest = ViewBindings.findChildViewById(rootView, id);
      if (fhChest == null) {
        break missingId;
      }

      id = R.id.fhHips;
      TextView fhHips = ViewBindings.findChildViewById(rootView, id);
      if (fhHips == null) {
        break missingId;
      }

      id = R.id.fhParametersDataNo;
      TextView fhParametersDataNo = ViewBindings.findChildViewById(rootView, id);
      if (fhParametersDataNo == null) {
        break missingId;
      }

      id = R.id.fhWaist;
      TextView fhWaist = ViewBindings.findChildViewById(rootView, id);
      if (fhWaist == null) {
        break missingId;
      }

      id = R.id.fhWomen;
      ImageView fhWomen = ViewBindings.findChildViewById(rootView, id);
      if (fhWomen == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a LinearLayout, or it throws
      // ClassCastException.
      return new HomeParametersBinding((LinearLayout) rootView, fhAddMeasurement, fhChest, fhHips,
          fhParametersDataNo, fhWaist, fhWomen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller can hold a binding with a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
