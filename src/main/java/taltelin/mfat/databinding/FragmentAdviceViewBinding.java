/*
 * Binds one advice card, a CardView root containing an ImageView and three TextViews, to final
 * fields for a caller to fill. inflate creates the card and hands its root to bind. bind resolves
 * the four children in a fixed order and throws a NullPointerException with the first absent id,
 * so a returned binding has every field set.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentAdviceViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avNew;

  @NonNull
  public final TextView avNumber;

  @NonNull
  public final TextView avText;

  @NonNull
  public final TextView avTitle;

  private FragmentAdviceViewBinding(@NonNull CardView rootView, @NonNull ImageView avNew,
      @NonNull TextView avNumber, @NonNull TextView avText, @NonNull TextView avTitle) {
    this.rootView = rootView;
    this.avNew = avNew;
    this.avNumber = avNumber;
    this.avText = avText;
    this.avTitle = avTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only lets the inflater build layout params suited to parent.
    // Attachment is done below and, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_advice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdviceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.avNew;
      ImageView avNew = ViewBindings.findChildViewById(rootView, id);
      if (avNew == null) {
        break missingId;
      }

      id = R.id.avNumber;
      TextView avNumber = ViewBindings.findChildViewById(rootView, id);
      if (avNumber == null) {
        break missingId;
      }

      id = R.id.avText;
      TextView avText = ViewBindings.findChildViewById(rootView, id);
      if (avText == null) {
        break missingId;
      }

      id = R.id.avTitle;
      TextView avTitle = ViewBindings.findChildViewById(rootView, id);
      if (avTitle == null) {
        break missingId;
      }

      // The child search never checks the root's own type, so a root that is not a CardView fails
      // here with ClassCastException.
      return new FragmentAdviceViewBinding((CardView) rootView, avNew, avNumber, avText, avTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
