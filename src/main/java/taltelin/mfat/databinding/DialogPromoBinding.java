/*
 * Binds dialog_promo, a LinearLayout holding an EditText and a Button, the smallest of these
 * holders. bind looks up the two children, reports the first missing one by its resource name, and
 * stores both children with the root in final fields. The inflate overloads only build the tree
 * before calling bind.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_promo.xml}.
 */
public final class DialogPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dpCode;

  @NonNull
  public final Button dpContinue;

  private DialogPromoBinding(@NonNull LinearLayout rootView, @NonNull EditText dpCode,
      @NonNull Button dpContinue) {
    this.rootView = rootView;
    this.dpCode = dpCode;
    this.dpContinue = dpContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller decides where the root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    // With only two ids, the message names dpCode whenever that view is missing, and names
    // dpContinue only when dpCode was found.
    missingId: {
      id = R.id.dpCode;
      EditText dpCode = ViewBindings.findChildViewById(rootView, id);
      if (dpCode == null) {
        break missingId;
      }

      id = R.id.dpContinue;
      Button dpContinue = ViewBindings.findChildViewById(rootView, id);
      if (dpContinue == null) {
        break missingId;
      }

      // Nothing is copied: the holder keeps the very view objects found in the tree, so changes
      // made through its fields act on the displayed views.
      return new DialogPromoBinding((LinearLayout) rootView, dpCode, dpContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
