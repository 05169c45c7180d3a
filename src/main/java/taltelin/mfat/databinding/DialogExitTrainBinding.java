/*
 * Binds the dialog_exit_train layout: a CardView root holding a background image, a Button and two
 * text views. inflate builds the view tree and hands its root to bind. bind looks up the four
 * children and returns a holder whose fields are final. If the layout is inflated again, an old
 * holder still points at the previous views, so bind each new tree separately.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_exit_train.xml}.
 */
public final class DialogExitTrainBinding implements ViewBinding {
  /**
   * getRoot returns this as a CardView, so callers get the concrete type without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView detBg;

  @NonNull
  public final Button detContinue;

  @NonNull
  public final TextView detFinish;

  @NonNull
  public final TextView detText;

  /**
   * Private, so instances come only from bind, which ensures that none of these arguments is null.
   */
  private DialogExitTrainBinding(@NonNull CardView rootView, @NonNull ImageView detBg,
      @NonNull Button detContinue, @NonNull TextView detFinish, @NonNull TextView detText) {
    this.rootView = rootView;
    this.detBg = detBg;
    this.detContinue = detContinue;
    this.detFinish = detFinish;
    this.detText = detText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTrainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    // Lookups run in field order: detBg, detContinue, detFinish, detText. If both detBg and
    // detText are missing, only detBg is reported.
    missingId: {
      id = R.id.detBg;
      ImageView detBg = ViewBindings.findChildViewById(rootView, id);
      if (detBg == null) {
        break missingId;
      }

      id = R.id.detContinue;
      Button detContinue = ViewBindings.findChildViewById(rootView, id);
      if (detContinue == null) {
        break missingId;
      }

      id = R.id.detFinish;
      TextView detFinish = ViewBindings.findChildViewById(rootView, id);
      if (detFinish == null) {
        break missingId;
      }

      id = R.id.detText;
      TextView detText = ViewBindings.findChildViewById(rootView, id);
      if (detText == null) {
        break missingId;
      }

      // The CardView cast happens only after every child was found. So when the root has the wrong
      // type and a child is also missing, the missing child is reported.
      return new DialogExitTrainBinding((CardView) rootView, detBg, detContinue, detFinish, detText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
