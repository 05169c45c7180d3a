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

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.mfat.R;

/**
 * Holds the views of the fragment_g_screen4 layout (GScreen4, target weight): the whole-number and
 * tenths pickers and the unit label.
 */
public final class FragmentGScreen4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fg4Meas;

  @NonNull
  public final NumberPicker fg4Num1;

  @NonNull
  public final NumberPicker fg4Num2;

  private FragmentGScreen4Binding(@NonNull LinearLayout rootView, @NonNull TextView fg4Meas,
      @NonNull NumberPicker fg4Num1, @NonNull NumberPicker fg4Num2) {
    this.rootView = rootView;
    this.fg4Meas = fg4Meas;
    this.fg4Num1 = fg4Num1;
    this.fg4Num2 = fg4Num2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, so a later addView gives it
    // the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.fragment_g_screen4, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGScreen4Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.fg4Meas;
      TextView fg4Meas = ViewBindings.findChildViewById(rootView, id);
      if (fg4Meas == null) {
        break missingId;
      }

      id = R.id.fg4Num1;
      // The NumberPicker type here is the shawnlin one; a platform NumberPicker under this id
      // fails this assignment with ClassCastException.
      NumberPicker fg4Num1 = ViewBindings.findChildViewById(rootView, id);
      if (fg4Num1 == null) {
        break missingId;
      }

      id = R.id.fg4Num2;
      NumberPicker fg4Num2 = ViewBindings.findChildViewById(rootView, id);
      if (fg4Num2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentGScreen4Binding((LinearLayout) rootView, fg4Meas, fg4Num1, fg4Num2);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
