/*
 * Binds dialog_photo_add, whose LinearLayout root contains four LinearLayout rows and a title
 * TextView. The rows are bound as layouts rather than buttons, so their fields offer only the View
 * and ViewGroup API. Both inflate overloads inflate the tree without attaching it, add it to a
 * parent if asked, and then hand the root to bind. bind fails fast on the first missing id.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_photo_add.xml}.
 */
public final class DialogPhotoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dpaCamera, dpaCancel, dpaDelete and dpaGallery all have the LinearLayout type. bind detects a
   * missing row, but not an id that was moved to a different row.
   */
  @NonNull
  public final LinearLayout dpaCamera;

  @NonNull
  public final LinearLayout dpaCancel;

  @NonNull
  public final LinearLayout dpaDelete;

  @NonNull
  public final LinearLayout dpaGallery;

  @NonNull
  public final TextView dpaTitle;

  private DialogPhotoAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dpaCamera,
      @NonNull LinearLayout dpaCancel, @NonNull LinearLayout dpaDelete,
      @NonNull LinearLayout dpaGallery, @NonNull TextView dpaTitle) {
    this.rootView = rootView;
    this.dpaCamera = dpaCamera;
    this.dpaCancel = dpaCancel;
    this.dpaDelete = dpaDelete;
    this.dpaGallery = dpaGallery;
    this.dpaTitle = dpaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so it cannot hit the null-parent case of the overload
    // below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, inflation succeeds but addView then throws
    // NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.dpaCamera;
      LinearLayout dpaCamera = ViewBindings.findChildViewById(rootView, id);
      if (dpaCamera == null) {
        break missingId;
      }

      id = R.id.dpaCancel;
      LinearLayout dpaCancel = ViewBindings.findChildViewById(rootView, id);
      if (dpaCancel == null) {
        break missingId;
      }

      id = R.id.dpaDelete;
      LinearLayout dpaDelete = ViewBindings.findChildViewById(rootView, id);
      if (dpaDelete == null) {
        break missingId;
      }

      id = R.id.dpaGallery;
      LinearLayout dpaGallery = ViewBindings.findChildViewById(rootView, id);
      if (dpaGallery == null) {
        break missingId;
      }

      id = R.id.dpaTitle;
      TextView dpaTitle = ViewBindings.findChildViewById(rootView, id);
      if (dpaTitle == null) {
        break missingId;
      }

      // The lookups above search only beneath rootView, never rootView itself. The root is then
      // cast to LinearLayout, which throws ClassCastException for any other root type.
      return new DialogPhotoAddBinding((LinearLayout) rootView, dpaCamera, dpaCancel, dpaDelete,
          dpaGallery, dpaTitle);
    }
    // Reached only by a break, with id set to the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
