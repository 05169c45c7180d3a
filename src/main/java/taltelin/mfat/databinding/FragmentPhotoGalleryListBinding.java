/*
 * Binds the fragment_photo_gallery_list layout: a FrameLayout root holding a GridView, a Button,
 * an ImageView and a LinearLayout found by ID. Inflation goes through either inflate overload into
 * bind, which checks the four views in field order and throws on the first one absent, so callers
 * can use every field without null checks.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentPhotoGalleryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView fpglList;

  @NonNull
  public final Button fpglPhotosNoButton;

  @NonNull
  public final ImageView fpglPhotosNoImage;

  @NonNull
  public final LinearLayout fpglPhotosNoL;

  /**
   * Private, so the only way to obtain an instance is through bind, with views it has already
   * found.
   */
  private FragmentPhotoGalleryListBinding(@NonNull FrameLayout rootView,
      @NonNull GridView fpglList, @NonNull Button fpglPhotosNoButton,
      @NonNull ImageView fpglPhotosNoImage, @NonNull LinearLayout fpglPhotosNoL) {
    this.rootView = rootView;
    this.fpglList = fpglList;
    this.fpglPhotosNoButton = fpglPhotosNoButton;
    this.fpglPhotosNoImage = fpglPhotosNoImage;
    this.fpglPhotosNoL = fpglPhotosNoL;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and its root layout_ attributes unresolved, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the parent lends layout params, then addView attaches
    // only when requested, and requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_photo_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      GridView fpglList = ViewBindings.findChildViewById(rootView, R.id.fpglList);
      if (fpglList == null) {
        id = R.id.fpglList;
        break missingId;
      }

      // Reached only after fpglList was found; if this button is also missing while later views
      // exist, its ID alone is reported.
      Button fpglPhotosNoButton = ViewBindings.findChildViewById(rootView, R.id.fpglPhotosNoButton);
      if (fpglPhotosNoButton == null) {
        id = R.id.fpglPhotosNoButton;
        break missingId;
      }

      ImageView fpglPhotosNoImage = ViewBindings.findChildViewById(rootView, R.id.fpglPhotosNoImage);
      if (fpglPhotosNoImage == null) {
        id = R.id.fpglPhotosNoImage;
        break missingId;
      }

      LinearLayout fpglPhotosNoL = ViewBindings.findChildViewById(rootView, R.id.fpglPhotosNoL);
      if (fpglPhotosNoL == null) {
        id = R.id.fpglPhotosNoL;
        break missingId;
      }

      return new FragmentPhotoGalleryListBinding((FrameLayout) rootView, fpglList,
          fpglPhotosNoButton, fpglPhotosNoImage, fpglPhotosNoL);
    }
    // getResourceName yields a package:id/entry string, which concat appends to the fixed prefix
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
