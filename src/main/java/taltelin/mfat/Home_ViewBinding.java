/*
 * Connects a Home object to the views inside a supplied root view: the constructor finds each
 * required view by id, casts it and stores it in a field of Home, and for eight of those views
 * installs a click listener that forwards to Home.onViewClicked. unbind reverses this by nulling
 * those fields, detaching the listeners and forgetting the target. The constructor must run first
 * and unbind at most once afterwards; a second unbind throws.
 */
package taltelin.mfat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taltelin.mfat.helpers.tprogressbar.MainProgress;

/**
 * Implements ButterKnife's Unbinder so the caller can hold this object and call unbind when the
 * views should be released.
 */
public class Home_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private Home target;

  /**
   * Each ...ClickTarget field keeps the exact View that received a listener, so unbind can clear
   * that listener later without looking the id up again.
   */
  private View fhViewClickTarget;

  private View fhStartClickTarget;

  private View fhAlbumClickTarget;

  private View fhCurrentWeightClickTarget;

  private View fhCurrentWeightTClickTarget;

  private View fhTargetWeightClickTarget;

  private View fhTargetWeightTClickTarget;

  private View fhAddMeasurementClickTarget;

  /**
   * There is no single-argument form, so the caller must pass a root that contains every id below;
   * a missing id or a view of the wrong class makes the ButterKnife lookup throw, naming the field
   * in the message.
   */
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    // Reused for every view that gets a listener, since the raw View is needed both for the cast
    // and for the click-target field.
    View view;
    // Lookup order here does not matter; each line is an independent search in source and writes
    // only its own field.
    target.fhName = Utils.findRequiredViewAsType(source, R.id.fhName, "field 'fhName'", TextView.class);
    target.fhIcon = Utils.findRequiredViewAsType(source, R.id.fhIcon, "field 'fhIcon'", ImageView.class);
    target.fhDays = Utils.findRequiredViewAsType(source, R.id.fhDays, "field 'fhDays'", TextView.class);
    target.fhHard = Utils.findRequiredViewAsType(source, R.id.fhHard, "field 'fhHard'", ImageView.class);
    target.fhHardL = Utils.findRequiredViewAsType(source, R.id.fhHardL, "field 'fhHardL'", LinearLayout.class);
    target.fhHardT = Utils.findRequiredViewAsType(source, R.id.fhHardT, "field 'fhHardT'", TextView.class);
    target.fhProgressT = Utils.findRequiredViewAsType(source, R.id.fhProgressT, "field 'fhProgressT'", TextView.class);
    target.fhProgress = Utils.findRequiredViewAsType(source, R.id.fhProgress, "field 'fhProgress'", ProgressBar.class);
    target.fhProgressL = Utils.findRequiredViewAsType(source, R.id.fhProgressL, "field 'fhProgressL'", RelativeLayout.class);
    target.fhLL = Utils.findRequiredViewAsType(source, R.id.fhLL, "field 'fhLL'", RelativeLayout.class);
    target.fhaIcon = Utils.findRequiredViewAsType(source, R.id.fhaIcon, "field 'fhaIcon'", ImageView.class);
    target.fhaName = Utils.findRequiredViewAsType(source, R.id.fhaName, "field 'fhaName'", TextView.class);
    target.fhaText = Utils.findRequiredViewAsType(source, R.id.fhaText, "field 'fhaText'", TextView.class);
    target.fhaLL = Utils.findRequiredViewAsType(source, R.id.fhaLL, "field 'fhaLL'", CardView.class);
    target.fhNameA = Utils.findRequiredViewAsType(source, R.id.fhNameA, "field 'fhNameA'", TextView.class);
    // The description string names both the field and onViewClicked, so a lookup failure reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.fhView, "field 'fhView' and method 'onViewClicked'");
    // castView checks that the found view really is a Button before it is assigned, and throws
    // otherwise.
    target.fhView = Utils.castView(view, R.id.fhView, "field 'fhView'", Button.class);
    fhViewClickTarget = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a repeat click arriving
    // before its posted re-enable runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one handler in Home serves all eight views and
        // receives which one was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhStart, "field 'fhStart' and method 'onViewClicked'");
    target.fhStart = Utils.castView(view, R.id.fhStart, "field 'fhStart'", LinearLayout.class);
    fhStartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhAlbum, "field 'fhAlbum' and method 'onViewClicked'");
    target.fhAlbum = Utils.castView(view, R.id.fhAlbum, "field 'fhAlbum'", CardView.class);
    fhAlbumClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhCurrentWeight, "field 'fhCurrentWeight' and method 'onViewClicked'");
    target.fhCurrentWeight = Utils.castView(view, R.id.fhCurrentWeight, "field 'fhCurrentWeight'", TextView.class);
    fhCurrentWeightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhCurrentWeightT, "field 'fhCurrentWeightT' and method 'onViewClicked'");
    target.fhCurrentWeightT = Utils.castView(view, R.id.fhCurrentWeightT, "field 'fhCurrentWeightT'", TextView.class);
    fhCurrentWeightTClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fhTargetWeight, "field 'fhTargetWeight' and method 'onViewClicked'");
    target.fhTargetWeight = Utils.castView(view, R.id.fhTargetWeight, "field 'fhTargetWeight'", TextView.class);
    fhTargetWeightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fhWeightProgress = Utils.findRequiredViewAsType(source, R.id.fhWeightProgress, "field 'fhWeightProgress'", MainProgress.class);
    target.mainCustomI = Utils.findRequiredViewAsType(source, R.id.mainCustomI, "field 'mainCustomI'", ImageView.class);
    target.mainCustomT = Utils.findRequiredViewAsType(source, R.id.mainCustomT, "field 'mainCustomT'", TextView.class);
    target.mvFastWorkout = Utils.findRequiredViewAsType(source, R.id.mvFastWorkout, "field 'mvFastWorkout'", LinearLayout.class);
    target.fhweightTitle = Utils.findRequiredViewAsType(source, R.id.fhweightTitle, "field 'fhweightTitle'", TextView.class);
    target.fhWeightLeft = Utils.findRequiredViewAsType(source, R.id.fhWeightLeft, "field 'fhWeightLeft'", TextView.class);
    target.fhHips = Utils.findRequiredViewAsType(source, R.id.fhHips, "field 'fhHips'", TextView.class);
    target.fhChest = Utils.findRequiredViewAsType(source, R.id.fhChest, "field 'fhChest'", TextView.class);
    target.fhWaist = Utils.findRequiredViewAsType(source, R.id.fhWaist, "field 'fhWaist'", TextView.class);
    target.fhWomen = Utils.findRequiredViewAsType(source, R.id.fhWomen, "field 'fhWomen'", ImageView.class);
    target.fhaMedla = Utils.findRequiredViewAsType(source, R.id.fhaMedla, "field 'fhaMedla'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fhTargetWeightT, "field 'fhTargetWeightT' and method 'onViewClicked'");
    target.fhTargetWeightT = Utils.castView(view, R.id.fhTargetWeightT, "field 'fhTargetWeightT'", TextView.class);
    fhTargetWeightTClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fhParametersDataNo = Utils.findRequiredViewAsType(source, R.id.fhParametersDataNo, "field 'fhParametersDataNo'", TextView.class);
    // fhAddMeasurement is the last of the eight listener-bearing views; with fhView, fhStart,
    // fhAlbum and the four weight views it makes up the set whose listeners unbind removes.
    view = Utils.findRequiredView(source, R.id.fhAddMeasurement, "field 'fhAddMeasurement' and method 'onViewClicked'");
    target.fhAddMeasurement = Utils.castView(view, R.id.fhAddMeasurement, "field 'fhAddMeasurement'", LinearLayout.class);
    fhAddMeasurementClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fhAlbumImage = Utils.findRequiredViewAsType(source, R.id.fhAlbumImage, "field 'fhAlbumImage'", ImageView.class);
    target.fhStack = Utils.findRequiredViewAsType(source, R.id.fhStack, "field 'fhStack'", LinearLayout.class);
  }

  /**
   * Releases the bindings: first swaps out the target, then nulls every view field on it, then
   * detaches each listener and drops the stored views.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field so the rest of the method can still
    // write to it.
    Home target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // repeating the work on the already nulled click-target fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view hierarchy be collected even if the Home object lives on;
    // any later use of these fields in Home would hit null.
    target.fhName = null;
    target.fhIcon = null;
    target.fhDays = null;
    target.fhHard = null;
    target.fhHardL = null;
    target.fhHardT = null;
    target.fhProgressT = null;
    target.fhProgress = null;
    target.fhProgressL = null;
    target.fhLL = null;
    target.fhaIcon = null;
    target.fhaName = null;
    target.fhaText = null;
    target.fhaLL = null;
    target.fhNameA = null;
    target.fhView = null;
    target.fhStart = null;
    target.fhAlbum = null;
    target.fhCurrentWeight = null;
    target.fhCurrentWeightT = null;
    target.fhTargetWeight = null;
    target.fhWeightProgress = null;
    target.mainCustomI = null;
    target.mainCustomT = null;
    target.mvFastWorkout = null;
    target.fhweightTitle = null;
    target.fhWeightLeft = null;
    target.fhHips = null;
    target.fhChest = null;
    target.fhWaist = null;
    target.fhWomen = null;
    target.fhaMedla = null;
    target.fhTargetWeightT = null;
    target.fhParametersDataNo = null;
    target.fhAddMeasurement = null;
    target.fhAlbumImage = null;
    target.fhStack = null;

    // Removing the listener matters because each anonymous listener captured the final target
    // parameter, so a view that outlives the binding would otherwise keep Home reachable and could
    // still call onViewClicked.
    fhViewClickTarget.setOnClickListener(null);
    fhViewClickTarget = null;
    fhStartClickTarget.setOnClickListener(null);
    fhStartClickTarget = null;
    fhAlbumClickTarget.setOnClickListener(null);
    fhAlbumClickTarget = null;
    fhCurrentWeightClickTarget.setOnClickListener(null);
    fhCurrentWeightClickTarget = null;
    fhCurrentWeightTClickTarget.setOnClickListener(null);
    fhCurrentWeightTClickTarget = null;
    fhTargetWeightClickTarget.setOnClickListener(null);
    fhTargetWeightClickTarget = null;
    fhTargetWeightTClickTarget.setOnClickListener(null);
    fhTargetWeightTClickTarget = null;
    fhAddMeasurementClickTarget.setOnClickListener(null);
    fhAddMeasurementClickTarget = null;
  }
}
