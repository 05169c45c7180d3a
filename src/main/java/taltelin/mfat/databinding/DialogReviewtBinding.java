/*
 * Binds the dialog_reviewt layout's views to typed fields. inflate creates the views without
 * letting the inflater attach them, adds the root to parent only when told to, and calls bind.
 * bind looks up eight required children by id in a fixed order. The check boxes are found from the
 * root like the rest, whether or not they sit inside drvCheckBoxes. If any child is absent the
 * binding is not built and an error names that child, so each public field is non-null once the
 * binding exists. getRoot gives the root for the dialog's content.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * Holds the views of the dialog_reviewt bottom sheet (DialogReview): the title, the block of four
 * checkboxes that the caller may hide, the message field and the send button.
 */
public final class DialogReviewtBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, while its descendants are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drvCheckBoxes;

  @NonNull
  public final Button drvSend;

  @NonNull
  public final EditText drvText;

  @NonNull
  public final TextView drvTitle;

  @NonNull
  public final CheckBox drvV1;

  @NonNull
  public final CheckBox drvV2;

  @NonNull
  public final CheckBox drvV3;

  @NonNull
  public final CheckBox drvV4;

  /**
   * Only bind constructs a binding, after finding all eight views.
   */
  private DialogReviewtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drvCheckBoxes,
      @NonNull Button drvSend, @NonNull EditText drvText, @NonNull TextView drvTitle,
      @NonNull CheckBox drvV1, @NonNull CheckBox drvV2, @NonNull CheckBox drvV3,
      @NonNull CheckBox drvV4) {
    this.rootView = rootView;
    this.drvCheckBoxes = drvCheckBoxes;
    this.drvSend = drvSend;
    this.drvText = drvText;
    this.drvTitle = drvTitle;
    this.drvV1 = drvV1;
    this.drvV2 = drvV2;
    this.drvV3 = drvV3;
    this.drvV4 = drvV4;
  }

  /**
   * Returns the root as LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the root itself, and parent only lends its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_reviewt, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewtBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    // Each check records id before looking, so a break knows which view failed. For example, if
    // drvText is absent, drvCheckBoxes and drvSend have been found, id equals R.id.drvText, and
    // the title and check boxes are skipped.
    missingId: {
      id = R.id.drvCheckBoxes;
      LinearLayout drvCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (drvCheckBoxes == null) {
        break missingId;
      }

      id = R.id.drvSend;
      Button drvSend = ViewBindings.findChildViewById(rootView, id);
      if (drvSend == null) {
        break missingId;
      }

      id = R.id.drvText;
      EditText drvText = ViewBindings.findChildViewById(rootView, id);
      if (drvText == null) {
        break missingId;
      }

      id = R.id.drvTitle;
      TextView drvTitle = ViewBindings.findChildViewById(rootView, id);
      if (drvTitle == null) {
        break missingId;
      }

      id = R.id.drvV1;
      CheckBox drvV1 = ViewBindings.findChildViewById(rootView, id);
      if (drvV1 == null) {
        break missingId;
      }

      id = R.id.drvV2;
      CheckBox drvV2 = ViewBindings.findChildViewById(rootView, id);
      if (drvV2 == null) {
        break missingId;
      }

      id = R.id.drvV3;
      CheckBox drvV3 = ViewBindings.findChildViewById(rootView, id);
      if (drvV3 == null) {
        break missingId;
      }

      id = R.id.drvV4;
      CheckBox drvV4 = ViewBindings.findChildViewById(rootView, id);
      if (drvV4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new DialogReviewtBinding((LinearLayout) rootView, drvCheckBoxes, drvSend, drvText,
          drvTitle, drvV1, drvV2, drvV3, drvV4);
    }
    // getResourceName turns the failing id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
