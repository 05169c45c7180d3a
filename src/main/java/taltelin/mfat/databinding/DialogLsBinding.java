/*
 * Binds dialog_ls: a LinearLayout root with three text views, dls1 to dls3, and a cancel Button.
 * bind fetches the four children in declaration order and stops at the first one that is absent,
 * so a partly matching layout never produces a holder with null fields. Both inflate overloads
 * call bind after inflating, which makes bind the only place that creates instances.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_ls.xml}.
 */
public final class DialogLsBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * dls1, dls2 and dls3 all have the TextView type. bind catches a missing or wrongly typed view
   * but not two ids swapped in the layout.
   */
  @NonNull
  public final TextView dls1;

  @NonNull
  public final TextView dls2;

  @NonNull
  public final TextView dls3;

  @NonNull
  public final Button dlsCancel;

  private DialogLsBinding(@NonNull LinearLayout rootView, @NonNull TextView dls1,
      @NonNull TextView dls2, @NonNull TextView dls3, @NonNull Button dlsCancel) {
    this.rootView = rootView;
    this.dls1 = dls1;
    this.dls2 = dls2;
    this.dls3 = dls3;
    this.dlsCancel = dlsCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching separately lets the inflater build layout params for that
    // parent, so the XML width and height still apply when the root is added.
    View root = inflater.inflate(R.layout.dialog_ls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.dls1;
      TextView dls1 = ViewBindings.findChildViewById(rootView, id);
      if (dls1 == null) {
        break missingId;
      }

      id = R.id.dls2;
      TextView dls2 = ViewBindings.findChildViewById(rootView, id);
      if (dls2 == null) {
        break missingId;
      }

      id = R.id.dls3;
      TextView dls3 = ViewBindings.findChildViewById(rootView, id);
      if (dls3 == null) {
        break missingId;
      }

      id = R.id.dlsCancel;
      Button dlsCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlsCancel == null) {
        break missingId;
      }

      // The constructor only stores the references; no view is changed while binding.
      return new DialogLsBinding((LinearLayout) rootView, dls1, dls2, dls3, dlsCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
