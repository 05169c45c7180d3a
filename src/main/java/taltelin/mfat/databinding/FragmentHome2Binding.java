/*
 * Inflates the fragment_home2 layout, or wraps one already inflated, and exposes its FrameLayout
 * root and the RecyclerView with ID fh2List as fields. Both inflate overloads end in bind, which
 * does the lookup and the cast, so every instance holds a non-null list.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fh2List;

  private FragmentHome2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView fh2List) {
    this.rootView = rootView;
    this.fh2List = fh2List;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it, while attaching stays under this method's control; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView fh2List = ViewBindings.findChildViewById(rootView, R.id.fh2List);
      if (fh2List == null) {
        id = R.id.fh2List;
        break missingId;
      }

      return new FragmentHome2Binding((FrameLayout) rootView, fh2List);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
