/*
 * Gives typed access to the home_weight layout: five TextViews and one MainProgress under a
 * LinearLayout root. inflate builds the tree from the resource and always ends in bind, which
 * looks up all six views in a fixed order. It passes them to the private constructor only when
 * every lookup succeeds. Otherwise it throws with the name of the first missing ID, so no partly
 * filled binding can exist.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;
import taltelin.mfat.helpers.MainProgress;

public final class HomeWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhCurrentWeight;

  @NonNull
  public final TextView fhCurrentWeightT;

  @NonNull
  public final TextView fhTargetWeight;

  @NonNull
  public final TextView fhTargetWeightT;

  @NonNull
  public final TextView fhWeightLeft;

  /**
   * The lookup only checks the ID. A view with this ID that is not a MainProgress fails with
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final MainProgress fhWeightProgress;

  private HomeWeightBinding(@NonNull LinearLayout rootView, @NonNull TextView fhCurrentWeight,
      @NonNull TextView fhCurrentWeightT, @NonNull TextView fhTargetWeight,
      @NonNull TextView fhTargetWeightT, @NonNull TextView fhWeightLeft,
      @NonNull MainProgress fhWeightProgress) {
    this.rootView = rootView;
    this.fhCurrentWeight = fhCurrentWeight;
    this.fhCurrentWeightT = fhCurrentWeightT;
    this.fhTargetWeight = fhTargetWeight;
    this.fhTargetWeightT = fhTargetWeightT;
    this.fhWeightLeft = fhWeightLeft;
    this.fhWeightProgress = fhWeightProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent shape the root's layout params
    // but still returns the root itself. addView below then attaches it when asked, and this
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.home_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and each failure breaks out at once. If
    // both fhCurrentWeight and fhWeightLeft are missing, only fhCurrentWeight is reported, because
    // the later lookups never run.
    missingId: {
      id = R.id.fhCurrentWeight;
      TextView fhCurrentWeight = ViewBindings.findChildViewById(rootView, id);
      if (fhCurrentWeight == null) {
        break missingId;
      }

      id = R.id.fhCurrentWeightT;
      TextView fhCurrentWeightT = ViewBindings.findChildViewById(rootView, id);
      if (fhCurrentWeightT == null) {
        break missingId;
      }

      id = R.id.fhTargetWeight;
      TextView fhTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (fhTargetWeight == null) {
        break missingId;
      }

      id = R.id.fhTargetWeightT;
      TextView fhTargetWeightT = ViewBindings.findChildViewById(rootView, id);
      if (fhTargetWeightT == null) {
        break missingId;
      }

      id = R.id.fhWeightLeft;
      TextView fhWeightLeft = ViewBindings.findChildViewById(rootView, id);
      if (fhWeightLeft == null) {
        break missingId;
      }

      id = R.id.fhWeightProgress;
      MainProgress fhWeightProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhWeightProgress == null) {
        break missingId;
      }

      return new HomeWeightBinding((LinearLayout) rootView, fhCurrentWeight, fhCurrentWeightT,
          fhTargetWeight, fhTargetWeightT, fhWeightLeft, fhWeightProgress);
    }
    // getResourceName gives the full name in package:type/entry form, so the message says exactly
    // which ID is absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
