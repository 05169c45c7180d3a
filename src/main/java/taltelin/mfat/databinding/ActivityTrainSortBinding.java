/*
 * Holds typed references to the button, its container, the list and the app bar views of the
 * activity_train_sort layout. inflate loads the layout and passes its root to bind, which finds
 * each of the five required children by id and builds the object through the private constructor.
 * A missing view raises a NullPointerException naming it, so every field of a created object is
 * non-null.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityTrainSortBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button astButton;

    @NonNull
    public final LinearLayout astButtonL;

    @NonNull
    public final RecyclerView astRList;

    @NonNull
    public final AppBarLayout astrAppBar;

    @NonNull
    public final MaterialToolbar astrToolbar;

    /**
     * Only bind calls this, after it has found every view.
     */
    private ActivityTrainSortBinding(@NonNull ConstraintLayout rootView, @NonNull Button astButton,
            @NonNull LinearLayout astButtonL, @NonNull RecyclerView astRList,
            @NonNull AppBarLayout astrAppBar, @NonNull MaterialToolbar astrToolbar) {
        this.rootView = rootView;
        this.astButton = astButton;
        this.astButtonL = astButtonL;
        this.astRList = astRList;
        this.astrAppBar = astrAppBar;
        this.astrToolbar = astrToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainSortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false so the returned view is the layout root rather than the parent.
        // Attaching happens just below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_train_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainSortBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it naming the first missing view in lookup
        // order. For example, a layout without astRList breaks at the third lookup, and the
        // message reports that id's resource name.
        missingId: {
            id = R.id.astButton;
            Button astButton = ViewBindings.findChildViewById(rootView, id);
            if (astButton == null) {
                break missingId;
            }

            id = R.id.astButtonL;
            LinearLayout astButtonL = ViewBindings.findChildViewById(rootView, id);
            if (astButtonL == null) {
                break missingId;
            }

            id = R.id.astRList;
            RecyclerView astRList = ViewBindings.findChildViewById(rootView, id);
            if (astRList == null) {
                break missingId;
            }

            id = R.id.astrAppBar;
            AppBarLayout astrAppBar = ViewBindings.findChildViewById(rootView, id);
            if (astrAppBar == null) {
                break missingId;
            }

            id = R.id.astrToolbar;
            MaterialToolbar astrToolbar = ViewBindings.findChildViewById(rootView, id);
            if (astrToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityTrainSortBinding((ConstraintLayout) rootView, astButton, astButtonL,
                    astRList, astrAppBar, astrToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
