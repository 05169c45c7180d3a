/*
 * Gives typed access to the views of the home_photo layout. Either inflate overload builds the
 * view tree and passes its root to bind, which finds the five required children by ID and hands
 * them to the private constructor. bind can also wrap a tree that was inflated elsewhere. All
 * fields are final and set only once, so a binding always refers to the tree it was built from.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class HomePhotoBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fhAlbum;

  @NonNull
  public final ImageView fhBreC;

  @NonNull
  public final ImageView fhBreW;

  @NonNull
  public final TextView fhBret1;

  @NonNull
  public final TextView fhBret2;

  private HomePhotoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout fhAlbum,
      @NonNull ImageView fhBreC, @NonNull ImageView fhBreW, @NonNull TextView fhBret1,
      @NonNull TextView fhBret2) {
    this.rootView = rootView;
    this.fhAlbum = fhAlbum;
    this.fhBreC = fhBreC;
    this.fhBreW = fhBreW;
    this.fhBret1 = fhBret1;
    this.fhBret2 = fhBret2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and a non-null parent still supplies its layout params. addView then does the attaching, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id set to the first view
    // that was not found. If fhAlbum exists but fhBreC does not, the message below ends with the
    // resource name of fhBreC.
    missingId: {
      id = R.id.fhAlbum;
      ConstraintLayout fhAlbum = ViewBindings.findChildViewById(rootView, id);
      if (fhAlbum == null) {
        break missingId;
      }

      id = R.id.fhBreC;
      ImageView fhBreC = ViewBindings.findChildViewById(rootView, id);
      if (fhBreC == null) {
        break missingId;
      }

      id = R.id.fhBreW;
      ImageView fhBreW = ViewBindings.findChildViewById(rootView, id);
      if (fhBreW == null) {
        break missingId;
      }

      id = R.id.fhBret1;
      TextView fhBret1 = ViewBindings.findChildViewById(rootView, id);
      if (fhBret1 == null) {
        break missingId;
      }

      id = R.id.fhBret2;
      TextView fhBret2 = ViewBindings.findChildViewById(rootView, id);
      if (fhBret2 == null) {
        break missingId;
      }

      return new HomePhotoBinding((LinearLayout) rootView, fhAlbum, fhBreC, fhBreW, fhBret1,
          fhBret2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
