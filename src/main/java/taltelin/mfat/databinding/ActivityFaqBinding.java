/*
 * Binds the FAQ layout, whose root is a CoordinatorLayout, to its app bar, RecyclerView list and
 * toolbar. inflate builds the tree and delegates to bind. bind resolves each child by id, and if
 * any is absent it ends in a NullPointerException naming that id.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityFaqBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout afqAppBar;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView afqList;

    @NonNull
    public final MaterialToolbar afqToolbar;

    private ActivityFaqBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout afqAppBar, @NonNull RecyclerView afqList,
            @NonNull MaterialToolbar afqToolbar) {
        this.rootView = rootView;
        this.afqAppBar = afqAppBar;
        this.afqList = afqList;
        this.afqToolbar = afqToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run afqAppBar, afqList, afqToolbar; a null result breaks out with id
        // left on that view.
        missingId: {
            id = R.id.afqAppBar;
            AppBarLayout afqAppBar = ViewBindings.findChildViewById(rootView, id);
            if (afqAppBar == null) {
                break missingId;
            }

            id = R.id.afqList;
            RecyclerView afqList = ViewBindings.findChildViewById(rootView, id);
            if (afqList == null) {
                break missingId;
            }

            id = R.id.afqToolbar;
            MaterialToolbar afqToolbar = ViewBindings.findChildViewById(rootView, id);
            if (afqToolbar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // CoordinatorLayout.
            return new ActivityFaqBinding((CoordinatorLayout) rootView, afqAppBar, afqList,
                    afqToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
