/*
 * Holds typed references to the views of the fragment_statistics layout so callers need not look
 * them up by id. A caller either inflates the layout through one of the two inflate overloads or
 * wraps an already inflated tree with bind. Both paths end in bind, which finds each required
 * child, stops with the resource name of the first one it cannot find, and otherwise hands all of
 * them to the private constructor. The object only stores these views, and its final fields never
 * change after construction.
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

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.github.mikephil.charting.charts.LineChart;

import taltelin.mfat.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the passed root to ScrollView, so the layout's root must be a
   * ScrollView or binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NativeAdViewNewsFeed fsAds;

  @NonNull
  public final LinearLayout fsAdsL;

  @NonNull
  public final TextView fsChartsSettings;

  @NonNull
  public final LinearLayout fsData;

  /**
   * Same object as rootView, because bind fills it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ScrollView fsScrollView;

  @NonNull
  public final TextView stCalories;

  @NonNull
  public final ImageView stCaloriesI;

  /**
   * The four line charts are each declared next to a LinearLayout field, and bind requires all
   * eight of these views to be present.
   */
  @NonNull
  public final LineChart stChart1;

  @NonNull
  public final LinearLayout stChart1L;

  @NonNull
  public final LineChart stChart2;

  @NonNull
  public final LinearLayout stChart2L;

  @NonNull
  public final LineChart stChart3;

  @NonNull
  public final LinearLayout stChart3L;

  @NonNull
  public final LineChart stChart4;

  @NonNull
  public final LinearLayout stChart4L;

  @NonNull
  public final TextView stTime;

  @NonNull
  public final ImageView stTimeI;

  @NonNull
  public final TextView stWorkouts;

  @NonNull
  public final ImageView stWorkoutsI;

  /**
   * Private, so instances come only from bind, which has already resolved every one of the twenty
   * references before passing them in.
   */
  private FragmentStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull NativeAdViewNewsFeed fsAds, @NonNull LinearLayout fsAdsL,
      @NonNull TextView fsChartsSettings, @NonNull LinearLayout fsData,
      @NonNull ScrollView fsScrollView, @NonNull TextView stCalories,
      @NonNull ImageView stCaloriesI, @NonNull LineChart stChart1,
      @NonNull LinearLayout stChart1L, @NonNull LineChart stChart2,
      @NonNull LinearLayout stChart2L, @NonNull LineChart stChart3,
      @NonNull LinearLayout stChart3L, @NonNull LineChart stChart4,
      @NonNull LinearLayout stChart4L, @NonNull TextView stTime, @NonNull ImageView stTimeI,
      @NonNull TextView stWorkouts, @NonNull ImageView stWorkoutsI) {
    this.rootView = rootView;
    this.fsAds = fsAds;
    this.fsAdsL = fsAdsL;
    this.fsChartsSettings = fsChartsSettings;
    this.fsData = fsData;
    this.fsScrollView = fsScrollView;
    this.stCalories = stCalories;
    this.stCaloriesI = stCaloriesI;
    this.stChart1 = stChart1;
    this.stChart1L = stChart1L;
    this.stChart2 = stChart2;
    this.stChart2L = stChart2L;
    this.stChart3 = stChart3;
    this.stChart3L = stChart3L;
    this.stChart4 = stChart4;
    this.stChart4L = stChart4L;
    this.stTime = stTime;
    this.stTimeI = stTimeI;
    this.stWorkouts = stWorkouts;
    this.stWorkoutsI = stWorkoutsI;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached for a
   * caller that adds it itself.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while keeping it detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Runs eighteen lookups in a fixed order and sets id before each one, so a break leaves id at
   * the view that was not found; for example, if stChart2 is absent, the lookups through stChart1L
   * succeed and the error names stChart2's id.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.fsAds;
      NativeAdViewNewsFeed fsAds = ViewBindings.findChildViewById(rootView, id);
      if (fsAds == null) {
        break missingId;
      }

      id = R.id.fsAdsL;
      LinearLayout fsAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fsAdsL == null) {
        break missingId;
      }

      id = R.id.fsChartsSettings;
      TextView fsChartsSettings = ViewBindings.findChildViewById(rootView, id);
      if (fsChartsSettings == null) {
        break missingId;
      }

      id = R.id.fsData;
      LinearLayout fsData = ViewBindings.findChildViewById(rootView, id);
      if (fsData == null) {
        break missingId;
      }

      // This step has no null check and cannot break out; a root that is not a ScrollView throws
      // ClassCastException here instead.
      ScrollView fsScrollView = (ScrollView) rootView;

      id = R.id.stCalories;
      TextView stCalories = ViewBindings.findChildViewById(rootView, id);
      if (stCalories == null) {
        break missingId;
      }

      id = R.id.stCaloriesI;
      ImageView stCaloriesI = ViewBindings.findChildViewById(rootView, id);
      if (stCaloriesI == null) {
        break missingId;
      }

      id = R.id.stChart1;
      LineChart stChart1 = ViewBindings.findChildViewById(rootView, id);
      if (stChart1 == null) {
        break missingId;
      }

      id = R.id.stChart1L;
      LinearLayout stChart1L = ViewBindings.findChildViewById(rootView, id);
      if (stChart1L == null) {
        break missingId;
      }

      id = R.id.stChart2;
      LineChart stChart2 = ViewBindings.findChildViewById(rootView, id);
      if (stChart2 == null) {
        break missingId;
      }

      id = R.id.stChart2L;
      LinearLayout stChart2L = ViewBindings.findChildViewById(rootView, id);
      if (stChart2L == null) {
        break missingId;
      }

      id = R.id.stChart3;
      LineChart stChart3 = ViewBindings.findChildViewById(rootView, id);
      if (stChart3 == null) {
        break missingId;
      }

      id = R.id.stChart3L;
      LinearLayout stChart3L = ViewBindings.findChildViewById(rootView, id);
      if (stChart3L == null) {
        break missingId;
      }

      id = R.id.stChart4;
      LineChart stChart4 = ViewBindings.findChildViewById(rootView, id);
      if (stChart4 == null) {
        break missingId;
      }

      id = R.id.stChart4L;
      LinearLayout stChart4L = ViewBindings.findChildViewById(rootView, id);
      if (stChart4L == null) {
        break missingId;
      }

      id = R.id.stTime;
      TextView stTime = ViewBindings.findChildViewById(rootView, id);
      if (stTime == null) {
        break missingId;
      }

      id = R.id.stTimeI;
      ImageView stTimeI = ViewBindings.findChildViewById(rootView, id);
      if (stTimeI == null) {
        break missingId;
      }

      id = R.id.stWorkouts;
      TextView stWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (stWorkouts == null) {
        break missingId;
      }

      id = R.id.stWorkoutsI;
      ImageView stWorkoutsI = ViewBindings.findChildViewById(rootView, id);
      if (stWorkoutsI == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; rootView reaches the constructor
      // twice, as the root and as fsScrollView.
      return new FragmentStatisticsBinding((ScrollView) rootView, fsAds, fsAdsL, fsChartsSettings,
          fsData, fsScrollView, stCalories, stCaloriesI, stChart1, stChart1L, stChart2, stChart2L,
          stChart3, stChart3L, stChart4, stChart4L, stTime, stTimeI, stWorkouts, stWorkoutsI);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
