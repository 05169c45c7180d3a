/*
 * Holds typed references to the BMI calculator screen: a ScrollView root containing two EditTexts
 * for input, result TextViews and a LinearLayout. inflate builds the layout and gives its root to
 * bind, which finds each of the six children by id in the order the fields are declared. The first
 * missing child stops the search and raises a NullPointerException with that id's resource name,
 * so callers never see a partly filled binding.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentCalcBmiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bmi;

  @NonNull
  public final LinearLayout bmiL;

  @NonNull
  public final TextView bmiText1;

  @NonNull
  public final TextView bmiText2;

  @NonNull
  public final EditText calcHeight;

  @NonNull
  public final EditText calcWeight;

  private FragmentCalcBmiBinding(@NonNull ScrollView rootView, @NonNull TextView bmi,
      @NonNull LinearLayout bmiL, @NonNull TextView bmiText1, @NonNull TextView bmiText2,
      @NonNull EditText calcHeight, @NonNull EditText calcWeight) {
    this.rootView = rootView;
    this.bmi = bmi;
    this.bmiL = bmiL;
    this.bmiText1 = bmiText1;
    this.bmiText2 = bmiText2;
    this.calcHeight = calcHeight;
    this.calcWeight = calcWeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params. When attachToParent is true
    // it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calc_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcBmiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: if both bmi and calcHeight
      // are absent, only bmi is reported.
      id = R.id.bmi;
      TextView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmiL;
      LinearLayout bmiL = ViewBindings.findChildViewById(rootView, id);
      if (bmiL == null) {
        break missingId;
      }

      id = R.id.bmiText1;
      TextView bmiText1 = ViewBindings.findChildViewById(rootView, id);
      if (bmiText1 == null) {
        break missingId;
      }

      id = R.id.bmiText2;
      TextView bmiText2 = ViewBindings.findChildViewById(rootView, id);
      if (bmiText2 == null) {
        break missingId;
      }

      id = R.id.calcHeight;
      EditText calcHeight = ViewBindings.findChildViewById(rootView, id);
      if (calcHeight == null) {
        break missingId;
      }

      id = R.id.calcWeight;
      EditText calcWeight = ViewBindings.findChildViewById(rootView, id);
      if (calcWeight == null) {
        break missingId;
      }

      // This cast requires a ScrollView root; any other root type throws ClassCastException.
      return new FragmentCalcBmiBinding((ScrollView) rootView, bmi, bmiL, bmiText1, bmiText2,
          calcHeight, calcWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
