/*
 * Binds R.layout.activity_photo_gallery: the inflate overloads build the tree, and bind finds
 * apgAppBar, apgToolbar and pgMainView under the root, in that order. It stores them with the
 * ConstraintLayout root in final fields, or throws naming the first id it cannot find.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * apgAppBar is typed as MaterialToolbar while apgToolbar is the AppCompat Toolbar; each type
   * must match the view class in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialToolbar apgAppBar;

  @NonNull
  public final Toolbar apgToolbar;

  @NonNull
  public final FragmentContainerView pgMainView;

  private ActivityPhotoGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar apgAppBar, @NonNull Toolbar apgToolbar,
      @NonNull FragmentContainerView pgMainView) {
    this.rootView = rootView;
    this.apgAppBar = apgAppBar;
    this.apgToolbar = apgToolbar;
    this.pgMainView = pgMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which goes into the exception.
    int id;
    // For example, with apgToolbar absent the block exits after the second lookup, and pgMainView
    // is never searched.
    missingId: {
      id = R.id.apgAppBar;
      MaterialToolbar apgAppBar = ViewBindings.findChildViewById(rootView, id);
      if (apgAppBar == null) {
        break missingId;
      }

      id = R.id.apgToolbar;
      Toolbar apgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (apgToolbar == null) {
        break missingId;
      }

      id = R.id.pgMainView;
      FragmentContainerView pgMainView = ViewBindings.findChildViewById(rootView, id);
      if (pgMainView == null) {
        break missingId;
      }

      return new ActivityPhotoGalleryBinding((ConstraintLayout) rootView, apgAppBar, apgToolbar,
          pgMainView);
    }
    // The message carries the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
