/*
 * Gives typed, non-null access to the views of the activity_train_start layout through one object.
 * Callers either use an inflate overload, which inflates the layout and hands its root to bind, or
 * call bind directly on a root view they already have. bind looks up each child by its R.id in a
 * fixed order. Only when every lookup succeeds does it call the private constructor, which stores
 * the views in final fields. getRoot then returns the ConstraintLayout given to bind, so the
 * caller can set it as content or add it to a hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityTrainStartBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that type. If the layout's root
   * is another class, bind throws ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a view that bind
   * found by ID. bind throws rather than build the binding when any view is absent, so no field of
   * a returned binding is null.
   */
  @NonNull
  public final AppBarLayout atsAppBar;

  @NonNull
  public final LinearLayout atsBg;

  @NonNull
  public final MaterialToolbar atsToolbar;

  @NonNull
  public final ImageView atsWarmUp;

  @NonNull
  public final LinearLayout atsWarmUpL;

  @NonNull
  public final TextView stActNum;

  @NonNull
  public final TextView stCalories;

  @NonNull
  public final TextView stCircles;

  @NonNull
  public final LinearLayout stCirclesL;

  @NonNull
  public final ImageView stCirclesMinus;

  @NonNull
  public final ImageView stCirclesPlus;

  @NonNull
  public final TextView stDo;

  @NonNull
  public final LinearLayout stDoL;

  @NonNull
  public final ImageView stDoMinus;

  @NonNull
  public final ImageView stDoPlus;

  @NonNull
  public final TextView stEditExercises;

  @NonNull
  public final ImageView stEditExercisesLock;

  @NonNull
  public final RecyclerView stExercisesImgs;

  @NonNull
  public final ImageView stHard;

  @NonNull
  public final LinearLayout stHardL;

  @NonNull
  public final ImageView stHardMinus;

  @NonNull
  public final ImageView stHardPlus;

  @NonNull
  public final ImageView stHardWorkout;

  @NonNull
  public final TextView stLength;

  @NonNull
  public final TextView stPrepare;

  @NonNull
  public final ImageView stPrepareMinus;

  @NonNull
  public final ImageView stPreparePlus;

  @NonNull
  public final TextView stProgram;

  @NonNull
  public final TextView stRest;

  @NonNull
  public final ImageView stRestMinus;

  @NonNull
  public final ImageView stRestPlus;

  @NonNull
  public final Button stStart;

  @NonNull
  public final LinearLayout stStartL;

  @NonNull
  public final Button stStartStart;

  /**
   * Private, so bind is the only way to get an instance. It copies each argument into the field of
   * the same name and does no lookup or check of its own, relying on bind to have rejected nulls.
   */
  private ActivityTrainStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout atsAppBar, @NonNull LinearLayout atsBg,
      @NonNull MaterialToolbar atsToolbar, @NonNull ImageView atsWarmUp,
      @NonNull LinearLayout atsWarmUpL, @NonNull TextView stActNum, @NonNull TextView stCalories,
      @NonNull TextView stCircles, @NonNull LinearLayout stCirclesL, @NonNull ImageView stCirclesMinus,
      @NonNull ImageView stCirclesPlus, @NonNull TextView stDo, @NonNull LinearLayout stDoL,
      @NonNull ImageView stDoMinus, @NonNull ImageView stDoPlus, @NonNull TextView stEditExercises,
      @NonNull ImageView stEditExercisesLock, @NonNull RecyclerView stExercisesImgs,
      @NonNull ImageView stHard, @NonNull LinearLayout stHardL, @NonNull ImageView stHardMinus,
      @NonNull ImageView stHardPlus, @NonNull ImageView stHardWorkout, @NonNull TextView stLength,
      @NonNull TextView stPrepare, @NonNull ImageView stPrepareMinus,
      @NonNull ImageView stPreparePlus, @NonNull TextView stProgram, @NonNull TextView stRest,
      @NonNull ImageView stRestMinus, @NonNull ImageView stRestPlus, @NonNull Button stStart,
      @NonNull LinearLayout stStartL, @NonNull Button stStartStart) {
    this.rootView = rootView;
    this.atsAppBar = atsAppBar;
    this.atsBg = atsBg;
    this.atsToolbar = atsToolbar;
    this.atsWarmUp = atsWarmUp;
    this.atsWarmUpL = atsWarmUpL;
    this.stActNum = stActNum;
    this.stCalories = stCalories;
    this.stCircles = stCircles;
    this.stCirclesL = stCirclesL;
    this.stCirclesMinus = stCirclesMinus;
    this.stCirclesPlus = stCirclesPlus;
    this.stDo = stDo;
    this.stDoL = stDoL;
    this.stDoMinus = stDoMinus;
    this.stDoPlus = stDoPlus;
    this.stEditExercises = stEditExercises;
    this.stEditExercisesLock = stEditExercisesLock;
    this.stExercisesImgs = stExercisesImgs;
    this.stHard = stHard;
    this.stHardL = stHardL;
    this.stHardMinus = stHardMinus;
    this.stHardPlus = stHardPlus;
    this.stHardWorkout = stHardWorkout;
    this.stLength = stLength;
    this.stPrepare = stPrepare;
    this.stPrepareMinus = stPrepareMinus;
    this.stPreparePlus = stPreparePlus;
    this.stProgram = stProgram;
    this.stRest = stRest;
    this.stRestMinus = stRestMinus;
    this.stRestPlus = stRestPlus;
    this.stStart = stStart;
    this.stStartL = stStartL;
    this.stStartStart = stStartStart;
  }

  /**
   * Returns the same view object that was given to bind, so changes made through it show in the
   * displayed layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller must place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityTrainStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when the caller asked to attach. Passing parent still lets
    // the inflater build layout params for it, and adding is done separately below, so the view
    // handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_train_start, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it; a
    // null parent with true ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code with break
    // missingId. The return inside is reached only after all thirty-four lookups succeed. The
    // label and the later local string share a name without clashing, since Java keeps labels and
    // variables apart.
    missingId: {
      // id is assigned before each lookup, so on any break it still holds the ID that was not
      // found. The lookups run in a fixed order and stop at the first absence, so only the
      // earliest missing ID is reported even if several are missing.
      id = R.id.atsAppBar;
      // findChildViewById searches below rootView for the ID and returns null when nothing
      // matches. Its result is cast to the declared type at assignment, so a view with this ID but
      // of another class throws ClassCastException instead of reaching the null check.
      AppBarLayout atsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (atsAppBar == null) {
        break missingId;
      }

      id = R.id.atsBg;
      LinearLayout atsBg = ViewBindings.findChildViewById(rootView, id);
      if (atsBg == null) {
        break missingId;
      }

      id = R.id.atsToolbar;
      MaterialToolbar atsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atsToolbar == null) {
        break missingId;
      }

      id = R.id.atsWarmUp;
      ImageView atsWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (atsWarmUp == null) {
        break missingId;
      }

      id = R.id.atsWarmUpL;
      LinearLayout atsWarmUpL = ViewBindings.findChildViewById(rootView, id);
      if (atsWarmUpL == null) {
        break missingId;
      }

      id = R.id.stActNum;
      TextView stActNum = ViewBindings.findChildViewById(rootView, id);
      if (stActNum == null) {
        break missingId;
      }

      id = R.id.stCalories;
      TextView stCalories = ViewBindings.findChildViewById(rootView, id);
      if (stCalories == null) {
        break missingId;
      }

      id = R.id.stCircles;
      TextView stCircles = ViewBindings.findChildViewById(rootView, id);
      if (stCircles == null) {
        break missingId;
      }

      id = R.id.stCirclesL;
      LinearLayout stCirclesL = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesL == null) {
        break missingId;
      }

      id = R.id.stCirclesMinus;
      ImageView stCirclesMinus = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesMinus == null) {
        break missingId;
      }

      id = R.id.stCirclesPlus;
      ImageView stCirclesPlus = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesPlus == null) {
        break missingId;
      }

      id = R.id.stDo;
      TextView stDo = ViewBindings.findChildViewById(rootView, id);
      if (stDo == null) {
        break missingId;
      }

      id = R.id.stDoL;
      LinearLayout stDoL = ViewBindings.findChildViewById(rootView, id);
      if (stDoL == null) {
        break missingId;
      }

      id = R.id.stDoMinus;
      ImageView stDoMinus = ViewBindings.findChildViewById(rootView, id);
      if (stDoMinus == null) {
        break missingId;
      }

      id = R.id.stDoPlus;
      ImageView stDoPlus = ViewBindings.findChildViewById(rootView, id);
      if (stDoPlus == null) {
        break missingId;
      }

      id = R.id.stEditExercises;
      TextView stEditExercises = ViewBindings.findChildViewById(rootView, id);
      if (stEditExercises == null) {
        break missingId;
      }

      id = R.id.stEditExercisesLock;
      ImageView stEditExercisesLock = ViewBindings.findChildViewById(rootView, id);
      if (stEditExercisesLock == null) {
        break missingId;
      }

      id = R.id.stExercisesImgs;
      // Only the RecyclerView itself is bound here; this class sets no adapter on it, so it shows
      // no items until the caller supplies one.
      RecyclerView stExercisesImgs = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesImgs == null) {
        break missingId;
      }

      id = R.id.stHard;
      ImageView stHard = ViewBindings.findChildViewById(rootView, id);
      if (stHard == null) {
        break missingId;
      }

      id = R.id.stHardL;
      LinearLayout stHardL = ViewBindings.findChildViewById(rootView, id);
      if (stHardL == null) {
        break missingId;
      }

      id = R.id.stHardMinus;
      ImageView stHardMinus = ViewBindings.findChildViewById(rootView, id);
      if (stHardMinus == null) {
        break missingId;
      }

      id = R.id.stHardPlus;
      ImageView stHardPlus = ViewBindings.findChildViewById(rootView, id);
      if (stHardPlus == null) {
        break missingId;
      }

      id = R.id.stHardWorkout;
      ImageView stHardWorkout = ViewBindings.findChildViewById(rootView, id);
      if (stHardWorkout == null) {
        break missingId;
      }

      id = R.id.stLength;
      TextView stLength = ViewBindings.findChildViewById(rootView, id);
      if (stLength == null) {
        break missingId;
      }

      id = R.id.stPrepare;
      TextView stPrepare = ViewBindings.findChildViewById(rootView, id);
      if (stPrepare == null) {
        break missingId;
      }

      id = R.id.stPrepareMinus;
      ImageView stPrepareMinus = ViewBindings.findChildViewById(rootView, id);
      if (stPrepareMinus == null) {
        break missingId;
      }

      id = R.id.stPreparePlus;
      ImageView stPreparePlus = ViewBindings.findChildViewById(rootView, id);
      if (stPreparePlus == null) {
        break missingId;
      }

      id = R.id.stProgram;
      TextView stProgram = ViewBindings.findChildViewById(rootView, id);
      if (stProgram == null) {
        break missingId;
      }

      id = R.id.stRest;
      TextView stRest = ViewBindings.findChildViewById(rootView, id);
      if (stRest == null) {
        break missingId;
      }

      id = R.id.stRestMinus;
      ImageView stRestMinus = ViewBindings.findChildViewById(rootView, id);
      if (stRestMinus == null) {
        break missingId;
      }

      id = R.id.stRestPlus;
      ImageView stRestPlus = ViewBindings.findChildViewById(rootView, id);
      if (stRestPlus == null) {
        break missingId;
      }

      id = R.id.stStart;
      Button stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.stStartL;
      LinearLayout stStartL = ViewBindings.findChildViewById(rootView, id);
      if (stStartL == null) {
        break missingId;
      }

      id = R.id.stStartStart;
      Button stStartStart = ViewBindings.findChildViewById(rootView, id);
      if (stStartStart == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the ImageView and LinearLayout fields, so a swap would still compile and
      // bind the wrong view.
      return new ActivityTrainStartBinding((ConstraintLayout) rootView, atsAppBar, atsBg, atsToolbar,
          atsWarmUp, atsWarmUpL, stActNum, stCalories, stCircles, stCirclesL, stCirclesMinus,
          stCirclesPlus, stDo, stDoL, stDoMinus, stDoPlus, stEditExercises, stEditExercisesLock,
          stExercisesImgs, stHard, stHardL, stHardMinus, stHardPlus, stHardWorkout, stLength,
          stPrepare, stPrepareMinus, stPreparePlus, stProgram, stRest, stRestMinus, stRestPlus,
          stStart, stStartL, stStartStart);
    }
    // Example: if the layout had no view with ID stDoL, the checks pass atsAppBar through stDo and
    // then break with id set to R.id.stDoL. getResourceName then turns it into a name of the form
    // package:id/stDoL for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a null field is never returned, which keeps the @NonNull
    // marking on every public field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
