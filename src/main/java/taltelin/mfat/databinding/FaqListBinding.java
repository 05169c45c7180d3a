/*
 * Binds the views of one FAQ list row, a LinearLayout root with two ImageViews and two TextViews,
 * into final fields. inflate builds the row from its layout and passes the root to bind. bind
 * resolves each child by id and stops at the first missing one, throwing a NullPointerException
 * with that id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FaqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flIcon;

  @NonNull
  public final ImageView flMore;

  @NonNull
  public final LinearLayout flParent;

  @NonNull
  public final TextView flText;

  @NonNull
  public final TextView flTitle;

  private FaqListBinding(@NonNull LinearLayout rootView, @NonNull ImageView flIcon,
      @NonNull ImageView flMore, @NonNull LinearLayout flParent, @NonNull TextView flText,
      @NonNull TextView flTitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.flMore = flMore;
    this.flParent = flParent;
    this.flText = flText;
    this.flTitle = flTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by hand afterwards if
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.flIcon;
      ImageView flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.flMore;
      ImageView flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      // flParent is the root view itself rather than a lookup, because findChildViewById searches
      // only the root's children and would never match the root's own id. flParent and getRoot()
      // therefore return the same object, and a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout flParent = (LinearLayout) rootView;

      id = R.id.flText;
      TextView flText = ViewBindings.findChildViewById(rootView, id);
      if (flText == null) {
        break missingId;
      }

      id = R.id.flTitle;
      TextView flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      return new FaqListBinding((LinearLayout) rootView, flIcon, flMore, flParent, flText, flTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
