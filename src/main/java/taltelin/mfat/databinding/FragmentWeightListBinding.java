/*
 * Binds the fragment_weight_list layout: the inflate overloads create the view tree and pass it to
 * bind, which resolves three children by id and uses the LinearLayout root itself as fwlParent. A
 * missing child stops binding with an exception naming that id, so a returned instance always
 * holds every view.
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

public final class FragmentWeightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fwlList;

  @NonNull
  public final LinearLayout fwlND;

  @NonNull
  public final Button fwlNDAdd;

  /**
   * Same object as the root, because bind fills it from the cast root and not from a lookup.
   */
  @NonNull
  public final LinearLayout fwlParent;

  private FragmentWeightListBinding(@NonNull LinearLayout rootView, @NonNull ListView fwlList,
      @NonNull LinearLayout fwlND, @NonNull Button fwlNDAdd, @NonNull LinearLayout fwlParent) {
    this.rootView = rootView;
    this.fwlList = fwlList;
    this.fwlND = fwlND;
    this.fwlNDAdd = fwlNDAdd;
    this.fwlParent = fwlParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.fwlList;
      ListView fwlList = ViewBindings.findChildViewById(rootView, id);
      if (fwlList == null) {
        break missingId;
      }

      id = R.id.fwlND;
      LinearLayout fwlND = ViewBindings.findChildViewById(rootView, id);
      if (fwlND == null) {
        break missingId;
      }

      id = R.id.fwlNDAdd;
      Button fwlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDAdd == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot break out; a root that is not a LinearLayout
      // throws ClassCastException instead.
      LinearLayout fwlParent = (LinearLayout) rootView;

      return new FragmentWeightListBinding((LinearLayout) rootView, fwlList, fwlND, fwlNDAdd,
          fwlParent);
    }
    // If, for example, fwlNDAdd is absent, the first two lookups pass, id still holds fwlNDAdd's
    // id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
