/*
 * Binds dialog_notif, the largest of these holders: a ScrollView root over fifteen required
 * children. They are an EditText, a Button, two RadioButtons, a nested LinearLayout, three further
 * TextViews and seven TextViews named lldof1 to lldof7. Inflation always ends in bind, which walks
 * the fifteen ids in the same order as the fields and constructor parameters. Any absent or
 * wrongly typed child aborts binding, so every public field of a returned instance is non-null.
 * The layout's top element must be a ScrollView, because bind casts the root to that type.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * A view binding class for the layout {@code dialog_notif.xml}.
 */
public final class DialogNotifBinding implements ViewBinding {
  /**
   * A ScrollView has a single direct child. The lookups still reach the nested views because
   * ViewBindings.findChildViewById calls findViewById on each child of the root, which searches
   * that child's whole subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dnDelete;

  @NonNull
  public final EditText dnName;

  @NonNull
  public final Button dnSet;

  /**
   * dnT1 and dnT2 are bound as separate fields; whether checking one unchecks the other depends on
   * the layout, not on this class.
   */
  @NonNull
  public final RadioButton dnT1;

  @NonNull
  public final RadioButton dnT2;

  /**
   * A container bound as a plain LinearLayout; views inside it that have no field here can be
   * reached only through this reference.
   */
  @NonNull
  public final LinearLayout dnT2LL;

  @NonNull
  public final TextView dnTime;

  @NonNull
  public final TextView dnTitle;

  /**
   * lldof1 to lldof7 are seven separate fields rather than an array, so code that handles them as
   * a group must name each one.
   */
  @NonNull
  public final TextView lldof1;

  @NonNull
  public final TextView lldof2;

  @NonNull
  public final TextView lldof3;

  @NonNull
  public final TextView lldof4;

  @NonNull
  public final TextView lldof5;

  @NonNull
  public final TextView lldof6;

  @NonNull
  public final TextView lldof7;

  /**
   * The parameter order must match the call at the end of bind. Swapping two arguments of the same
   * type, such as lldof2 and lldof3, still compiles and silently binds the wrong view to a field.
   */
  private DialogNotifBinding(@NonNull ScrollView rootView, @NonNull TextView dnDelete,
      @NonNull EditText dnName, @NonNull Button dnSet, @NonNull RadioButton dnT1,
      @NonNull RadioButton dnT2, @NonNull LinearLayout dnT2LL, @NonNull TextView dnTime,
      @NonNull TextView dnTitle, @NonNull TextView lldof1, @NonNull TextView lldof2,
      @NonNull TextView lldof3, @NonNull TextView lldof4, @NonNull TextView lldof5,
      @NonNull TextView lldof6, @NonNull TextView lldof7) {
    this.rootView = rootView;
    this.dnDelete = dnDelete;
    this.dnName = dnName;
    this.dnSet = dnSet;
    this.dnT1 = dnT1;
    this.dnT2 = dnT2;
    this.dnT2LL = dnT2LL;
    this.dnTime = dnTime;
    this.dnTitle = dnTitle;
    this.lldof1 = lldof1;
    this.lldof2 = lldof2;
    this.lldof3 = lldof3;
    this.lldof4 = lldof4;
    this.lldof5 = lldof5;
    this.lldof6 = lldof6;
    this.lldof7 = lldof7;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached ScrollView tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that root is the ScrollView itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id goes into the exception.
    int id;
    missingId: {
      id = R.id.dnDelete;
      TextView dnDelete = ViewBindings.findChildViewById(rootView, id);
      if (dnDelete == null) {
        break missingId;
      }

      id = R.id.dnName;
      EditText dnName = ViewBindings.findChildViewById(rootView, id);
      if (dnName == null) {
        break missingId;
      }

      id = R.id.dnSet;
      Button dnSet = ViewBindings.findChildViewById(rootView, id);
      if (dnSet == null) {
        break missingId;
      }

      id = R.id.dnT1;
      RadioButton dnT1 = ViewBindings.findChildViewById(rootView, id);
      if (dnT1 == null) {
        break missingId;
      }

      id = R.id.dnT2;
      RadioButton dnT2 = ViewBindings.findChildViewById(rootView, id);
      if (dnT2 == null) {
        break missingId;
      }

      id = R.id.dnT2LL;
      LinearLayout dnT2LL = ViewBindings.findChildViewById(rootView, id);
      if (dnT2LL == null) {
        break missingId;
      }

      id = R.id.dnTime;
      TextView dnTime = ViewBindings.findChildViewById(rootView, id);
      if (dnTime == null) {
        break missingId;
      }

      id = R.id.dnTitle;
      TextView dnTitle = ViewBindings.findChildViewById(rootView, id);
      if (dnTitle == null) {
        break missingId;
      }

      // From here on, the seven lldof views are required in order. If lldof4 is missing, lldof5 to
      // lldof7 are never looked up and lldof4 is named in the exception.
      id = R.id.lldof1;
      TextView lldof1 = ViewBindings.findChildViewById(rootView, id);
      if (lldof1 == null) {
        break missingId;
      }

      id = R.id.lldof2;
      TextView lldof2 = ViewBindings.findChildViewById(rootView, id);
      if (lldof2 == null) {
        break missingId;
      }

      id = R.id.lldof3;
      TextView lldof3 = ViewBindings.findChildViewById(rootView, id);
      if (lldof3 == null) {
        break missingId;
      }

      id = R.id.lldof4;
      TextView lldof4 = ViewBindings.findChildViewById(rootView, id);
      if (lldof4 == null) {
        break missingId;
      }

      id = R.id.lldof5;
      TextView lldof5 = ViewBindings.findChildViewById(rootView, id);
      if (lldof5 == null) {
        break missingId;
      }

      id = R.id.lldof6;
      TextView lldof6 = ViewBindings.findChildViewById(rootView, id);
      if (lldof6 == null) {
        break missingId;
      }

      id = R.id.lldof7;
      TextView lldof7 = ViewBindings.findChildViewById(rootView, id);
      if (lldof7 == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups returned non-null, so only the ScrollView
      // cast can still fail.
      return new DialogNotifBinding((ScrollView) rootView, dnDelete, dnName, dnSet, dnT1, dnT2,
          dnT2LL, dnTime, dnTitle, lldof1, lldof2, lldof3, lldof4, lldof5, lldof6, lldof7);
    }
    // Only one id is ever reported, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
