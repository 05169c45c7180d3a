/*
 * Gives typed access to the list_achievements layout: fifteen required views under a LinearLayout
 * root. The views are three numbered sets of icon, medal, name and RelativeLayout, plus two
 * TextViews and a nested LinearLayout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind resolves each view by ID in declaration order and builds the
 * binding in one constructor call. A single missing view makes bind throw instead of returning a
 * binding with empty fields.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class ListAchievementsBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to LinearLayout, so the outermost
   * element of the layout must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields ending in 1, 2 and 3 come in parallel sets: the same four kinds of view appear once
   * per number. Code that fills one set usually has to touch all three to keep them matching.
   */
  @NonNull
  public final ImageView lachIcon1;

  @NonNull
  public final ImageView lachIcon2;

  @NonNull
  public final ImageView lachIcon3;

  @NonNull
  public final RelativeLayout lachL1;

  @NonNull
  public final RelativeLayout lachL2;

  @NonNull
  public final RelativeLayout lachL3;

  @NonNull
  public final ImageView lachMedal1;

  @NonNull
  public final ImageView lachMedal2;

  @NonNull
  public final ImageView lachMedal3;

  @NonNull
  public final TextView lachName1;

  @NonNull
  public final TextView lachName2;

  @NonNull
  public final TextView lachName3;

  @NonNull
  public final TextView loaCatName;

  @NonNull
  public final TextView loaCatProgress;

  /**
   * A LinearLayout nested inside the root, not the root itself; bind finds it by its own ID below
   * rootView.
   */
  @NonNull
  public final LinearLayout loaSeparator;

  /**
   * Private, so instances only come from bind. The sixteen parameters must stay in the same order
   * as the argument list in bind. Many neighbours share a type, so a swap would still compile and
   * would wire the wrong views.
   */
  private ListAchievementsBinding(@NonNull LinearLayout rootView, @NonNull ImageView lachIcon1,
      @NonNull ImageView lachIcon2, @NonNull ImageView lachIcon3, @NonNull RelativeLayout lachL1,
      @NonNull RelativeLayout lachL2, @NonNull RelativeLayout lachL3,
      @NonNull ImageView lachMedal1, @NonNull ImageView lachMedal2, @NonNull ImageView lachMedal3,
      @NonNull TextView lachName1, @NonNull TextView lachName2, @NonNull TextView lachName3,
      @NonNull TextView loaCatName, @NonNull TextView loaCatProgress,
      @NonNull LinearLayout loaSeparator) {
    this.rootView = rootView;
    this.lachIcon1 = lachIcon1;
    this.lachIcon2 = lachIcon2;
    this.lachIcon3 = lachIcon3;
    this.lachL1 = lachL1;
    this.lachL2 = lachL2;
    this.lachL3 = lachL3;
    this.lachMedal1 = lachMedal1;
    this.lachMedal2 = lachMedal2;
    this.lachMedal3 = lachMedal3;
    this.lachName1 = lachName1;
    this.lachName2 = lachName2;
    this.lachName3 = lachName3;
    this.loaCatName = loaCatName;
    this.loaCatProgress = loaCatProgress;
    this.loaSeparator = loaSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. This lets
    // bind receive the LinearLayout it casts, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.list_achievements, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAchievementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fifteen steps sets id before its lookup, so a break leaves id naming the view
    // that failed. For example, if everything through lachMedal3 is found but lachName1 is not,
    // the exception reports lachName1's resource name.
    missingId: {
      id = R.id.lachIcon1;
      ImageView lachIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (lachIcon1 == null) {
        break missingId;
      }

      id = R.id.lachIcon2;
      ImageView lachIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (lachIcon2 == null) {
        break missingId;
      }

      id = R.id.lachIcon3;
      ImageView lachIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (lachIcon3 == null) {
        break missingId;
      }

      id = R.id.lachL1;
      RelativeLayout lachL1 = ViewBindings.findChildViewById(rootView, id);
      if (lachL1 == null) {
        break missingId;
      }

      id = R.id.lachL2;
      RelativeLayout lachL2 = ViewBindings.findChildViewById(rootView, id);
      if (lachL2 == null) {
        break missingId;
      }

      id = R.id.lachL3;
      RelativeLayout lachL3 = ViewBindings.findChildViewById(rootView, id);
      if (lachL3 == null) {
        break missingId;
      }

      id = R.id.lachMedal1;
      ImageView lachMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (lachMedal1 == null) {
        break missingId;
      }

      id = R.id.lachMedal2;
      ImageView lachMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (lachMedal2 == null) {
        break missingId;
      }

      id = R.id.lachMedal3;
      ImageView lachMedal3 = ViewBindings.findChildViewById(rootView, id);
      if (lachMedal3 == null) {
        break missingId;
      }

      id = R.id.lachName1;
      TextView lachName1 = ViewBindings.findChildViewById(rootView, id);
      if (lachName1 == null) {
        break missingId;
      }

      id = R.id.lachName2;
      TextView lachName2 = ViewBindings.findChildViewById(rootView, id);
      if (lachName2 == null) {
        break missingId;
      }

      id = R.id.lachName3;
      TextView lachName3 = ViewBindings.findChildViewById(rootView, id);
      if (lachName3 == null) {
        break missingId;
      }

      // The last three lookups need their own IDs and do not depend on the numbered sets above;
      // any of them can stop the bind on its own.
      id = R.id.loaCatName;
      TextView loaCatName = ViewBindings.findChildViewById(rootView, id);
      if (loaCatName == null) {
        break missingId;
      }

      id = R.id.loaCatProgress;
      TextView loaCatProgress = ViewBindings.findChildViewById(rootView, id);
      if (loaCatProgress == null) {
        break missingId;
      }

      id = R.id.loaSeparator;
      LinearLayout loaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (loaSeparator == null) {
        break missingId;
      }

      // The cast happens only here, after every lookup has succeeded. A tree whose root is not a
      // LinearLayout therefore fails with ClassCastException only when every child has been found.
      return new ListAchievementsBinding((LinearLayout) rootView, lachIcon1, lachIcon2, lachIcon3,
          lachL1, lachL2, lachL3, lachMedal1, lachMedal2, lachMedal3, lachName1, lachName2, lachName3,
          loaCatName, loaCatProgress, loaSeparator);
    }
    // This is reached only through a break, so id always holds a lookup that came back empty, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
