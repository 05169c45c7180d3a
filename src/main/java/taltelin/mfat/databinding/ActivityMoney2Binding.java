/*
 * Binds the views of layout R.layout.activity_money2 to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each of the twenty-nine required ids under that root in a fixed order. It
 * then either passes the root and all twenty-nine views to the private constructor or throws for
 * the first id it cannot find. The object holds no other state: every field is set once and refers
 * into the single tree returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityMoney2Binding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind; it stays private and is exposed
   * through getRoot, which returns this exact subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one view found under the root by its matching R.id; all are
   * final and non-null once bind returns.
   */
  @NonNull
  public final AppBarLayout am2AppBar;

  @NonNull
  public final MaterialToolbar am2Toolbar;

  @NonNull
  public final ImageView am3Bg;

  @NonNull
  public final LinearLayout am3L1;

  @NonNull
  public final TextView am3L1P;

  @NonNull
  public final TextView am3L1PM;

  @NonNull
  public final TextView am3L1Title;

  /**
   * Unlike am3L1, which is a LinearLayout, am3L2 and am3L3 are typed as CardView; each field type
   * must match the view class in the layout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CardView am3L2;

  @NonNull
  public final TextView am3L2P;

  @NonNull
  public final TextView am3L2PM;

  @NonNull
  public final TextView am3L2Title;

  @NonNull
  public final CardView am3L3;

  @NonNull
  public final TextView am3L3P;

  @NonNull
  public final TextView am3L3PM;

  @NonNull
  public final TextView am3L3Title;

  @NonNull
  public final LinearLayout am3LoadingL;

  @NonNull
  public final TextView am3PayComment;

  @NonNull
  public final TextView am3Policy;

  @NonNull
  public final TextView am3Restore;

  @NonNull
  public final TextView am3Rules;

  @NonNull
  public final ImageView am3RulesIcon;

  @NonNull
  public final LinearLayout am3RulesL;

  @NonNull
  public final Button am3Subscribe;

  @NonNull
  public final TextView am3Terms;

  @NonNull
  public final TextView m2Price;

  @NonNull
  public final LinearLayout m2PriceL;

  /**
   * m2SubL is found below the root by id, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout m2SubL;

  @NonNull
  public final TextView m3Title;

  @NonNull
  public final TextView m3Title2;

  /**
   * Private so that a binding exists only after bind has found every view; it only stores the
   * references, in the order bind passes them.
   */
  private ActivityMoney2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout am2AppBar, @NonNull MaterialToolbar am2Toolbar,
      @NonNull ImageView am3Bg, @NonNull LinearLayout am3L1, @NonNull TextView am3L1P,
      @NonNull TextView am3L1PM, @NonNull TextView am3L1Title, @NonNull CardView am3L2,
      @NonNull TextView am3L2P, @NonNull TextView am3L2PM, @NonNull TextView am3L2Title,
      @NonNull CardView am3L3, @NonNull TextView am3L3P, @NonNull TextView am3L3PM,
      @NonNull TextView am3L3Title, @NonNull LinearLayout am3LoadingL,
      @NonNull TextView am3PayComment, @NonNull TextView am3Policy, @NonNull TextView am3Restore,
      @NonNull TextView am3Rules, @NonNull ImageView am3RulesIcon,
      @NonNull LinearLayout am3RulesL, @NonNull Button am3Subscribe,
      @NonNull TextView am3Terms, @NonNull TextView m2Price, @NonNull LinearLayout m2PriceL,
      @NonNull ConstraintLayout m2SubL, @NonNull TextView m3Title, @NonNull TextView m3Title2) {
    this.rootView = rootView;
    this.am2AppBar = am2AppBar;
    this.am2Toolbar = am2Toolbar;
    this.am3Bg = am3Bg;
    this.am3L1 = am3L1;
    this.am3L1P = am3L1P;
    this.am3L1PM = am3L1PM;
    this.am3L1Title = am3L1Title;
    this.am3L2 = am3L2;
    this.am3L2P = am3L2P;
    this.am3L2PM = am3L2PM;
    this.am3L2Title = am3L2Title;
    this.am3L3 = am3L3;
    this.am3L3P = am3L3P;
    this.am3L3PM = am3L3PM;
    this.am3L3Title = am3L3Title;
    this.am3LoadingL = am3LoadingL;
    this.am3PayComment = am3PayComment;
    this.am3Policy = am3Policy;
    this.am3Restore = am3Restore;
    this.am3Rules = am3Rules;
    this.am3RulesIcon = am3RulesIcon;
    this.am3RulesL = am3RulesL;
    this.am3Subscribe = am3Subscribe;
    this.am3Terms = am3Terms;
    this.m2Price = m2Price;
    this.m2PriceL = m2PriceL;
    this.m2SubL = m2SubL;
    this.m3Title = m3Title;
    this.m3Title2 = m3Title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which is the ancestor of every view held in the public
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivityMoney2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_money2 and binds it; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMoney2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own top view rather than
    // parent, while a non-null parent still lets it build fitting LayoutParams for the root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_money2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams made during inflation.
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws after the view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Expects an already inflated tree whose root is a ConstraintLayout; a different root class
   * makes the cast in the return fail with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityMoney2Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which goes into the exception.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported even if
    // several are absent; for example, if am3L2 and m2Price are both missing, id still holds
    // R.id.am3L2 when the block is left, and only that name appears in the message.
    missingId: {
      id = R.id.am2AppBar;
      // findChildViewById searches the views below rootView, not rootView itself, and its result
      // is cast to the declared variable type at this assignment.
      AppBarLayout am2AppBar = ViewBindings.findChildViewById(rootView, id);
      if (am2AppBar == null) {
        break missingId;
      }

      id = R.id.am2Toolbar;
      MaterialToolbar am2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (am2Toolbar == null) {
        break missingId;
      }

      id = R.id.am3Bg;
      ImageView am3Bg = ViewBindings.findChildViewById(rootView, id);
      if (am3Bg == null) {
        break missingId;
      }

      id = R.id.am3L1;
      LinearLayout am3L1 = ViewBindings.findChildViewById(rootView, id);
      if (am3L1 == null) {
        break missingId;
      }

      id = R.id.am3L1P;
      TextView am3L1P = ViewBindings.findChildViewById(rootView, id);
      if (am3L1P == null) {
        break missingId;
      }

      id = R.id.am3L1PM;
      TextView am3L1PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L1PM == null) {
        break missingId;
      }

      id = R.id.am3L1Title;
      TextView am3L1Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L1Title == null) {
        break missingId;
      }

      id = R.id.am3L2;
      CardView am3L2 = ViewBindings.findChildViewById(rootView, id);
      if (am3L2 == null) {
        break missingId;
      }

      id = R.id.am3L2P;
      TextView am3L2P = ViewBindings.findChildViewById(rootView, id);
      if (am3L2P == null) {
        break missingId;
      }

      id = R.id.am3L2PM;
      TextView am3L2PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L2PM == null) {
        break missingId;
      }

      id = R.id.am3L2Title;
      TextView am3L2Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L2Title == null) {
        break missingId;
      }

      id = R.id.am3L3;
      CardView am3L3 = ViewBindings.findChildViewById(rootView, id);
      if (am3L3 == null) {
        break missingId;
      }

      id = R.id.am3L3P;
      TextView am3L3P = ViewBindings.findChildViewById(rootView, id);
      if (am3L3P == null) {
        break missingId;
      }

      id = R.id.am3L3PM;
      TextView am3L3PM = ViewBindings.findChildViewById(rootView, id);
      if (am3L3PM == null) {
        break missingId;
      }

      id = R.id.am3L3Title;
      TextView am3L3Title = ViewBindings.findChildViewById(rootView, id);
      if (am3L3Title == null) {
        break missingId;
      }

      id = R.id.am3LoadingL;
      LinearLayout am3LoadingL = ViewBindings.findChildViewById(rootView, id);
      if (am3LoadingL == null) {
        break missingId;
      }

      id = R.id.am3PayComment;
      TextView am3PayComment = ViewBindings.findChildViewById(rootView, id);
      if (am3PayComment == null) {
        break missingId;
      }

      id = R.id.am3Policy;
      TextView am3Policy = ViewBindings.findChildViewById(rootView, id);
      if (am3Policy == null) {
        break missingId;
      }

      id = R.id.am3Restore;
      TextView am3Restore = ViewBindings.findChildViewById(rootView, id);
      if (am3Restore == null) {
        break missingId;
      }

      id = R.id.am3Rules;
      TextView am3Rules = ViewBindings.findChildViewById(rootView, id);
      if (am3Rules == null) {
        break missingId;
      }

      id = R.id.am3RulesIcon;
      ImageView am3RulesIcon = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesIcon == null) {
        break missingId;
      }

      id = R.id.am3RulesL;
      LinearLayout am3RulesL = ViewBindings.findChildViewById(rootView, id);
      if (am3RulesL == null) {
        break missingId;
      }

      id = R.id.am3Subscribe;
      Button am3Subscribe = ViewBindings.findChildViewById(rootView, id);
      if (am3Subscribe == null) {
        break missingId;
      }

      id = R.id.am3Terms;
      TextView am3Terms = ViewBindings.findChildViewById(rootView, id);
      if (am3Terms == null) {
        break missingId;
      }

      id = R.id.m2Price;
      TextView m2Price = ViewBindings.findChildViewById(rootView, id);
      if (m2Price == null) {
        break missingId;
      }

      id = R.id.m2PriceL;
      LinearLayout m2PriceL = ViewBindings.findChildViewById(rootView, id);
      if (m2PriceL == null) {
        break missingId;
      }

      id = R.id.m2SubL;
      ConstraintLayout m2SubL = ViewBindings.findChildViewById(rootView, id);
      if (m2SubL == null) {
        break missingId;
      }

      id = R.id.m3Title;
      TextView m3Title = ViewBindings.findChildViewById(rootView, id);
      if (m3Title == null) {
        break missingId;
      }

      id = R.id.m3Title2;
      TextView m3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (m3Title2 == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the arguments must keep the
      // constructor's parameter order, since many share the TextView type and a swap would still
      // compile.
      return new ActivityMoney2Binding((ConstraintLayout) rootView, am2AppBar, am2Toolbar, am3Bg,
          am3L1, am3L1P, am3L1PM, am3L1Title, am3L2, am3L2P, am3L2PM, am3L2Title, am3L3, am3L3P,
          am3L3PM, am3L3Title, am3LoadingL, am3PayComment, am3Policy, am3Restore, am3Rules,
          am3RulesIcon, am3RulesL, am3Subscribe, am3Terms, m2Price, m2PriceL, m2SubL, m3Title,
          m3Title2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch the NullPointerException get the first missing view's name, for example
    // one ending in id/am3L2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
