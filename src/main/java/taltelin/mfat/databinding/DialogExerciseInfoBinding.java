/*
 * Wraps the dialog_exercise_info layout and gives callers typed references to its four text views
 * and one button, so they need no repeated findViewById calls. Both inflate overloads end in bind.
 * bind looks up each required child once and builds a holder whose fields never change. A missing
 * child stops construction with an exception naming the absent id, and the root must be a
 * LinearLayout because bind casts it.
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

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_exercise_info.xml}.
 */
public final class DialogExerciseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Every public field below refers to a view
   * somewhere beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deiMuscles;

  @NonNull
  public final TextView deiMusclesT;

  @NonNull
  public final Button deiOk;

  @NonNull
  public final TextView deiText;

  @NonNull
  public final TextView deiTitle;

  private DialogExerciseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView deiMuscles,
      @NonNull TextView deiMusclesT, @NonNull Button deiOk, @NonNull TextView deiText,
      @NonNull TextView deiTitle) {
    this.rootView = rootView;
    this.deiMuscles = deiMuscles;
    this.deiMusclesT = deiMusclesT;
    this.deiOk = deiOk;
    this.deiText = deiText;
    this.deiTitle = deiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params written on the XML root, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, but passes parent so the root's layout params are built for that
    // container; attaching is done on the next line instead. If attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_exercise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.deiMuscles;
      TextView deiMuscles = ViewBindings.findChildViewById(rootView, id);
      if (deiMuscles == null) {
        break missingId;
      }

      id = R.id.deiMusclesT;
      TextView deiMusclesT = ViewBindings.findChildViewById(rootView, id);
      if (deiMusclesT == null) {
        break missingId;
      }

      id = R.id.deiOk;
      Button deiOk = ViewBindings.findChildViewById(rootView, id);
      if (deiOk == null) {
        break missingId;
      }

      id = R.id.deiText;
      TextView deiText = ViewBindings.findChildViewById(rootView, id);
      if (deiText == null) {
        break missingId;
      }

      id = R.id.deiTitle;
      TextView deiTitle = ViewBindings.findChildViewById(rootView, id);
      if (deiTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all five children were found.
      return new DialogExerciseInfoBinding((LinearLayout) rootView, deiMuscles, deiMusclesT, deiOk,
          deiText, deiTitle);
    }
    // Turns the numeric id of the first absent view into its resource name, in the package:id/name
    // form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
