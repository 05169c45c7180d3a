/*
 * Finds the aoaList grid of an OtherApps activity by id and stores it in its field; unbind nulls
 * that field and throws if called twice.
 */
package taltelin.mfat;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OtherApps_ViewBinding implements Unbinder {
  private OtherApps target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public OtherApps_ViewBinding(OtherApps target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherApps_ViewBinding(OtherApps target, View source) {
    this.target = target;

    target.aoaList = Utils.findRequiredViewAsType(source, R.id.aoaList, "field 'aoaList'", GridView.class);
  }

  @Override
  public void unbind() {
    OtherApps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aoaList = null;
  }
}
