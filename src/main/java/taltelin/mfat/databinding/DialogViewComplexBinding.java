/*
 * Ties the views of the dialog_view_complex layout to typed fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up all nine child ids in a fixed order
 * and, only when every one is found, creates the binding through the private constructor.
 * Otherwise it throws with the name of the first missing id. Callers then read the public fields
 * and show getRoot().
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

/**
 * Holds the views of the dialog_view_complex bottom sheet (DialogViewProgram): the header
 * dvcBGView with the program image and name, the description, difficulty bars (dvcHard, driven by
 * image level), average time, workout count, and the activate and open buttons.
 */
public final class DialogViewComplexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), typed as the LinearLayout that the cast in
   * bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dvcActive;

  @NonNull
  public final TextView dvcAvg;

  @NonNull
  public final LinearLayout dvcBGView;

  @NonNull
  public final TextView dvcDescr;

  @NonNull
  public final ImageView dvcHard;

  @NonNull
  public final ImageView dvcImage;

  @NonNull
  public final TextView dvcName;

  @NonNull
  public final TextView dvcTotal;

  @NonNull
  public final TextView dvcView;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null; that is why every field can be marked non-null.
   */
  private DialogViewComplexBinding(@NonNull LinearLayout rootView, @NonNull Button dvcActive,
      @NonNull TextView dvcAvg, @NonNull LinearLayout dvcBGView, @NonNull TextView dvcDescr,
      @NonNull ImageView dvcHard, @NonNull ImageView dvcImage, @NonNull TextView dvcName,
      @NonNull TextView dvcTotal, @NonNull TextView dvcView) {
    this.rootView = rootView;
    this.dvcActive = dvcActive;
    this.dvcAvg = dvcAvg;
    this.dvcBGView = dvcBGView;
    this.dvcDescr = dvcDescr;
    this.dvcHard = dvcHard;
    this.dvcImage = dvcImage;
    this.dvcName = dvcName;
    this.dvcTotal = dvcTotal;
    this.dvcView = dvcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's layout_ attributes from the XML
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // adding the view; the add happens below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_view_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the nine ids, such as a root inflated elsewhere. Each
   * lookup happens once, so the fields keep the views found at bind time.
   */
  @NonNull
  public static DialogViewComplexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.dvcActive;
      Button dvcActive = ViewBindings.findChildViewById(rootView, id);
      if (dvcActive == null) {
        break missingId;
      }

      id = R.id.dvcAvg;
      TextView dvcAvg = ViewBindings.findChildViewById(rootView, id);
      if (dvcAvg == null) {
        break missingId;
      }

      id = R.id.dvcBGView;
      LinearLayout dvcBGView = ViewBindings.findChildViewById(rootView, id);
      if (dvcBGView == null) {
        break missingId;
      }

      id = R.id.dvcDescr;
      TextView dvcDescr = ViewBindings.findChildViewById(rootView, id);
      if (dvcDescr == null) {
        break missingId;
      }

      id = R.id.dvcHard;
      ImageView dvcHard = ViewBindings.findChildViewById(rootView, id);
      if (dvcHard == null) {
        break missingId;
      }

      id = R.id.dvcImage;
      ImageView dvcImage = ViewBindings.findChildViewById(rootView, id);
      if (dvcImage == null) {
        break missingId;
      }

      id = R.id.dvcName;
      TextView dvcName = ViewBindings.findChildViewById(rootView, id);
      if (dvcName == null) {
        break missingId;
      }

      id = R.id.dvcTotal;
      TextView dvcTotal = ViewBindings.findChildViewById(rootView, id);
      if (dvcTotal == null) {
        break missingId;
      }

      id = R.id.dvcView;
      TextView dvcView = ViewBindings.findChildViewById(rootView, id);
      if (dvcView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new DialogViewComplexBinding((LinearLayout) rootView, dvcActive, dvcAvg, dvcBGView,
          dvcDescr, dvcHard, dvcImage, dvcName, dvcTotal, dvcView);
    }
    // getResourceName gives the full name, so a missing dvcAvg reads as "Missing required view
    // with ID: taltelin.mfat:id/dvcAvg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
