/*
 * Inflates or binds the fragment_sport_list layout, exposing a ListView, another LinearLayout and
 * a Button found by ID under a LinearLayout root. bind checks fslList, fslND and fslNDStart in
 * that order and throws naming the first missing one, so each field of a returned holder is
 * non-null.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentSportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fslList;

  @NonNull
  public final LinearLayout fslND;

  @NonNull
  public final Button fslNDStart;

  private FragmentSportListBinding(@NonNull LinearLayout rootView, @NonNull ListView fslList,
      @NonNull LinearLayout fslND, @NonNull Button fslNDStart) {
    this.rootView = rootView;
    this.fslList = fslList;
    this.fslND = fslND;
    this.fslNDStart = fslNDStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach stays false; attaching follows as a separate
    // step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches among the root's descendants; the declared ListView type is applied by a generic
      // cast, so a different view class under this ID throws rather than yielding null.
      ListView fslList = ViewBindings.findChildViewById(rootView, R.id.fslList);
      if (fslList == null) {
        id = R.id.fslList;
        break missingId;
      }

      LinearLayout fslND = ViewBindings.findChildViewById(rootView, R.id.fslND);
      if (fslND == null) {
        id = R.id.fslND;
        break missingId;
      }

      Button fslNDStart = ViewBindings.findChildViewById(rootView, R.id.fslNDStart);
      if (fslNDStart == null) {
        id = R.id.fslNDStart;
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSportListBinding((LinearLayout) rootView, fslList, fslND, fslNDStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
