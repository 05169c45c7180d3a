/*
 * Binds the greetings layout: a text view, a next button, a WormDotsIndicator and a ViewPager,
 * under a ConstraintLayout. Creation always passes through bind, which resolves the four views in
 * field order and stops at the first one missing. The indicator and the pager are only held side
 * by side here; connecting them is left to whoever uses the binding.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import taltelin.mfat.R;

public final class ActivityGreetingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agAgrem;

    @NonNull
    public final Button agButtonNext;

    @NonNull
    public final WormDotsIndicator dotsIndicator;

    @NonNull
    public final ViewPager pager;

    private ActivityGreetingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agAgrem,
            @NonNull Button agButtonNext, @NonNull WormDotsIndicator dotsIndicator,
            @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.agAgrem = agAgrem;
        this.agButtonNext = agButtonNext;
        this.dotsIndicator = dotsIndicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGreetingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned View as the layout root itself, which
        // bind needs for its ConstraintLayout cast.
        View root = inflater.inflate(R.layout.activity_greetings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGreetingsBinding bind(@NonNull View rootView) {
        int id;
        // Example: if dotsIndicator is absent but pager is present, the break occurs with id equal
        // to R.id.dotsIndicator, and pager is never looked up.
        missingId: {
            id = R.id.agAgrem;
            TextView agAgrem = ViewBindings.findChildViewById(rootView, id);
            if (agAgrem == null) {
                break missingId;
            }

            id = R.id.agButtonNext;
            Button agButtonNext = ViewBindings.findChildViewById(rootView, id);
            if (agButtonNext == null) {
                break missingId;
            }

            id = R.id.dotsIndicator;
            WormDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // All four views were found, and the binding is created only now, so a partly filled
            // instance never exists.
            return new ActivityGreetingsBinding((ConstraintLayout) rootView, agAgrem, agButtonNext,
                    dotsIndicator, pager);
        }
        // Resolved from id, which the break left pointing at the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
