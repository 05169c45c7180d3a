/*
 * Ties the thirteen views of the fragment_exercise_viewer layout, including an ExoPlayer
 * PlayerView, to typed fields under a ScrollView root. Both inflate overloads end in bind, which
 * resolves each id in field declaration order. bind stops at the first id it cannot find and
 * throws naming it; otherwise it builds the binding in one call to the private constructor. The
 * fields are final, so the binding keeps the views found at bind time for its whole life.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import taltelin.mfat.R;

/**
 * Holds the views of the fragment_exercise_viewer layout (ExerciseViewer): the video view that
 * VideoPlayer drives or the photo, the name, side type, difficulty (aHard, driven by image level),
 * the time controls in fevTimes, the muscles and the description.
 */
public final class FragmentExerciseViewerBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it as a ScrollView so callers can use scroll methods without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aDescr;

  @NonNull
  public final ImageView aHard;

  @NonNull
  public final TextView aMuscles;

  @NonNull
  public final TextView aName;

  @NonNull
  public final TextView evHardType;

  @NonNull
  public final ImageView evIMG;

  @NonNull
  public final ImageView evType;

  @NonNull
  public final TextView evTypeText;

  @NonNull
  public final TextView fevMinus;

  @NonNull
  public final TextView fevPlus;

  @NonNull
  public final TextView fevTime;

  @NonNull
  public final LinearLayout fevTimes;

  /**
   * Typed as ExoPlayer's PlayerView; the binding only holds the view and sets no player on it.
   */
  @NonNull
  public final PlayerView fevVideo;

  /**
   * Private constructor, so instances come only from bind, after every argument has been checked
   * for null.
   */
  private FragmentExerciseViewerBinding(@NonNull ScrollView rootView, @NonNull TextView aDescr,
      @NonNull ImageView aHard, @NonNull TextView aMuscles, @NonNull TextView aName,
      @NonNull TextView evHardType, @NonNull ImageView evIMG, @NonNull ImageView evType,
      @NonNull TextView evTypeText, @NonNull TextView fevMinus, @NonNull TextView fevPlus,
      @NonNull TextView fevTime, @NonNull LinearLayout fevTimes, @NonNull PlayerView fevVideo) {
    this.rootView = rootView;
    this.aDescr = aDescr;
    this.aHard = aHard;
    this.aMuscles = aMuscles;
    this.aName = aName;
    this.evHardType = evHardType;
    this.evIMG = evIMG;
    this.evType = evType;
    this.evTypeText = evTypeText;
    this.fevMinus = fevMinus;
    this.fevPlus = fevPlus;
    this.fevTime = fevTime;
    this.fevTimes = fevTimes;
    this.fevVideo = fevVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and the view is added by addView below instead. A true
    // flag needs a non-null parent, since parent.addView would otherwise throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_exercise_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run against rootView's subtree. With thirteen checks, a layout that drops any one of
   * these ids cannot be bound at all, even if its other views exist.
   */
  @NonNull
  public static FragmentExerciseViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      id = R.id.aDescr;
      TextView aDescr = ViewBindings.findChildViewById(rootView, id);
      if (aDescr == null) {
        break missingId;
      }

      id = R.id.aHard;
      ImageView aHard = ViewBindings.findChildViewById(rootView, id);
      if (aHard == null) {
        break missingId;
      }

      id = R.id.aMuscles;
      TextView aMuscles = ViewBindings.findChildViewById(rootView, id);
      if (aMuscles == null) {
        break missingId;
      }

      id = R.id.aName;
      TextView aName = ViewBindings.findChildViewById(rootView, id);
      if (aName == null) {
        break missingId;
      }

      id = R.id.evHardType;
      TextView evHardType = ViewBindings.findChildViewById(rootView, id);
      if (evHardType == null) {
        break missingId;
      }

      id = R.id.evIMG;
      ImageView evIMG = ViewBindings.findChildViewById(rootView, id);
      if (evIMG == null) {
        break missingId;
      }

      id = R.id.evType;
      ImageView evType = ViewBindings.findChildViewById(rootView, id);
      if (evType == null) {
        break missingId;
      }

      id = R.id.evTypeText;
      TextView evTypeText = ViewBindings.findChildViewById(rootView, id);
      if (evTypeText == null) {
        break missingId;
      }

      id = R.id.fevMinus;
      TextView fevMinus = ViewBindings.findChildViewById(rootView, id);
      if (fevMinus == null) {
        break missingId;
      }

      id = R.id.fevPlus;
      TextView fevPlus = ViewBindings.findChildViewById(rootView, id);
      if (fevPlus == null) {
        break missingId;
      }

      id = R.id.fevTime;
      TextView fevTime = ViewBindings.findChildViewById(rootView, id);
      if (fevTime == null) {
        break missingId;
      }

      id = R.id.fevTimes;
      LinearLayout fevTimes = ViewBindings.findChildViewById(rootView, id);
      if (fevTimes == null) {
        break missingId;
      }

      id = R.id.fevVideo;
      // The match uses only the id, and the assignment to PlayerView fails with ClassCastException
      // if that id sits on a different view type.
      PlayerView fevVideo = ViewBindings.findChildViewById(rootView, id);
      if (fevVideo == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout rooted in another type fails here with
      // ClassCastException.
      return new FragmentExerciseViewerBinding((ScrollView) rootView, aDescr, aHard, aMuscles,
          aName, evHardType, evIMG, evType, evTypeText, fevMinus, fevPlus, fevTime, fevTimes,
          fevVideo);
    }
    // id still holds the value set just before the failing lookup, so for a missing fevTimes the
    // message ends in "id/fevTimes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
