/*
 * Gives typed access to a RelativeLayout-rooted screen with a ListView and a Button. Callers can
 * build it through inflate, which passes the new root on to bind, or call bind on an existing
 * view. bind finds both children by id in turn, and the first one missing ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentActivitysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView faList;

  @NonNull
  public final Button faStart;

  private FragmentActivitysBinding(@NonNull RelativeLayout rootView, @NonNull ListView faList,
      @NonNull Button faStart) {
    this.rootView = rootView;
    this.faList = faList;
    this.faStart = faStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitysBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. When attachToParent is true the root
    // is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitysBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.faList;
      ListView faList = ViewBindings.findChildViewById(rootView, id);
      if (faList == null) {
        break missingId;
      }

      id = R.id.faStart;
      Button faStart = ViewBindings.findChildViewById(rootView, id);
      if (faStart == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentActivitysBinding((RelativeLayout) rootView, faList, faStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
