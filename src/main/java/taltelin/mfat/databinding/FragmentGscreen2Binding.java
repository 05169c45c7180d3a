package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.mfat.R;

/**
 * Holds the views of the fragment_gscreen2 layout (GScreen2, current weight): the whole-number and
 * tenths pickers and the kg/lb unit picker.
 */
public final class FragmentGscreen2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker fg2Num1;

  @NonNull
  public final NumberPicker fg2Num2;

  @NonNull
  public final NumberPicker fg2Unit;

  private FragmentGscreen2Binding(@NonNull LinearLayout rootView, @NonNull NumberPicker fg2Num1,
      @NonNull NumberPicker fg2Num2, @NonNull NumberPicker fg2Unit) {
    this.rootView = rootView;
    this.fg2Num1 = fg2Num1;
    this.fg2Num2 = fg2Num2;
    this.fg2Unit = fg2Unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGscreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, so a later addView gives it
    // the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGscreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.fragment_gscreen2, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGscreen2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.fg2Num1;
      NumberPicker fg2Num1 = ViewBindings.findChildViewById(rootView, id);
      if (fg2Num1 == null) {
        break missingId;
      }

      id = R.id.fg2Num2;
      NumberPicker fg2Num2 = ViewBindings.findChildViewById(rootView, id);
      if (fg2Num2 == null) {
        break missingId;
      }

      id = R.id.fg2Unit;
      // All three pickers are the shawnlin NumberPicker; a platform NumberPicker under this id
      // fails the assignment with ClassCastException.
      NumberPicker fg2Unit = ViewBindings.findChildViewById(rootView, id);
      if (fg2Unit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentGscreen2Binding((LinearLayout) rootView, fg2Num1, fg2Num2, fg2Unit);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
