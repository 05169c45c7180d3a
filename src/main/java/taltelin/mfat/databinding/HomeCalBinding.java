/*
 * Gives typed access to the views of the home_cal layout: a calendar view, two text views and a
 * LinearLayout under a ConstraintLayout root. inflate creates the tree and defers to bind, which
 * looks up the four children in order. bind throws on the first child it cannot find, so the
 * constructor only receives views that were found.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.mfat.R;

public final class HomeCalBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, and getRoot returns this narrower
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView fsCal;

  @NonNull
  public final TextView fsWorkoutsCount;

  @NonNull
  public final LinearLayout fsWorkoutsCountL;

  @NonNull
  public final TextView hcTitle;

  private HomeCalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView fsCal, @NonNull TextView fsWorkoutsCount,
      @NonNull LinearLayout fsWorkoutsCountL, @NonNull TextView hcTitle) {
    this.rootView = rootView;
    this.fsCal = fsCal;
    this.fsWorkoutsCount = fsWorkoutsCount;
    this.fsWorkoutsCountL = fsWorkoutsCountL;
    this.hcTitle = hcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is added to it afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // The order fsCal, fsWorkoutsCount, fsWorkoutsCountL, hcTitle decides which id is reported
    // when several are missing, because only the first absent one is named.
    missingId: {
      id = R.id.fsCal;
      MaterialCalendarView fsCal = ViewBindings.findChildViewById(rootView, id);
      if (fsCal == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsCount;
      TextView fsWorkoutsCount = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsCount == null) {
        break missingId;
      }

      id = R.id.fsWorkoutsCountL;
      LinearLayout fsWorkoutsCountL = ViewBindings.findChildViewById(rootView, id);
      if (fsWorkoutsCountL == null) {
        break missingId;
      }

      id = R.id.hcTitle;
      TextView hcTitle = ViewBindings.findChildViewById(rootView, id);
      if (hcTitle == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new HomeCalBinding((ConstraintLayout) rootView, fsCal, fsWorkoutsCount,
          fsWorkoutsCountL, hcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
