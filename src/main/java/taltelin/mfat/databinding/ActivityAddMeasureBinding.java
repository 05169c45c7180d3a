/*
 * Binds the add-measure layout to typed references for its app bar, toolbar, four measurement
 * EditTexts, date TextView and photo views. Callers get an instance by inflating the layout
 * through one of the two inflate methods, or by passing an already inflated root to bind. Both
 * paths end in bind, which finds every required child and only then runs the private constructor.
 * Once built, the instance does not change, and getRoot returns the same ConstraintLayout that was
 * bound.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityAddMeasureBinding implements ViewBinding {
    /**
     * The layout's top view, exposed only through getRoot; because bind casts it, the layout's
     * root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar aamAppBar;

    @NonNull
    public final Toolbar aamToolbar;

    @NonNull
    public final EditText amChest;

    @NonNull
    public final TextView amDate;

    @NonNull
    public final EditText amHips;

    @NonNull
    public final ImageView amPhoto;

    @NonNull
    public final ImageView amPhotoNo;

    @NonNull
    public final LinearLayout amPhotoNoL;

    @NonNull
    public final LinearLayout amPhotoYesL;

    @NonNull
    public final EditText amWaist;

    @NonNull
    public final EditText amWeight;

    private ActivityAddMeasureBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar aamAppBar, @NonNull Toolbar aamToolbar,
            @NonNull EditText amChest, @NonNull TextView amDate, @NonNull EditText amHips,
            @NonNull ImageView amPhoto, @NonNull ImageView amPhotoNo,
            @NonNull LinearLayout amPhotoNoL, @NonNull LinearLayout amPhotoYesL,
            @NonNull EditText amWaist, @NonNull EditText amWeight) {
        this.rootView = rootView;
        this.aamAppBar = aamAppBar;
        this.aamToolbar = aamToolbar;
        this.amChest = amChest;
        this.amDate = amDate;
        this.amHips = amHips;
        this.amPhoto = amPhoto;
        this.amPhotoNo = amPhotoNo;
        this.amPhotoNoL = amPhotoNoL;
        this.amPhotoYesL = amPhotoYesL;
        this.amWaist = amWaist;
        this.amWeight = amWeight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the root comes back detached and the caller must place it in
     * the view tree itself.
     */
    @NonNull
    public static ActivityAddMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMeasureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a parent, when given, supply layout params
        // without adding the view, and returns the layout root rather than the parent. The addView
        // below then attaches it only when asked; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_measure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddMeasureBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that just failed.
        int id;
        // Each step sets id, looks the view up, and leaves this block on null. For example, if
        // both amChest and amWeight are absent, the break happens while id is R.id.amChest, so
        // only amChest is reported and the later lookups never run.
        missingId: {
            id = R.id.aamAppBar;
            MaterialToolbar aamAppBar = ViewBindings.findChildViewById(rootView, id);
            if (aamAppBar == null) {
                break missingId;
            }

            id = R.id.aamToolbar;
            Toolbar aamToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aamToolbar == null) {
                break missingId;
            }

            id = R.id.amChest;
            EditText amChest = ViewBindings.findChildViewById(rootView, id);
            if (amChest == null) {
                break missingId;
            }

            id = R.id.amDate;
            TextView amDate = ViewBindings.findChildViewById(rootView, id);
            if (amDate == null) {
                break missingId;
            }

            id = R.id.amHips;
            EditText amHips = ViewBindings.findChildViewById(rootView, id);
            if (amHips == null) {
                break missingId;
            }

            id = R.id.amPhoto;
            ImageView amPhoto = ViewBindings.findChildViewById(rootView, id);
            if (amPhoto == null) {
                break missingId;
            }

            id = R.id.amPhotoNo;
            ImageView amPhotoNo = ViewBindings.findChildViewById(rootView, id);
            if (amPhotoNo == null) {
                break missingId;
            }

            id = R.id.amPhotoNoL;
            LinearLayout amPhotoNoL = ViewBindings.findChildViewById(rootView, id);
            if (amPhotoNoL == null) {
                break missingId;
            }

            id = R.id.amPhotoYesL;
            LinearLayout amPhotoYesL = ViewBindings.findChildViewById(rootView, id);
            if (amPhotoYesL == null) {
                break missingId;
            }

            id = R.id.amWaist;
            EditText amWaist = ViewBindings.findChildViewById(rootView, id);
            if (amWaist == null) {
                break missingId;
            }

            id = R.id.amWeight;
            EditText amWeight = ViewBindings.findChildViewById(rootView, id);
            if (amWeight == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityAddMeasureBinding((ConstraintLayout) rootView, aamAppBar, aamToolbar,
                    amChest, amDate, amHips, amPhoto, amPhotoNo, amPhotoNoL, amPhotoYesL, amWaist,
                    amWeight);
        }
        // Turns the numeric id into its full resource name, so the message names the missing view
        // instead of giving a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so no caller ever
        // receives a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
