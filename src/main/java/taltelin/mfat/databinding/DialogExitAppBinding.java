/*
 * Binds the dialog_exit_app layout, whose ConstraintLayout root holds an Appodeal native ad view,
 * a title, two text-view choices and a Guideline. Callers either use one of the inflate overloads,
 * which both end in bind, or call bind on a view inflated elsewhere. bind resolves all five
 * children in field order before building the holder. The ad view is a required child, so a layout
 * without it fails with a NullPointerException naming its id.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewContentStream;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_exit_app.xml}.
 */
public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdViewContentStream deaAds;

  @NonNull
  public final TextView deaNo;

  @NonNull
  public final TextView deaTitle;

  @NonNull
  public final TextView deaYes;

  /**
   * Required just like the visible children: a layout without this Guideline makes bind throw.
   */
  @NonNull
  public final Guideline guideline9;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdViewContentStream deaAds, @NonNull TextView deaNo,
      @NonNull TextView deaTitle, @NonNull TextView deaYes, @NonNull Guideline guideline9) {
    this.rootView = rootView;
    this.deaAds = deaAds;
    this.deaNo = deaNo;
    this.deaTitle = deaTitle;
    this.deaYes = deaYes;
    this.guideline9 = guideline9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is never passed to the inflater. Passing false here and calling
    // addView separately means bind always receives the inflated root itself rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.deaAds;
      // The lookup result is cast to the declared type on assignment. If the view with this id is
      // some other class, a ClassCastException is raised instead of the missing-view exception.
      NativeAdViewContentStream deaAds = ViewBindings.findChildViewById(rootView, id);
      if (deaAds == null) {
        break missingId;
      }

      id = R.id.deaNo;
      TextView deaNo = ViewBindings.findChildViewById(rootView, id);
      if (deaNo == null) {
        break missingId;
      }

      id = R.id.deaTitle;
      TextView deaTitle = ViewBindings.findChildViewById(rootView, id);
      if (deaTitle == null) {
        break missingId;
      }

      id = R.id.deaYes;
      TextView deaYes = ViewBindings.findChildViewById(rootView, id);
      if (deaYes == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      return new DialogExitAppBinding((ConstraintLayout) rootView, deaAds, deaNo, deaTitle, deaYes,
          guideline9);
    }
    // id still holds the value assigned just before the failing lookup, so the message names that
    // view and not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
