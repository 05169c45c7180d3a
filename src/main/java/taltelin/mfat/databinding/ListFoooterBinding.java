/*
 * Gives typed access to the list_foooter layout, a LinearLayout root holding one required
 * TextView. inflate creates the tree, and bind checks for the TextView and wraps it.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class ListFoooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lfData;

  private ListFoooterBinding(@NonNull LinearLayout rootView, @NonNull TextView lfData) {
    this.rootView = rootView;
    this.lfData = lfData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFoooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFoooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own LinearLayout for bind's cast. The optional
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_foooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFoooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If lfData is absent, the break exits with id still set to its ID, and the exception below
    // names that resource.
    missingId: {
      id = R.id.lfData;
      TextView lfData = ViewBindings.findChildViewById(rootView, id);
      if (lfData == null) {
        break missingId;
      }

      return new ListFoooterBinding((LinearLayout) rootView, lfData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
