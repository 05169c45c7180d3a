/*
 * Binds R.layout.activity_swipe_view_of_exercises: an AppBarLayout, a MaterialToolbar and a
 * ViewPager, each found by id under a ConstraintLayout root. The inflate overloads build the tree
 * and pass its root to bind. bind either returns the filled binding or throws for the first
 * missing id.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivitySwipeViewOfExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout aswAppBar;

  @NonNull
  public final MaterialToolbar aswToolbar;

  /**
   * svPager is the ViewPager from androidx.viewpager, so the layout must declare that class or a
   * subclass for the cast in bind to hold.
   */
  @NonNull
  public final ViewPager svPager;

  private ActivitySwipeViewOfExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout aswAppBar, @NonNull MaterialToolbar aswToolbar,
      @NonNull ViewPager svPager) {
    this.rootView = rootView;
    this.aswAppBar = aswAppBar;
    this.aswToolbar = aswToolbar;
    this.svPager = svPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeViewOfExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeViewOfExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_swipe_view_of_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeViewOfExercisesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which goes into the exception.
    int id;
    // For example, if only svPager is missing, both toolbar lookups succeed first and the
    // exception names svPager.
    missingId: {
      id = R.id.aswAppBar;
      AppBarLayout aswAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aswAppBar == null) {
        break missingId;
      }

      id = R.id.aswToolbar;
      MaterialToolbar aswToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aswToolbar == null) {
        break missingId;
      }

      id = R.id.svPager;
      ViewPager svPager = ViewBindings.findChildViewById(rootView, id);
      if (svPager == null) {
        break missingId;
      }

      return new ActivitySwipeViewOfExercisesBinding((ConstraintLayout) rootView, aswAppBar,
          aswToolbar, svPager);
    }
    // A failed lookup becomes an exception here rather than a null field, so a returned binding
    // always holds all three views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
