/*
 * Gives typed, non-null access to a calculator screen whose ScrollView root holds three EditText
 * inputs, three TextViews and a LinearLayout. inflate builds the layout and passes the root to
 * bind, and bind can also be called on a view that already contains it. bind resolves the seven
 * children by id in declaration order and ends at the first missing one with a
 * NullPointerException carrying that id's resource name. A binding is therefore either complete or
 * not created.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mfat.R;

public final class FragmentCalcFatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fat;

  @NonNull
  public final EditText fatBedra;

  @NonNull
  public final EditText fatHeight;

  @NonNull
  public final LinearLayout fatL;

  @NonNull
  public final EditText fatTalia;

  @NonNull
  public final TextView fatText1;

  @NonNull
  public final TextView fatText2;

  private FragmentCalcFatBinding(@NonNull ScrollView rootView, @NonNull TextView fat,
      @NonNull EditText fatBedra, @NonNull EditText fatHeight, @NonNull LinearLayout fatL,
      @NonNull EditText fatTalia, @NonNull TextView fatText1, @NonNull TextView fatText2) {
    this.rootView = rootView;
    this.fat = fat;
    this.fatBedra = fatBedra;
    this.fatHeight = fatHeight;
    this.fatL = fatL;
    this.fatTalia = fatTalia;
    this.fatText1 = fatText1;
    this.fatText2 = fatText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalcFatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalcFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so its layout params apply to the root. The root
    // is then added by hand only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calc_fat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalcFatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to name it in the error.
    int id;
    missingId: {
      // Lookup order sets the reported id: if fatL and fatText2 are both absent, the error names
      // fatL, because the break at fatL skips the later checks.
      id = R.id.fat;
      TextView fat = ViewBindings.findChildViewById(rootView, id);
      if (fat == null) {
        break missingId;
      }

      id = R.id.fatBedra;
      EditText fatBedra = ViewBindings.findChildViewById(rootView, id);
      if (fatBedra == null) {
        break missingId;
      }

      id = R.id.fatHeight;
      EditText fatHeight = ViewBindings.findChildViewById(rootView, id);
      if (fatHeight == null) {
        break missingId;
      }

      id = R.id.fatL;
      LinearLayout fatL = ViewBindings.findChildViewById(rootView, id);
      if (fatL == null) {
        break missingId;
      }

      id = R.id.fatTalia;
      EditText fatTalia = ViewBindings.findChildViewById(rootView, id);
      if (fatTalia == null) {
        break missingId;
      }

      id = R.id.fatText1;
      TextView fatText1 = ViewBindings.findChildViewById(rootView, id);
      if (fatText1 == null) {
        break missingId;
      }

      id = R.id.fatText2;
      TextView fatText2 = ViewBindings.findChildViewById(rootView, id);
      if (fatText2 == null) {
        break missingId;
      }

      // The root must be a ScrollView, or the cast throws ClassCastException.
      return new FragmentCalcFatBinding((ScrollView) rootView, fat, fatBedra, fatHeight, fatL,
          fatTalia, fatText1, fatText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
