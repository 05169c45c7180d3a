/*
 * Binds R.layout.activity_settings_tts to typed fields: an AppBarLayout, a MaterialToolbar and a
 * FrameLayout found under a ConstraintLayout root. Both inflate overloads go through bind, which
 * checks the three ids in order and throws for the first one that is missing.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivitySettingsTtsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout astAppBar;

  @NonNull
  public final MaterialToolbar astToolbar;

  /**
   * stParent is typed FrameLayout, so the view with that id in the layout must be a FrameLayout or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout stParent;

  private ActivitySettingsTtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout astAppBar, @NonNull MaterialToolbar astToolbar,
      @NonNull FrameLayout stParent) {
    this.rootView = rootView;
    this.astAppBar = astAppBar;
    this.astToolbar = astToolbar;
    this.stParent = stParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsTtsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which goes into the exception.
    int id;
    // If astAppBar and stParent are both missing, only astAppBar is reported, because the first
    // null exits the block.
    missingId: {
      id = R.id.astAppBar;
      AppBarLayout astAppBar = ViewBindings.findChildViewById(rootView, id);
      if (astAppBar == null) {
        break missingId;
      }

      id = R.id.astToolbar;
      MaterialToolbar astToolbar = ViewBindings.findChildViewById(rootView, id);
      if (astToolbar == null) {
        break missingId;
      }

      id = R.id.stParent;
      FrameLayout stParent = ViewBindings.findChildViewById(rootView, id);
      if (stParent == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed.
      return new ActivitySettingsTtsBinding((ConstraintLayout) rootView, astAppBar, astToolbar,
          stParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
