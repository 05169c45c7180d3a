/*
 * Gives typed access to the list_pg layout: a CardView root holding two TextViews, an ImageView
 * and a nested LinearLayout. inflate builds the tree from the resource and passes the root to
 * bind. bind resolves the four children by ID, in declaration order, before calling the private
 * constructor. Any missing child makes bind throw with that child's resource name, so a returned
 * binding always has all fields set.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class ListPgBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout's outermost element must be one. getRoot
   * returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lpgDate;

  @NonNull
  public final ImageView lpgIcon;

  /**
   * A LinearLayout found by its own ID below the CardView. It is not the root, despite what the
   * field name suggests.
   */
  @NonNull
  public final LinearLayout lpgParent;

  @NonNull
  public final TextView lpgWeight;

  private ListPgBinding(@NonNull CardView rootView, @NonNull TextView lpgDate,
      @NonNull ImageView lpgIcon, @NonNull LinearLayout lpgParent, @NonNull TextView lpgWeight) {
    this.rootView = rootView;
    this.lpgDate = lpgDate;
    this.lpgIcon = lpgIcon;
    this.lpgParent = lpgParent;
    this.lpgWeight = lpgWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the CardView root instead of parent, which bind's
    // cast needs. The optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.list_pg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as lpgDate, lpgIcon, lpgParent, lpgWeight, and each one sets id first. If
    // lpgParent is the first one missing, the break leaves id on lpgParent's ID, and lpgWeight is
    // never searched.
    missingId: {
      id = R.id.lpgDate;
      TextView lpgDate = ViewBindings.findChildViewById(rootView, id);
      if (lpgDate == null) {
        break missingId;
      }

      id = R.id.lpgIcon;
      ImageView lpgIcon = ViewBindings.findChildViewById(rootView, id);
      if (lpgIcon == null) {
        break missingId;
      }

      id = R.id.lpgParent;
      LinearLayout lpgParent = ViewBindings.findChildViewById(rootView, id);
      if (lpgParent == null) {
        break missingId;
      }

      id = R.id.lpgWeight;
      TextView lpgWeight = ViewBindings.findChildViewById(rootView, id);
      if (lpgWeight == null) {
        break missingId;
      }

      return new ListPgBinding((CardView) rootView, lpgDate, lpgIcon, lpgParent, lpgWeight);
    }
    // id here always belongs to the first lookup that came back null, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
