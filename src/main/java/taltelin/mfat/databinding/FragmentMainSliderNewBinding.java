/*
 * Wraps the fragment_main_slider_new layout, whose CardView root holds one Button with ID
 * msnCreate, in a small holder; both inflate overloads delegate to bind, which throws if that
 * button is absent.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentMainSliderNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button msnCreate;

  private FragmentMainSliderNewBinding(@NonNull CardView rootView, @NonNull Button msnCreate) {
    this.rootView = rootView;
    this.msnCreate = msnCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSliderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSliderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation and is attached to separately below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_slider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSliderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button msnCreate = ViewBindings.findChildViewById(rootView, R.id.msnCreate);
      if (msnCreate == null) {
        // The ID is recorded only on failure, and the block is left before the return so the
        // shared code below can report it.
        id = R.id.msnCreate;
        break missingId;
      }

      return new FragmentMainSliderNewBinding((CardView) rootView, msnCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
