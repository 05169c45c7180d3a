/*
 * Binds the activity_view_train_done layout's views to typed fields. Both inflate overloads end in
 * bind, which takes the root and finds seven required children by id, one after another. With all
 * seven found, bind builds the binding through the private constructor, and the first absent one
 * ends it with an error naming that view. After that each public field holds its view for the life
 * of the binding, and getRoot returns the root the caller passes to setContentView.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

/**
 * Holds the views of the activity_view_train_done layout (ViewTrainDone): the toolbar, the done
 * workout's name, date, exercise count, calories and length, and the exercise strip that
 * ShowSpinner2 fills.
 */
public final class ActivityViewTrainDoneBinding implements ViewBinding {
  /**
   * The private root, handed out through getRoot, whose descendants fill the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar avtdToolbar;

  @NonNull
  public final TextView vtdCalories;

  @NonNull
  public final TextView vtdCompName;

  @NonNull
  public final TextView vtdDate;

  @NonNull
  public final TextView vtdExer;

  @NonNull
  public final TextView vtdLen;

  @NonNull
  public final RecyclerView vtdViewActivitys;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private ActivityViewTrainDoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar avtdToolbar, @NonNull TextView vtdCalories,
      @NonNull TextView vtdCompName, @NonNull TextView vtdDate, @NonNull TextView vtdExer,
      @NonNull TextView vtdLen, @NonNull RecyclerView vtdViewActivitys) {
    this.rootView = rootView;
    this.avtdToolbar = avtdToolbar;
    this.vtdCalories = vtdCalories;
    this.vtdCompName = vtdCompName;
    this.vtdDate = vtdDate;
    this.vtdExer = vtdExer;
    this.vtdLen = vtdLen;
    this.vtdViewActivitys = vtdViewActivitys;
  }

  /**
   * The return type is LinearLayout rather than View, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTrainDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root's layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTrainDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root rather than parent, and the following addView
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_view_train_done, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTrainDoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    // Each lookup sets id first, so when a view is missing the break carries its id out. For
    // example, a layout without vtdDate stops after vtdCompName with id equal to R.id.vtdDate.
    missingId: {
      id = R.id.avtdToolbar;
      MaterialToolbar avtdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avtdToolbar == null) {
        break missingId;
      }

      id = R.id.vtdCalories;
      TextView vtdCalories = ViewBindings.findChildViewById(rootView, id);
      if (vtdCalories == null) {
        break missingId;
      }

      id = R.id.vtdCompName;
      TextView vtdCompName = ViewBindings.findChildViewById(rootView, id);
      if (vtdCompName == null) {
        break missingId;
      }

      id = R.id.vtdDate;
      TextView vtdDate = ViewBindings.findChildViewById(rootView, id);
      if (vtdDate == null) {
        break missingId;
      }

      id = R.id.vtdExer;
      TextView vtdExer = ViewBindings.findChildViewById(rootView, id);
      if (vtdExer == null) {
        break missingId;
      }

      id = R.id.vtdLen;
      TextView vtdLen = ViewBindings.findChildViewById(rootView, id);
      if (vtdLen == null) {
        break missingId;
      }

      id = R.id.vtdViewActivitys;
      RecyclerView vtdViewActivitys = ViewBindings.findChildViewById(rootView, id);
      if (vtdViewActivitys == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new ActivityViewTrainDoneBinding((LinearLayout) rootView, avtdToolbar, vtdCalories,
          vtdCompName, vtdDate, vtdExer, vtdLen, vtdViewActivitys);
    }
    // The id is turned into its package:type/entry name so the error tells which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
