/*
 * Binds dialog_length, a LinearLayout holding a NumberPicker from the com.shawnlin.numberpicker
 * library, a Button and two text views. Either inflate overload builds the tree and passes its
 * root to bind. bind requires all four children and casts the root to LinearLayout. The holder
 * keeps no state besides these view references.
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

/**
 * A view binding class for the layout {@code dialog_length.xml}.
 */
public final class DialogLengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's NumberPicker, not android.widget.NumberPicker. The view in the layout
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberPicker smNum;

  @NonNull
  public final Button smSet;

  @NonNull
  public final TextView smTitle;

  @NonNull
  public final TextView smType;

  private DialogLengthBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker smNum,
      @NonNull Button smSet, @NonNull TextView smTitle, @NonNull TextView smType) {
    this.rootView = rootView;
    this.smNum = smNum;
    this.smSet = smSet;
    this.smTitle = smTitle;
    this.smType = smType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the width and height written on the XML root are not turned into
    // layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means root is the layout's own top view, which bind needs to
    // cast and search.
    View root = inflater.inflate(R.layout.dialog_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLengthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.smNum;
      NumberPicker smNum = ViewBindings.findChildViewById(rootView, id);
      if (smNum == null) {
        break missingId;
      }

      id = R.id.smSet;
      Button smSet = ViewBindings.findChildViewById(rootView, id);
      if (smSet == null) {
        break missingId;
      }

      id = R.id.smTitle;
      TextView smTitle = ViewBindings.findChildViewById(rootView, id);
      if (smTitle == null) {
        break missingId;
      }

      id = R.id.smType;
      TextView smType = ViewBindings.findChildViewById(rootView, id);
      if (smType == null) {
        break missingId;
      }

      return new DialogLengthBinding((LinearLayout) rootView, smNum, smSet, smTitle, smType);
    }
    // The exception type is NullPointerException, with the resource name in its message; for
    // example, when only the button is absent, the message ends in id/smSet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
