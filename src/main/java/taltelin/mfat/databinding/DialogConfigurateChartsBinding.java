/*
 * Binds the dialog_configurate_charts layout's views to typed fields. inflate inflates the layout,
 * attaches it to parent only on request and passes the root to bind. bind finds five required
 * children by id and builds the binding only when all are there. Otherwise it throws, naming the
 * first one absent, so a binding never holds a null view.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * Holds the views of the dialog_configurate_charts bottom sheet (DialogConfigurateCharts): the
 * four period options, in the order of the stored chart type 0 to 3, and the cancel button.
 */
public final class DialogConfigurateChartsBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dssCancel;

  @NonNull
  public final RadioButton dssType1;

  @NonNull
  public final RadioButton dssType2;

  @NonNull
  public final RadioButton dssType3;

  @NonNull
  public final RadioButton dssType4;

  /**
   * Private, so bind, after all its checks, is the only caller.
   */
  private DialogConfigurateChartsBinding(@NonNull LinearLayout rootView, @NonNull Button dssCancel,
      @NonNull RadioButton dssType1, @NonNull RadioButton dssType2, @NonNull RadioButton dssType3,
      @NonNull RadioButton dssType4) {
    this.rootView = rootView;
    this.dssCancel = dssCancel;
    this.dssType1 = dssType1;
    this.dssType2 = dssType2;
    this.dssType3 = dssType3;
    this.dssType4 = dssType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogConfigurateChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigurateChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the root, and the step below adds it to parent
    // when asked.
    View root = inflater.inflate(R.layout.dialog_configurate_charts, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but is required here, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigurateChartsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    // For example, with dssType1 and dssType2 found but dssType3 absent, the break leaves id at
    // R.id.dssType3, and dssType4 is not looked up.
    missingId: {
      id = R.id.dssCancel;
      Button dssCancel = ViewBindings.findChildViewById(rootView, id);
      if (dssCancel == null) {
        break missingId;
      }

      id = R.id.dssType1;
      RadioButton dssType1 = ViewBindings.findChildViewById(rootView, id);
      if (dssType1 == null) {
        break missingId;
      }

      id = R.id.dssType2;
      RadioButton dssType2 = ViewBindings.findChildViewById(rootView, id);
      if (dssType2 == null) {
        break missingId;
      }

      id = R.id.dssType3;
      RadioButton dssType3 = ViewBindings.findChildViewById(rootView, id);
      if (dssType3 == null) {
        break missingId;
      }

      id = R.id.dssType4;
      RadioButton dssType4 = ViewBindings.findChildViewById(rootView, id);
      if (dssType4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new DialogConfigurateChartsBinding((LinearLayout) rootView, dssCancel, dssType1,
          dssType2, dssType3, dssType4);
    }
    // The message carries the missing view's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
