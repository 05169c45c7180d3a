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

/**
 * Holds the views of the fragment_gscreen1 layout (GScreen1, first onboarding page): the male and
 * female labels and their pictures, all four tap targets.
 */
public final class FragmentGscreen1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fs1Female;

  @NonNull
  public final ImageView fs1FemaleI;

  @NonNull
  public final TextView fs1Male;

  @NonNull
  public final ImageView fs1MaleI;

  private FragmentGscreen1Binding(@NonNull LinearLayout rootView, @NonNull TextView fs1Female,
      @NonNull ImageView fs1FemaleI, @NonNull TextView fs1Male, @NonNull ImageView fs1MaleI) {
    this.rootView = rootView;
    this.fs1Female = fs1Female;
    this.fs1FemaleI = fs1FemaleI;
    this.fs1Male = fs1Male;
    this.fs1MaleI = fs1MaleI;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGscreen1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, so a later addView gives it
    // the parent's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGscreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.fragment_gscreen1, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four views are required, labels and images alike.
   */
  @NonNull
  public static FragmentGscreen1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.fs1Female;
      // findChildViewById searches only the root's children, so an id set on the root itself is
      // not found.
      TextView fs1Female = ViewBindings.findChildViewById(rootView, id);
      if (fs1Female == null) {
        break missingId;
      }

      id = R.id.fs1FemaleI;
      ImageView fs1FemaleI = ViewBindings.findChildViewById(rootView, id);
      if (fs1FemaleI == null) {
        break missingId;
      }

      id = R.id.fs1Male;
      TextView fs1Male = ViewBindings.findChildViewById(rootView, id);
      if (fs1Male == null) {
        break missingId;
      }

      id = R.id.fs1MaleI;
      ImageView fs1MaleI = ViewBindings.findChildViewById(rootView, id);
      if (fs1MaleI == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentGscreen1Binding((LinearLayout) rootView, fs1Female, fs1FemaleI, fs1Male,
          fs1MaleI);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
