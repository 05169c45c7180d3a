/*
 * Binds the activity_view_complex layout's views to typed fields. inflate builds the views from
 * the layout and adds the root to parent only when asked, then hands the root to bind. bind can
 * also take a view that is already inflated: it looks up seven required children by id in a fixed
 * order. It then passes them with the root to the private constructor, so each public field is set
 * once and is non-null from then on. getRoot gives the caller the root to use as the activity's
 * content view.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

/**
 * Holds the views of the activity_view_complex layout (ViewComplex): the toolbar, the workout
 * count and progress in avcTopBar, the workout list, and the empty state avcNoTrain with its add
 * button avcNew.
 */
public final class ActivityViewComplexBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot, while the other fields are views found under
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avcDays;

  @NonNull
  public final ListView avcList;

  @NonNull
  public final Button avcNew;

  @NonNull
  public final LinearLayout avcNoTrain;

  @NonNull
  public final TextView avcProgress;

  @NonNull
  public final MaterialToolbar avcToolbar;

  @NonNull
  public final LinearLayout avcTopBar;

  /**
   * Being private, this is reached only from bind, after every view has been found.
   */
  private ActivityViewComplexBinding(@NonNull LinearLayout rootView, @NonNull TextView avcDays,
      @NonNull ListView avcList, @NonNull Button avcNew, @NonNull LinearLayout avcNoTrain,
      @NonNull TextView avcProgress, @NonNull MaterialToolbar avcToolbar,
      @NonNull LinearLayout avcTopBar) {
    this.rootView = rootView;
    this.avcDays = avcDays;
    this.avcList = avcList;
    this.avcNew = avcNew;
    this.avcNoTrain = avcNoTrain;
    this.avcProgress = avcProgress;
    this.avcToolbar = avcToolbar;
    this.avcTopBar = avcTopBar;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): the root gets no parent for its layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the root view itself comes back and parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_view_complex, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewComplexBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    // For example, if avcDays and avcList are found but avcNew is absent, id still holds
    // R.id.avcNew when the break skips the return, so the message names avcNew.
    missingId: {
      id = R.id.avcDays;
      TextView avcDays = ViewBindings.findChildViewById(rootView, id);
      if (avcDays == null) {
        break missingId;
      }

      id = R.id.avcList;
      ListView avcList = ViewBindings.findChildViewById(rootView, id);
      if (avcList == null) {
        break missingId;
      }

      id = R.id.avcNew;
      Button avcNew = ViewBindings.findChildViewById(rootView, id);
      if (avcNew == null) {
        break missingId;
      }

      id = R.id.avcNoTrain;
      LinearLayout avcNoTrain = ViewBindings.findChildViewById(rootView, id);
      if (avcNoTrain == null) {
        break missingId;
      }

      id = R.id.avcProgress;
      TextView avcProgress = ViewBindings.findChildViewById(rootView, id);
      if (avcProgress == null) {
        break missingId;
      }

      id = R.id.avcToolbar;
      MaterialToolbar avcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avcToolbar == null) {
        break missingId;
      }

      id = R.id.avcTopBar;
      LinearLayout avcTopBar = ViewBindings.findChildViewById(rootView, id);
      if (avcTopBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout rooted in another type fails here with
      // ClassCastException.
      return new ActivityViewComplexBinding((LinearLayout) rootView, avcDays, avcList, avcNew,
          avcNoTrain, avcProgress, avcToolbar, avcTopBar);
    }
    // getResourceName returns the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
