/*
 * Holds typed references to the app bar, pager and toolbar of the advice-holder layout, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up the
 * three children in a fixed order and builds the binding only when all are present. Otherwise it
 * throws, naming the first absent id.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

public final class ActivityAdviceHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout aadvAppBar;

    @NonNull
    public final ViewPager aadvPager;

    @NonNull
    public final MaterialToolbar aadvToolbar;

    private ActivityAdviceHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout aadvAppBar, @NonNull ViewPager aadvPager,
            @NonNull MaterialToolbar aadvToolbar) {
        this.rootView = rootView;
        this.aadvAppBar = aadvAppBar;
        this.aadvPager = aadvPager;
        this.aadvToolbar = aadvToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root comes back unattached and without parent-derived layout
     * params.
     */
    @NonNull
    public static ActivityAdviceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdviceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_advice_holder, parent, false);
        // A null parent is accepted only while attachToParent is false; with true, addView on null
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdviceHolderBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order aadvAppBar, aadvPager, aadvToolbar; when several are missing,
        // the earliest in this order is the one reported.
        missingId: {
            id = R.id.aadvAppBar;
            AppBarLayout aadvAppBar = ViewBindings.findChildViewById(rootView, id);
            if (aadvAppBar == null) {
                break missingId;
            }

            id = R.id.aadvPager;
            ViewPager aadvPager = ViewBindings.findChildViewById(rootView, id);
            if (aadvPager == null) {
                break missingId;
            }

            id = R.id.aadvToolbar;
            MaterialToolbar aadvToolbar = ViewBindings.findChildViewById(rootView, id);
            if (aadvToolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown here instead of the missing-view exception.
            return new ActivityAdviceHolderBinding((ConstraintLayout) rootView, aadvAppBar,
                    aadvPager, aadvToolbar);
        }
        // id was left by the failed step, and getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
