/*
 * Gives typed access to the list_of_activitys layout: a ConstraintLayout root with three
 * ImageViews and one TextView. inflate turns the layout resource into a tree and hands its root to
 * bind. bind finds each child by ID in a fixed order and, once all four exist, passes them to the
 * private constructor. A missing child stops the process with a NullPointerException that names
 * its ID.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class ListOfActivitysBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout. A root of another type gives ClassCastException,
   * but only after all four children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loaChb;

  @NonNull
  public final ImageView loaHard;

  @NonNull
  public final ImageView loaIcon;

  @NonNull
  public final TextView loaName;

  /**
   * Private, so bind is the only way in. Three parameters are ImageViews in a row, so the argument
   * order in bind is all that keeps loaChb, loaHard and loaIcon on their own views.
   */
  private ListOfActivitysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loaChb,
      @NonNull ImageView loaHard, @NonNull ImageView loaIcon, @NonNull TextView loaName) {
    this.rootView = rootView;
    this.loaChb = loaChb;
    this.loaHard = loaHard;
    this.loaIcon = loaIcon;
    this.loaName = loaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOfActivitysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOfActivitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the ConstraintLayout root rather than
    // parent. When attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.list_of_activitys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOfActivitysBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so when a break happens it names the view that
    // was not found. If loaChb and loaHard exist but loaIcon does not, the exception reports
    // loaIcon and loaName is never searched.
    missingId: {
      id = R.id.loaChb;
      ImageView loaChb = ViewBindings.findChildViewById(rootView, id);
      if (loaChb == null) {
        break missingId;
      }

      id = R.id.loaHard;
      ImageView loaHard = ViewBindings.findChildViewById(rootView, id);
      if (loaHard == null) {
        break missingId;
      }

      id = R.id.loaIcon;
      ImageView loaIcon = ViewBindings.findChildViewById(rootView, id);
      if (loaIcon == null) {
        break missingId;
      }

      id = R.id.loaName;
      TextView loaName = ViewBindings.findChildViewById(rootView, id);
      if (loaName == null) {
        break missingId;
      }

      return new ListOfActivitysBinding((ConstraintLayout) rootView, loaChb, loaHard, loaIcon,
          loaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
