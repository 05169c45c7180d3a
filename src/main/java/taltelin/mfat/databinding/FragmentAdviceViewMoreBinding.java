/*
 * Wraps a CardView layout that exposes no child views, so the binding carries only its root.
 * inflate builds the layout and passes it to bind, which just checks and casts the root.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import taltelin.mfat.R;

public final class FragmentAdviceViewMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private FragmentAdviceViewMoreBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdviceViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advice_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceViewMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root. A
    // root that is not a CardView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAdviceViewMoreBinding((CardView) rootView);
  }
}
