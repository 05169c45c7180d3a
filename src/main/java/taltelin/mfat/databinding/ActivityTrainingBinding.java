/*
 * Gives typed, non-null access to the views of the activity_training layout, including a
 * PlayerView and a TrainProgress view, through one object. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by R.id in a fixed order and calls
 * the private constructor only when every lookup succeeds. The root is kept as a plain View, so
 * bind accepts a root of any class without a cast and getRoot returns View.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mfat.R;
import taltelin.mfat.helpers.TrainProgress;

public final class ActivityTrainingBinding implements ViewBinding {
  /**
   * Typed as View, so a root of any class is accepted. Callers that need methods of the root's
   * actual layout class must cast it themselves.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is final and set once by the constructor. bind throws before constructing
   * when a view is missing, so no field is null on a returned binding.
   */
  @NonNull
  public final TextView tCalory;

  @NonNull
  public final TableLayout tData;

  @NonNull
  public final ImageView tExerciseInfo;

  @NonNull
  public final ImageView tExit;

  @NonNull
  public final ImageView tNext;

  @NonNull
  public final ImageView tPause;

  /**
   * Looked up like any other view. The view inflated with this ID must be an instance of
   * TrainProgress; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TrainProgress tProgressView;

  @NonNull
  public final RelativeLayout tProgressViewL;

  @NonNull
  public final TextView tSides;

  @NonNull
  public final ImageView tSound;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final LinearLayout tTimeBar;

  @NonNull
  public final TextView tTimeFrom;

  @NonNull
  public final TextView tTimeOstalos;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final RelativeLayout tTop;

  @NonNull
  public final TextView tTrFrom;

  @NonNull
  public final PlayerView tVideo;

  @NonNull
  public final RelativeLayout tVideoLayout;

  @NonNull
  public final ImageView tVideoPhoto;

  /**
   * Private; bind is the only caller, and the constructor stores the arguments without checking
   * them.
   */
  private ActivityTrainingBinding(@NonNull View rootView, @NonNull TextView tCalory,
      @NonNull TableLayout tData, @NonNull ImageView tExerciseInfo, @NonNull ImageView tExit,
      @NonNull ImageView tNext, @NonNull ImageView tPause, @NonNull TrainProgress tProgressView,
      @NonNull RelativeLayout tProgressViewL, @NonNull TextView tSides, @NonNull ImageView tSound,
      @NonNull TextView tStatus, @NonNull TextView tTime, @NonNull LinearLayout tTimeBar,
      @NonNull TextView tTimeFrom, @NonNull TextView tTimeOstalos, @NonNull TextView tTitle,
      @NonNull RelativeLayout tTop, @NonNull TextView tTrFrom, @NonNull PlayerView tVideo,
      @NonNull RelativeLayout tVideoLayout, @NonNull ImageView tVideoPhoto) {
    this.rootView = rootView;
    this.tCalory = tCalory;
    this.tData = tData;
    this.tExerciseInfo = tExerciseInfo;
    this.tExit = tExit;
    this.tNext = tNext;
    this.tPause = tPause;
    this.tProgressView = tProgressView;
    this.tProgressViewL = tProgressViewL;
    this.tSides = tSides;
    this.tSound = tSound;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTimeBar = tTimeBar;
    this.tTimeFrom = tTimeFrom;
    this.tTimeOstalos = tTimeOstalos;
    this.tTitle = tTitle;
    this.tTop = tTop;
    this.tTrFrom = tTrFrom;
    this.tVideo = tVideo;
    this.tVideoLayout = tVideoLayout;
    this.tVideoPhoto = tVideoPhoto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given parent layout params. The
   * caller must place it, for example via setContentView(getRoot()).
   */
  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout's own root. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check lands after this block with id still naming the lookup that
    // failed. The return inside is reached only after all twenty-one lookups succeed.
    missingId: {
      // id is assigned before each lookup, and the lookups stop at the first null, so only the
      // earliest missing ID in this order is reported.
      id = R.id.tCalory;
      TextView tCalory = ViewBindings.findChildViewById(rootView, id);
      if (tCalory == null) {
        break missingId;
      }

      id = R.id.tData;
      TableLayout tData = ViewBindings.findChildViewById(rootView, id);
      if (tData == null) {
        break missingId;
      }

      id = R.id.tExerciseInfo;
      ImageView tExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tExerciseInfo == null) {
        break missingId;
      }

      id = R.id.tExit;
      ImageView tExit = ViewBindings.findChildViewById(rootView, id);
      if (tExit == null) {
        break missingId;
      }

      id = R.id.tNext;
      ImageView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.tPause;
      ImageView tPause = ViewBindings.findChildViewById(rootView, id);
      if (tPause == null) {
        break missingId;
      }

      id = R.id.tProgressView;
      TrainProgress tProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tProgressView == null) {
        break missingId;
      }

      id = R.id.tProgressViewL;
      RelativeLayout tProgressViewL = ViewBindings.findChildViewById(rootView, id);
      if (tProgressViewL == null) {
        break missingId;
      }

      id = R.id.tSides;
      TextView tSides = ViewBindings.findChildViewById(rootView, id);
      if (tSides == null) {
        break missingId;
      }

      id = R.id.tSound;
      ImageView tSound = ViewBindings.findChildViewById(rootView, id);
      if (tSound == null) {
        break missingId;
      }

      id = R.id.tStatus;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.tTime;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.tTimeBar;
      LinearLayout tTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (tTimeBar == null) {
        break missingId;
      }

      id = R.id.tTimeFrom;
      TextView tTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTimeFrom == null) {
        break missingId;
      }

      id = R.id.tTimeOstalos;
      TextView tTimeOstalos = ViewBindings.findChildViewById(rootView, id);
      if (tTimeOstalos == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tTop;
      RelativeLayout tTop = ViewBindings.findChildViewById(rootView, id);
      if (tTop == null) {
        break missingId;
      }

      id = R.id.tTrFrom;
      TextView tTrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTrFrom == null) {
        break missingId;
      }

      id = R.id.tVideo;
      // Only the PlayerView widget is bound; no player is attached to it here, so the caller must
      // supply one before anything plays.
      PlayerView tVideo = ViewBindings.findChildViewById(rootView, id);
      if (tVideo == null) {
        break missingId;
      }

      id = R.id.tVideoLayout;
      RelativeLayout tVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tVideoLayout == null) {
        break missingId;
      }

      id = R.id.tVideoPhoto;
      ImageView tVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tVideoPhoto == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share the
      // TextView, ImageView or RelativeLayout type, so a swap would still compile and bind the
      // wrong view.
      return new ActivityTrainingBinding(rootView, tCalory, tData, tExerciseInfo, tExit, tNext,
          tPause, tProgressView, tProgressViewL, tSides, tSound, tStatus, tTime, tTimeBar, tTimeFrom,
          tTimeOstalos, tTitle, tTop, tTrFrom, tVideo, tVideoLayout, tVideoPhoto);
    }
    // Example: with no view of ID tSound, the checks pass tCalory through tSides and leave id at
    // R.id.tSound. The message then ends with its full resource name, of the form
    // package:id/tSound.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned, which matches the
    // @NonNull markings on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
