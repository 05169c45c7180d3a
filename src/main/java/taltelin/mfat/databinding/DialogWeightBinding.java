/*
 * Holds typed references to the views of the weight dialog layout: a LinearLayout root with two
 * NumberPickers, a Button and two TextViews. Callers get an instance through inflate, which builds
 * the layout and hands its root to bind. They can also call bind directly on a view that already
 * holds the layout. bind looks up each child by id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it, so a returned binding never has a null
 * field.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import taltelin.mfat.R;

public final class DialogWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker wNum1;

  @NonNull
  public final NumberPicker wNum2;

  @NonNull
  public final Button wSet;

  @NonNull
  public final TextView wVal;

  @NonNull
  public final TextView wdTitle;

  private DialogWeightBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker wNum1,
      @NonNull NumberPicker wNum2, @NonNull Button wSet, @NonNull TextView wVal,
      @NonNull TextView wdTitle) {
    this.rootView = rootView;
    this.wNum1 = wNum1;
    this.wNum2 = wNum2;
    this.wSet = wSet;
    this.wVal = wVal;
    this.wdTitle = wdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent without adding it. The add happens below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.wNum1;
      NumberPicker wNum1 = ViewBindings.findChildViewById(rootView, id);
      if (wNum1 == null) {
        break missingId;
      }

      id = R.id.wNum2;
      NumberPicker wNum2 = ViewBindings.findChildViewById(rootView, id);
      if (wNum2 == null) {
        break missingId;
      }

      id = R.id.wSet;
      Button wSet = ViewBindings.findChildViewById(rootView, id);
      if (wSet == null) {
        break missingId;
      }

      id = R.id.wVal;
      TextView wVal = ViewBindings.findChildViewById(rootView, id);
      if (wVal == null) {
        break missingId;
      }

      id = R.id.wdTitle;
      TextView wdTitle = ViewBindings.findChildViewById(rootView, id);
      if (wdTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogWeightBinding((LinearLayout) rootView, wNum1, wNum2, wSet, wVal, wdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
