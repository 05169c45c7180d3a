/*
 * Inflates or binds the fragment_notifications layout, with a RelativeLayout root, and exposes a
 * FloatingActionButton, a ListView and a LinearLayout found by ID. bind looks them up in the order
 * fab, fnlList, fnlND and reports the first one missing by its resource name, so a holder exists
 * only when all three are present.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.mfat.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView fnlList;

  @NonNull
  public final LinearLayout fnlND;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ListView fnlList, @NonNull LinearLayout fnlND) {
    this.rootView = rootView;
    this.fab = fab;
    this.fnlList = fnlList;
    this.fnlND = fnlND;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens in the next step so the caller's
    // flag decides it, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error reports: with both fab and fnlND absent, the
      // message names fab, since the block is left at the first failure.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        id = R.id.fab;
        break missingId;
      }

      ListView fnlList = ViewBindings.findChildViewById(rootView, R.id.fnlList);
      if (fnlList == null) {
        id = R.id.fnlList;
        break missingId;
      }

      LinearLayout fnlND = ViewBindings.findChildViewById(rootView, R.id.fnlND);
      if (fnlND == null) {
        id = R.id.fnlND;
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and then fails on this cast.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, fab, fnlList, fnlND);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
