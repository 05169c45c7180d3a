/*
 * Creates a holder for the fragment_photo_gallery_compare layout: a RelativeLayout root plus
 * fourteen child views, namely six ImageViews, three LinearLayouts, one Button and four TextViews.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks the children up in declaration order, stops at
 * the first that is missing and throws with that ID's resource name, so a returned holder has
 * every field non-null and the fields stay fixed for its lifetime.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentPhotoGalleryCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fpgcEdit1;

  @NonNull
  public final ImageView fpgcEdit2;

  @NonNull
  public final ImageView fpgcI1;

  @NonNull
  public final ImageView fpgcI2;

  @NonNull
  public final ImageView fpgcI2No;

  @NonNull
  public final LinearLayout fpgcLow;

  @NonNull
  public final LinearLayout fpgcPhotosL;

  @NonNull
  public final Button fpgcPhotosNoButton;

  @NonNull
  public final ImageView fpgcPhotosNoImage;

  @NonNull
  public final LinearLayout fpgcPhotosNoL;

  @NonNull
  public final TextView pgcAfterDate;

  @NonNull
  public final TextView pgcAfterWeight;

  @NonNull
  public final TextView pgcBeforeDate;

  @NonNull
  public final TextView pgcBeforeWeight;

  /**
   * Private: bind is the sole caller, passing views it has already checked, in the same order as
   * the fields.
   */
  private FragmentPhotoGalleryCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fpgcEdit1, @NonNull ImageView fpgcEdit2, @NonNull ImageView fpgcI1,
      @NonNull ImageView fpgcI2, @NonNull ImageView fpgcI2No, @NonNull LinearLayout fpgcLow,
      @NonNull LinearLayout fpgcPhotosL, @NonNull Button fpgcPhotosNoButton,
      @NonNull ImageView fpgcPhotosNoImage, @NonNull LinearLayout fpgcPhotosNoL,
      @NonNull TextView pgcAfterDate, @NonNull TextView pgcAfterWeight,
      @NonNull TextView pgcBeforeDate, @NonNull TextView pgcBeforeWeight) {
    this.rootView = rootView;
    this.fpgcEdit1 = fpgcEdit1;
    this.fpgcEdit2 = fpgcEdit2;
    this.fpgcI1 = fpgcI1;
    this.fpgcI2 = fpgcI2;
    this.fpgcI2No = fpgcI2No;
    this.fpgcLow = fpgcLow;
    this.fpgcPhotosL = fpgcPhotosL;
    this.fpgcPhotosNoButton = fpgcPhotosNoButton;
    this.fpgcPhotosNoImage = fpgcPhotosNoImage;
    this.fpgcPhotosNoL = fpgcPhotosNoL;
    this.pgcAfterDate = pgcAfterDate;
    this.pgcAfterWeight = pgcAfterWeight;
    this.pgcBeforeDate = pgcBeforeDate;
    this.pgcBeforeWeight = pgcBeforeWeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoGalleryCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not resolved against a container
    // and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoGalleryCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false regardless of attachToParent; the parent only supplies layout
    // params here, and addView below attaches the view, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_photo_gallery_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoGalleryCompareBinding bind(@NonNull View rootView) {
    // Holds the ID of the failed lookup; Java's definite-assignment rules accept its use after the
    // block because every break is preceded by an assignment.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and infers its type from the variable, so a
      // matching ID on a view of another class throws a ClassCastException instead of reaching the
      // null check.
      ImageView fpgcEdit1 = ViewBindings.findChildViewById(rootView, R.id.fpgcEdit1);
      if (fpgcEdit1 == null) {
        id = R.id.fpgcEdit1;
        break missingId;
      }

      ImageView fpgcEdit2 = ViewBindings.findChildViewById(rootView, R.id.fpgcEdit2);
      if (fpgcEdit2 == null) {
        id = R.id.fpgcEdit2;
        break missingId;
      }

      // Worked case: with fpgcI1 and pgcAfterDate both absent, id becomes R.id.fpgcI1 here and the
      // block is left, so the error names fpgcI1 and pgcAfterDate is never looked up.
      ImageView fpgcI1 = ViewBindings.findChildViewById(rootView, R.id.fpgcI1);
      if (fpgcI1 == null) {
        id = R.id.fpgcI1;
        break missingId;
      }

      ImageView fpgcI2 = ViewBindings.findChildViewById(rootView, R.id.fpgcI2);
      if (fpgcI2 == null) {
        id = R.id.fpgcI2;
        break missingId;
      }

      ImageView fpgcI2No = ViewBindings.findChildViewById(rootView, R.id.fpgcI2No);
      if (fpgcI2No == null) {
        id = R.id.fpgcI2No;
        break missingId;
      }

      LinearLayout fpgcLow = ViewBindings.findChildViewById(rootView, R.id.fpgcLow);
      if (fpgcLow == null) {
        id = R.id.fpgcLow;
        break missingId;
      }

      LinearLayout fpgcPhotosL = ViewBindings.findChildViewById(rootView, R.id.fpgcPhotosL);
      if (fpgcPhotosL == null) {
        id = R.id.fpgcPhotosL;
        break missingId;
      }

      Button fpgcPhotosNoButton = ViewBindings.findChildViewById(rootView, R.id.fpgcPhotosNoButton);
      if (fpgcPhotosNoButton == null) {
        id = R.id.fpgcPhotosNoButton;
        break missingId;
      }

      ImageView fpgcPhotosNoImage = ViewBindings.findChildViewById(rootView, R.id.fpgcPhotosNoImage);
      if (fpgcPhotosNoImage == null) {
        id = R.id.fpgcPhotosNoImage;
        break missingId;
      }

      LinearLayout fpgcPhotosNoL = ViewBindings.findChildViewById(rootView, R.id.fpgcPhotosNoL);
      if (fpgcPhotosNoL == null) {
        id = R.id.fpgcPhotosNoL;
        break missingId;
      }

      TextView pgcAfterDate = ViewBindings.findChildViewById(rootView, R.id.pgcAfterDate);
      if (pgcAfterDate == null) {
        id = R.id.pgcAfterDate;
        break missingId;
      }

      TextView pgcAfterWeight = ViewBindings.findChildViewById(rootView, R.id.pgcAfterWeight);
      if (pgcAfterWeight == null) {
        id = R.id.pgcAfterWeight;
        break missingId;
      }

      TextView pgcBeforeDate = ViewBindings.findChildViewById(rootView, R.id.pgcBeforeDate);
      if (pgcBeforeDate == null) {
        id = R.id.pgcBeforeDate;
        break missingId;
      }

      TextView pgcBeforeWeight = ViewBindings.findChildViewById(rootView, R.id.pgcBeforeWeight);
      if (pgcBeforeWeight == null) {
        id = R.id.pgcBeforeWeight;
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast then requires the inflated root
      // to be a RelativeLayout, or it throws a ClassCastException.
      return new FragmentPhotoGalleryCompareBinding((RelativeLayout) rootView, fpgcEdit1, fpgcEdit2,
          fpgcI1, fpgcI2, fpgcI2No, fpgcLow, fpgcPhotosL, fpgcPhotosNoButton, fpgcPhotosNoImage,
          fpgcPhotosNoL, pgcAfterDate, pgcAfterWeight, pgcBeforeDate, pgcBeforeWeight);
    }
    // The numeric ID is converted to its full resource name so the exception text names the view;
    // the NullPointerException here signals a layout lacking a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
