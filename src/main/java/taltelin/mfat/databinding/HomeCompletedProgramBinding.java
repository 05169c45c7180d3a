/*
 * Holds the four child views of the home_completed_program layout, an image, two text views and a
 * button, under a LinearLayout root. Callers get an instance from inflate or bind. bind looks up
 * each child by id, stops at the first one that is absent and reports its resource name. Otherwise
 * it passes all four to the private constructor.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class HomeCompletedProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dcpIcon;

  @NonNull
  public final TextView dcpName;

  @NonNull
  public final Button dcpNext;

  @NonNull
  public final TextView dcpRepeat;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private HomeCompletedProgramBinding(@NonNull LinearLayout rootView, @NonNull ImageView dcpIcon,
      @NonNull TextView dcpName, @NonNull Button dcpNext, @NonNull TextView dcpRepeat) {
    this.rootView = rootView;
    this.dcpIcon = dcpIcon;
    this.dcpName = dcpName;
    this.dcpNext = dcpNext;
    this.dcpRepeat = dcpRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCompletedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompletedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_completed_program, parent, false);
    // parent is nullable for the detached case, but it must be non-null whenever attachToParent is
    // true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompletedProgramBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.dcpIcon;
      ImageView dcpIcon = ViewBindings.findChildViewById(rootView, id);
      if (dcpIcon == null) {
        break missingId;
      }

      id = R.id.dcpName;
      TextView dcpName = ViewBindings.findChildViewById(rootView, id);
      if (dcpName == null) {
        break missingId;
      }

      id = R.id.dcpNext;
      Button dcpNext = ViewBindings.findChildViewById(rootView, id);
      if (dcpNext == null) {
        break missingId;
      }

      id = R.id.dcpRepeat;
      TextView dcpRepeat = ViewBindings.findChildViewById(rootView, id);
      if (dcpRepeat == null) {
        break missingId;
      }

      return new HomeCompletedProgramBinding((LinearLayout) rootView, dcpIcon, dcpName, dcpNext,
          dcpRepeat);
    }
    // getResourceName converts the stored id into a package:type/entry name for the error message;
    // for example, a missing dcpNext gives a message that ends in dcpNext's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
