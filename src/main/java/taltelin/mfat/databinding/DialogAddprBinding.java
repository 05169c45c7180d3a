package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * Holds the views of the dialog_addpr bottom sheet (ComplexAdd.createNameDialog): the title, the
 * program name field, the save button and the delete link that only editable programs show.
 */
public final class DialogAddprBinding implements ViewBinding {
  /**
   * All four views are non-null, because bind throws before the constructor when any is missing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dapeDelete;

  @NonNull
  public final TextView dapeTitle;

  @NonNull
  public final Button dapeok;

  @NonNull
  public final EditText dapet1;

  /**
   * Private: only bind builds one, after each view has been found.
   */
  private DialogAddprBinding(@NonNull LinearLayout rootView, @NonNull TextView dapeDelete,
      @NonNull TextView dapeTitle, @NonNull Button dapeok, @NonNull EditText dapet1) {
    this.rootView = rootView;
    this.dapeDelete = dapeDelete;
    this.dapeTitle = dapeTitle;
    this.dapeok = dapeok;
    this.dapet1 = dapet1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddprBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, as when the root becomes a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the root itself and not the parent it was added to.
    View root = inflater.inflate(R.layout.dialog_addpr, parent, false);
    // attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogAddprBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.dapeDelete;
      // The search covers only the root's descendants, not the root itself.
      TextView dapeDelete = ViewBindings.findChildViewById(rootView, id);
      if (dapeDelete == null) {
        break missingId;
      }

      id = R.id.dapeTitle;
      TextView dapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dapeTitle == null) {
        break missingId;
      }

      id = R.id.dapeok;
      Button dapeok = ViewBindings.findChildViewById(rootView, id);
      if (dapeok == null) {
        break missingId;
      }

      id = R.id.dapet1;
      EditText dapet1 = ViewBindings.findChildViewById(rootView, id);
      if (dapet1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new DialogAddprBinding((LinearLayout) rootView, dapeDelete, dapeTitle, dapeok, dapet1);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message looks like "Missing required view with ID: taltelin.mfat:id/dapet1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
