/*
 * Gives typed access to the home_programs layout, a LinearLayout root holding one required
 * RecyclerView; inflate builds the tree and bind finds the list by ID.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class HomeProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhPrograms;

  private HomeProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fhPrograms) {
    this.rootView = rootView;
    this.fhPrograms = fhPrograms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout, which bind needs
    // for its cast. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProgramsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fhPrograms is not found below the root, the break leaves this block with id still holding
    // its ID, and the exception then names that resource.
    missingId: {
      id = R.id.fhPrograms;
      RecyclerView fhPrograms = ViewBindings.findChildViewById(rootView, id);
      if (fhPrograms == null) {
        break missingId;
      }

      return new HomeProgramsBinding((LinearLayout) rootView, fhPrograms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
