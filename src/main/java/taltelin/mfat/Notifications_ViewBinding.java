/*
 * Binds a Notifications object's ListView and LinearLayout by id and wires clicks on the fab view
 * to its no-argument onViewClicked; unbind nulls the two fields and removes that listener.
 */
package taltelin.mfat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;

  private View fabClickTarget;

  public Notifications_ViewBinding(final Notifications target, View source) {
    this.target = target;

    View view;
    target.fnlList = Utils.findRequiredViewAsType(source, R.id.fnlList, "field 'fnlList'", ListView.class);
    target.fnlND = Utils.findRequiredViewAsType(source, R.id.fnlND, "field 'fnlND'", LinearLayout.class);
    // The fab view is found only for its listener; no field of Notifications receives it, so only
    // fabClickTarget holds it.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    fabClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Notifications target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fnlList = null;
    target.fnlND = null;

    fabClickTarget.setOnClickListener(null);
    fabClickTarget = null;
  }
}
