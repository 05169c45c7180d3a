/*
 * Gives typed access to the calculators layout: an app bar, a TabLayout, a toolbar and a ViewPager
 * inside a ConstraintLayout. Both inflate methods funnel into bind, so that method is the single
 * place where the layout is checked. It resolves the four views one by one and either returns a
 * complete binding or throws. The fields are final and set once in the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import taltelin.mfat.R;

public final class ActivityCalculatorsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar calAppBar;

    /**
     * calTabs and calVP are held as separate fields; nothing here links the tabs to the pager, so
     * that wiring is left to the code using the binding.
     */
    @NonNull
    public final TabLayout calTabs;

    @NonNull
    public final Toolbar calToolbar;

    @NonNull
    public final ViewPager calVP;

    private ActivityCalculatorsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialToolbar calAppBar, @NonNull TabLayout calTabs,
            @NonNull Toolbar calToolbar, @NonNull ViewPager calVP) {
        this.rootView = rootView;
        this.calAppBar = calAppBar;
        this.calTabs = calTabs;
        this.calToolbar = calToolbar;
        this.calVP = calVP;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalculatorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately with addView, so bind always receives the inflated root
        // itself. Inflating with attachToRoot true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_calculators, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalculatorsBinding bind(@NonNull View rootView) {
        int id;
        // If calTabs is missing, id is R.id.calTabs when the break runs, and the later calToolbar
        // and calVP lookups are skipped.
        missingId: {
            id = R.id.calAppBar;
            MaterialToolbar calAppBar = ViewBindings.findChildViewById(rootView, id);
            if (calAppBar == null) {
                break missingId;
            }

            id = R.id.calTabs;
            TabLayout calTabs = ViewBindings.findChildViewById(rootView, id);
            if (calTabs == null) {
                break missingId;
            }

            id = R.id.calToolbar;
            Toolbar calToolbar = ViewBindings.findChildViewById(rootView, id);
            if (calToolbar == null) {
                break missingId;
            }

            id = R.id.calVP;
            ViewPager calVP = ViewBindings.findChildViewById(rootView, id);
            if (calVP == null) {
                break missingId;
            }

            return new ActivityCalculatorsBinding((ConstraintLayout) rootView, calAppBar, calTabs,
                    calToolbar, calVP);
        }
        // Reached only through a break, so id always names a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
