/*
 * Builds a holder for the fragment_main_slider layout, whose root is a CardView, by looking up
 * fifteen child views by ID and storing each in a public final field. Callers reach it through
 * either inflate overload, which inflates the layout and hands the root to bind, or through bind
 * directly for a view inflated elsewhere. bind checks the views one at a time and stops at the
 * first one absent, so a built instance never holds a null field.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentMainSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fhDays;

  @NonNull
  public final TextView fhDays2;

  @NonNull
  public final ImageView fhHard;

  @NonNull
  public final LinearLayout fhHardL;

  @NonNull
  public final TextView fhHardT;

  @NonNull
  public final ImageView fhIcon;

  @NonNull
  public final TextView fhName;

  @NonNull
  public final TextView fhNameA;

  @NonNull
  public final ImageView fhProgramEdit;

  @NonNull
  public final ConstraintLayout fhProgramL;

  @NonNull
  public final Button fhProgramStart;

  @NonNull
  public final TextView fhProgramView;

  @NonNull
  public final ProgressBar fhProgress;

  @NonNull
  public final RelativeLayout fhProgressL;

  @NonNull
  public final TextView fhProgressT;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMainSliderBinding(@NonNull CardView rootView, @NonNull TextView fhDays,
      @NonNull TextView fhDays2, @NonNull ImageView fhHard, @NonNull LinearLayout fhHardL,
      @NonNull TextView fhHardT, @NonNull ImageView fhIcon, @NonNull TextView fhName,
      @NonNull TextView fhNameA, @NonNull ImageView fhProgramEdit,
      @NonNull ConstraintLayout fhProgramL, @NonNull Button fhProgramStart,
      @NonNull TextView fhProgramView, @NonNull ProgressBar fhProgress,
      @NonNull RelativeLayout fhProgressL, @NonNull TextView fhProgressT) {
    this.rootView = rootView;
    this.fhDays = fhDays;
    this.fhDays2 = fhDays2;
    this.fhHard = fhHard;
    this.fhHardL = fhHardL;
    this.fhHardT = fhHardT;
    this.fhIcon = fhIcon;
    this.fhName = fhName;
    this.fhNameA = fhNameA;
    this.fhProgramEdit = fhProgramEdit;
    this.fhProgramL = fhProgramL;
    this.fhProgramStart = fhProgramStart;
    this.fhProgramView = fhProgramView;
    this.fhProgress = fhProgress;
    this.fhProgressL = fhProgressL;
    this.fhProgressT = fhProgressT;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container and
    // nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attach as false even when attachToParent is true, so the parent only
    // supplies layout params here and the addView below does the attaching; a true flag with a
    // null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_main_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSliderBinding bind(@NonNull View rootView) {
    // Set before each lookup rather than after a failure, so when the block is left early it still
    // names the view whose lookup just failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code after it; if
    // every lookup succeeds, the return inside the block is reached instead.
    missingId: {
      id = R.id.fhDays;
      // The search runs over the root's descendants, and the result type is taken from the
      // variable, so a view found under this ID but of another class fails with a
      // ClassCastException rather than returning null.
      TextView fhDays = ViewBindings.findChildViewById(rootView, id);
      if (fhDays == null) {
        break missingId;
      }

      id = R.id.fhDays2;
      TextView fhDays2 = ViewBindings.findChildViewById(rootView, id);
      if (fhDays2 == null) {
        break missingId;
      }

      id = R.id.fhHard;
      ImageView fhHard = ViewBindings.findChildViewById(rootView, id);
      if (fhHard == null) {
        break missingId;
      }

      id = R.id.fhHardL;
      LinearLayout fhHardL = ViewBindings.findChildViewById(rootView, id);
      if (fhHardL == null) {
        break missingId;
      }

      id = R.id.fhHardT;
      TextView fhHardT = ViewBindings.findChildViewById(rootView, id);
      if (fhHardT == null) {
        break missingId;
      }

      id = R.id.fhIcon;
      ImageView fhIcon = ViewBindings.findChildViewById(rootView, id);
      if (fhIcon == null) {
        break missingId;
      }

      id = R.id.fhName;
      TextView fhName = ViewBindings.findChildViewById(rootView, id);
      if (fhName == null) {
        break missingId;
      }

      id = R.id.fhNameA;
      TextView fhNameA = ViewBindings.findChildViewById(rootView, id);
      if (fhNameA == null) {
        break missingId;
      }

      id = R.id.fhProgramEdit;
      ImageView fhProgramEdit = ViewBindings.findChildViewById(rootView, id);
      if (fhProgramEdit == null) {
        break missingId;
      }

      id = R.id.fhProgramL;
      ConstraintLayout fhProgramL = ViewBindings.findChildViewById(rootView, id);
      if (fhProgramL == null) {
        break missingId;
      }

      id = R.id.fhProgramStart;
      Button fhProgramStart = ViewBindings.findChildViewById(rootView, id);
      if (fhProgramStart == null) {
        break missingId;
      }

      id = R.id.fhProgramView;
      TextView fhProgramView = ViewBindings.findChildViewById(rootView, id);
      if (fhProgramView == null) {
        break missingId;
      }

      id = R.id.fhProgress;
      ProgressBar fhProgress = ViewBindings.findChildViewById(rootView, id);
      if (fhProgress == null) {
        break missingId;
      }

      id = R.id.fhProgressL;
      RelativeLayout fhProgressL = ViewBindings.findChildViewById(rootView, id);
      if (fhProgressL == null) {
        break missingId;
      }

      id = R.id.fhProgressT;
      TextView fhProgressT = ViewBindings.findChildViewById(rootView, id);
      if (fhProgressT == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type makes this cast throw a
      // ClassCastException after all lookups have passed.
      return new FragmentMainSliderBinding((CardView) rootView, fhDays, fhDays2, fhHard, fhHardL,
          fhHardT, fhIcon, fhName, fhNameA, fhProgramEdit, fhProgramL, fhProgramStart, fhProgramView,
          fhProgress, fhProgressL, fhProgressT);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so a missing
    // fhDays2 gives a message ending in id/fhDays2 rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
