/*
 * Binds a Money2 activity's button, list and image to its fields and routes clicks on the button
 * to Money2.onViewClicked, which takes no arguments because only one view is wired to it.
 */
package taltelin.mfat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Money2_ViewBinding implements Unbinder {
  private Money2 target;

  private View money2ButtonClickTarget;

  public Money2_ViewBinding(Money2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public Money2_ViewBinding(final Money2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.money2Button, "field 'money2Button' and method 'onViewClicked'");
    target.money2Button = Utils.castView(view, R.id.money2Button, "field 'money2Button'", Button.class);
    // The button view is kept separately so unbind can take its listener off.
    money2ButtonClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.m2List = Utils.findRequiredViewAsType(source, R.id.m2List, "field 'm2List'", ListView.class);
    target.m2Butt = Utils.findRequiredViewAsType(source, R.id.m2Butt, "field 'm2Butt'", ImageView.class);
  }

  @Override
  public void unbind() {
    Money2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money2Button = null;
    target.m2List = null;
    target.m2Butt = null;

    // Detaching the listener drops the anonymous class that captured target, so the button cannot
    // keep the activity reachable after unbind.
    money2ButtonClickTarget.setOnClickListener(null);
    money2ButtonClickTarget = null;
  }
}
