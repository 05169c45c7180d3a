/*
 * Exposes the views of a calculator screen: a ScrollView root with three EditText inputs, two
 * TextViews and a Spinner. Callers get it from inflate, which builds the layout and forwards the
 * root to bind, or by calling bind on an existing view. bind looks up the six children one after
 * another and aborts with a NullPointerException naming the first missing id, so every public
 * field is non-null on return.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentCalcEatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText calBD;

  @NonNull
  public final EditText calHeight;

  @NonNull
  public final EditText calWeight;

  @NonNull
  public final TextView calcCAL;

  @NonNull
  public final TextView calcCAL2;

  @NonNull
  public final Spinner spinnerFAT;

  private FragmentCalcEatBinding(@NonNull ScrollView rootView, @NonNull EditText calBD,
      @NonNull EditText calHeight, @NonNull EditText calWeight, @NonNull TextView calcCAL,
      @NonNull TextView calcCAL2, @NonNull Spinner spinnerFAT) {
    this.rootView = rootView;
    this.calBD = calBD;
    this.calHeight = calHeight;
    this.calWeight = calWeight;
    this.calcCAL = calcCAL;
    this.calcCAL2 = calcCAL2;
    this.spinnerFAT = spinnerFAT;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent shape the root's layout params.
    // attachToParent true then adds the root by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_calc_eat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcEatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      // Ids are checked in this sequence, so if calWeight and spinnerFAT are both missing, the
      // message names calWeight.
      id = R.id.calBD;
      EditText calBD = ViewBindings.findChildViewById(rootView, id);
      if (calBD == null) {
        break missingId;
      }

      id = R.id.calHeight;
      EditText calHeight = ViewBindings.findChildViewById(rootView, id);
      if (calHeight == null) {
        break missingId;
      }

      id = R.id.calWeight;
      EditText calWeight = ViewBindings.findChildViewById(rootView, id);
      if (calWeight == null) {
        break missingId;
      }

      id = R.id.calcCAL;
      TextView calcCAL = ViewBindings.findChildViewById(rootView, id);
      if (calcCAL == null) {
        break missingId;
      }

      id = R.id.calcCAL2;
      TextView calcCAL2 = ViewBindings.findChildViewById(rootView, id);
      if (calcCAL2 == null) {
        break missingId;
      }

      id = R.id.spinnerFAT;
      Spinner spinnerFAT = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFAT == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root and throws ClassCastException for any other type.
      return new FragmentCalcEatBinding((ScrollView) rootView, calBD, calHeight, calWeight, calcCAL,
          calcCAL2, spinnerFAT);
    }
    // This line is reached only through a break, and it turns the numeric id of the missing view
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
