/*
 * Binds the main layout, whose root is a DrawerLayout, to its content frame, navigation view and
 * toolbar. One field is the root itself: drawerLayout is cast from rootView instead of being
 * searched for, so it cannot be reported missing. bind then resolves the three children and throws
 * on the first one not present.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import taltelin.mfat.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView; both references point at the inflated root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout mainFrame;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout mainFrame, @NonNull NavigationView navView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mainFrame = mainFrame;
        this.navView = navView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast directly from the root, so a root of another type fails here with
            // ClassCastException before any lookup runs.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.mainFrame;
            FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainFrame == null) {
                break missingId;
            }

            // The field is named navView, while the lookup uses the resource id nav_view.
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, mainFrame,
                    navView, toolbar);
        }
        // id can only be mainFrame, nav_view or toolbar here, since the drawer cast never breaks
        // out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
