package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;
import taltelin.mfat.helpers.CircleProgress;

/**
 * Holds the views of the fragment_g_screen5 layout (GScreen5, last onboarding page): the changing
 * title, the circular progress and the check shown when the plan is ready.
 */
public final class FragmentGScreen5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ag5Title;

  @NonNull
  public final ImageView fs5Check;

  @NonNull
  public final CircleProgress fs5Progress;

  private FragmentGScreen5Binding(@NonNull LinearLayout rootView, @NonNull TextView ag5Title,
      @NonNull ImageView fs5Check, @NonNull CircleProgress fs5Progress) {
    this.rootView = rootView;
    this.ag5Title = ag5Title;
    this.fs5Check = fs5Check;
    this.fs5Progress = fs5Progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGScreen5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, so a later addView gives it
    // the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGScreen5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.fragment_g_screen5, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGScreen5Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.ag5Title;
      TextView ag5Title = ViewBindings.findChildViewById(rootView, id);
      if (ag5Title == null) {
        break missingId;
      }

      id = R.id.fs5Check;
      ImageView fs5Check = ViewBindings.findChildViewById(rootView, id);
      if (fs5Check == null) {
        break missingId;
      }

      id = R.id.fs5Progress;
      // The view under fs5Progress must be a CircleProgress; any other view type passes the lookup
      // but fails this assignment with ClassCastException.
      CircleProgress fs5Progress = ViewBindings.findChildViewById(rootView, id);
      if (fs5Progress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentGScreen5Binding((LinearLayout) rootView, ag5Title, fs5Check, fs5Progress);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
