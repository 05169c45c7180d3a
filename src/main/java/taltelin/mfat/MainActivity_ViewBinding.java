/*
 * Binds seven views of a MainActivity (toolbar, tab strip, view pager, two frames, navigation view
 * and drawer) into its fields by id, and clears them again in unbind; there are no click
 * listeners, so unbinding only nulls fields.
 */
package taltelin.mfat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainPokTabs = Utils.findRequiredViewAsType(source, R.id.mainPokTabs, "field 'mainPokTabs'", TabLayout.class);
    target.mainPokVP = Utils.findRequiredViewAsType(source, R.id.mainPokVP, "field 'mainPokVP'", ViewPager.class);
    target.mainPokLL = Utils.findRequiredViewAsType(source, R.id.mainPokLL, "field 'mainPokLL'", FrameLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.mainFrame, "field 'mainFrame'", FrameLayout.class);
    // The layout ids nav_view and drawer_layout differ from the field names they fill; the error
    // message uses the field name.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainPokTabs = null;
    target.mainPokVP = null;
    target.mainPokLL = null;
    target.mainFrame = null;
    target.navigationView = null;
    target.drawer = null;
  }
}
