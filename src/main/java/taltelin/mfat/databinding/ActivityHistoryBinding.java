/*
 * Binds the history layout: a bottom navigation view, an app bar and a toolbar inside a
 * ConstraintLayout. inflate inflates the layout and calls bind. bind finds the three views by id
 * and builds the binding only if all exist; otherwise it throws with the name of the first absent
 * one.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.mfat.R;

public final class ActivityHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound only as a view; menu items and selection handling are not set up here.
     */
    @NonNull
    public final BottomNavigationView ahMenu;

    @NonNull
    public final MaterialToolbar ahiAppBar;

    @NonNull
    public final Toolbar ahiToolbar;

    private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView ahMenu, @NonNull MaterialToolbar ahiAppBar,
            @NonNull Toolbar ahiToolbar) {
        this.rootView = rootView;
        this.ahMenu = ahMenu;
        this.ahiAppBar = ahiAppBar;
        this.ahiToolbar = ahiToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached root, for callers that place the view themselves.
     */
    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        // When attaching, the parent must be non-null; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run ahMenu, ahiAppBar, ahiToolbar, so a missing ahMenu is reported even if both
        // bars are also missing.
        missingId: {
            id = R.id.ahMenu;
            BottomNavigationView ahMenu = ViewBindings.findChildViewById(rootView, id);
            if (ahMenu == null) {
                break missingId;
            }

            id = R.id.ahiAppBar;
            MaterialToolbar ahiAppBar = ViewBindings.findChildViewById(rootView, id);
            if (ahiAppBar == null) {
                break missingId;
            }

            id = R.id.ahiToolbar;
            Toolbar ahiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ahiToolbar == null) {
                break missingId;
            }

            return new ActivityHistoryBinding((ConstraintLayout) rootView, ahMenu, ahiAppBar,
                    ahiToolbar);
        }
        // id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
