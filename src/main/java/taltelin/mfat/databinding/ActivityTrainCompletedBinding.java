/*
 * Holds typed references to the views of the activity_train_completed layout so callers avoid
 * repeated id lookups. inflate loads the layout and hands its root to bind. bind looks up each
 * required child by id in a fixed order and, only if every one is found, passes them all to the
 * private constructor. getRoot then returns the layout root. A missing view stops the lookup at
 * once and raises a NullPointerException naming that view's resource, so a created object never
 * holds a null field.
 */
package taltelin.mfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mfat.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final and
 * set once when the object is built.
 */
public final class ActivityTrainCompletedBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; it is typed as
     * ConstraintLayout because bind casts the given root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public view references are assigned only by the constructor, and bind checks each one
     * for null before calling it, so the NonNull annotations hold for every instance.
     */
    @NonNull
    public final AppBarLayout atcAppBar;

    @NonNull
    public final MaterialToolbar atcToolbar;

    @NonNull
    public final TextView atdActNum;

    @NonNull
    public final ImageView atdActNumIC;

    @NonNull
    public final TextView atdActNumT;

    @NonNull
    public final TextView atdCalories;

    @NonNull
    public final ImageView atdCaloriesIC;

    @NonNull
    public final TextView atdCaloriesT;

    @NonNull
    public final Button atdFinish;

    @NonNull
    public final ConstraintLayout atdL1;

    @NonNull
    public final TextView atdL1Comment;

    @NonNull
    public final TextView atdL1Congrat;

    @NonNull
    public final ImageView atdL1Medal;

    @NonNull
    public final ConstraintLayout atdL4;

    @NonNull
    public final TextView atdL4Comment;

    @NonNull
    public final ImageView atdL4Icon;

    @NonNull
    public final TextView atdL4Title;

    @NonNull
    public final ConstraintLayout atdL5;

    @NonNull
    public final TextView atdL5Comment;

    @NonNull
    public final ImageView atdL5Icon;

    @NonNull
    public final TextView atdL5Title;

    @NonNull
    public final ConstraintLayout atdLLL;

    @NonNull
    public final TextView atdLength;

    @NonNull
    public final ImageView atdLengthIC;

    @NonNull
    public final TextView atdLengthT;

    /**
     * Private so that bind is the only way to build an instance. The argument order must match the
     * call in bind: many adjacent parameters share a type, so a swapped pair would still compile
     * but bind the wrong views.
     */
    private ActivityTrainCompletedBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppBarLayout atcAppBar, @NonNull MaterialToolbar atcToolbar,
                                          @NonNull TextView atdActNum, @NonNull ImageView atdActNumIC,
                                          @NonNull TextView atdActNumT, @NonNull TextView atdCalories,
                                          @NonNull ImageView atdCaloriesIC, @NonNull TextView atdCaloriesT,
                                          @NonNull Button atdFinish, @NonNull ConstraintLayout atdL1,
                                          @NonNull TextView atdL1Comment, @NonNull TextView atdL1Congrat,
                                          @NonNull ImageView atdL1Medal, @NonNull ConstraintLayout atdL4,
                                          @NonNull TextView atdL4Comment, @NonNull ImageView atdL4Icon,
                                          @NonNull TextView atdL4Title, @NonNull ConstraintLayout atdL5,
                                          @NonNull TextView atdL5Comment, @NonNull ImageView atdL5Icon,
                                          @NonNull TextView atdL5Title, @NonNull ConstraintLayout atdLLL,
                                          @NonNull TextView atdLength, @NonNull ImageView atdLengthIC,
                                          @NonNull TextView atdLengthT) {
        this.rootView = rootView;
        this.atcAppBar = atcAppBar;
        this.atcToolbar = atcToolbar;
        this.atdActNum = atdActNum;
        this.atdActNumIC = atdActNumIC;
        this.atdActNumT = atdActNumT;
        this.atdCalories = atdCalories;
        this.atdCaloriesIC = atdCaloriesIC;
        this.atdCaloriesT = atdCaloriesT;
        this.atdFinish = atdFinish;
        this.atdL1 = atdL1;
        this.atdL1Comment = atdL1Comment;
        this.atdL1Congrat = atdL1Congrat;
        this.atdL1Medal = atdL1Medal;
        this.atdL4 = atdL4;
        this.atdL4Comment = atdL4Comment;
        this.atdL4Icon = atdL4Icon;
        this.atdL4Title = atdL4Title;
        this.atdL5 = atdL5;
        this.atdL5Comment = atdL5Comment;
        this.atdL5Icon = atdL5Icon;
        this.atdL5Title = atdL5Title;
        this.atdLLL = atdLLL;
        this.atdLength = atdLength;
        this.atdLengthIC = atdLengthIC;
        this.atdLengthT = atdLengthT;
    }

    /**
     * Returns the view that was passed to bind; when reached through inflate, this is the newly
     * inflated layout root and never the parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must put getRoot into a view
     * hierarchy itself, for example through an activity's setContentView.
     */
    @NonNull
    public static ActivityTrainCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrainCompletedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachment makes inflate return the layout root itself rather than the
        // parent, which is what bind needs. The parent is still passed so the root gets layout
        // params suited to it.
        View root = inflater.inflate(R.layout.activity_train_completed, parent, false);
        // Attachment is done by hand after inflation. With attachToParent true, a null parent
        // fails here with a NullPointerException, so callers passing true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrainCompletedBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // view that was not found.
        int id;
        // Each lookup sets id first and breaks out of this block on null, so the first missing
        // view in the listed order ends the search and later ones are not checked. For example, if
        // atdL1Medal is absent, the thirteenth lookup breaks with id equal to R.id.atdL1Medal.
        missingId: {
            id = R.id.atcAppBar;
            AppBarLayout atcAppBar = ViewBindings.findChildViewById(rootView, id);
            if (atcAppBar == null) {
                break missingId;
            }

            id = R.id.atcToolbar;
            MaterialToolbar atcToolbar = ViewBindings.findChildViewById(rootView, id);
            if (atcToolbar == null) {
                break missingId;
            }

            id = R.id.atdActNum;
            TextView atdActNum = ViewBindings.findChildViewById(rootView, id);
            if (atdActNum == null) {
                break missingId;
            }

            id = R.id.atdActNumIC;
            ImageView atdActNumIC = ViewBindings.findChildViewById(rootView, id);
            if (atdActNumIC == null) {
                break missingId;
            }

            id = R.id.atdActNumT;
            TextView atdActNumT = ViewBindings.findChildViewById(rootView, id);
            if (atdActNumT == null) {
                break missingId;
            }

            id = R.id.atdCalories;
            TextView atdCalories = ViewBindings.findChildViewById(rootView, id);
            if (atdCalories == null) {
                break missingId;
            }

            id = R.id.atdCaloriesIC;
            ImageView atdCaloriesIC = ViewBindings.findChildViewById(rootView, id);
            if (atdCaloriesIC == null) {
                break missingId;
            }

            id = R.id.atdCaloriesT;
            TextView atdCaloriesT = ViewBindings.findChildViewById(rootView, id);
            if (atdCaloriesT == null) {
                break missingId;
            }

            id = R.id.atdFinish;
            Button atdFinish = ViewBindings.findChildViewById(rootView, id);
            if (atdFinish == null) {
                break missingId;
            }

            id = R.id.atdL1;
            ConstraintLayout atdL1 = ViewBindings.findChildViewById(rootView, id);
            if (atdL1 == null) {
                break missingId;
            }

            id = R.id.atdL1Comment;
            TextView atdL1Comment = ViewBindings.findChildViewById(rootView, id);
            if (atdL1Comment == null) {
                break missingId;
            }

            id = R.id.atdL1Congrat;
            TextView atdL1Congrat = ViewBindings.findChildViewById(rootView, id);
            if (atdL1Congrat == null) {
                break missingId;
            }

            id = R.id.atdL1Medal;
            ImageView atdL1Medal = ViewBindings.findChildViewById(rootView, id);
            if (atdL1Medal == null) {
                break missingId;
            }

            id = R.id.atdL4;
            ConstraintLayout atdL4 = ViewBindings.findChildViewById(rootView, id);
            if (atdL4 == null) {
                break missingId;
            }

            id = R.id.atdL4Comment;
            TextView atdL4Comment = ViewBindings.findChildViewById(rootView, id);
            if (atdL4Comment == null) {
                break missingId;
            }

            id = R.id.atdL4Icon;
            ImageView atdL4Icon = ViewBindings.findChildViewById(rootView, id);
            if (atdL4Icon == null) {
                break missingId;
            }

            id = R.id.atdL4Title;
            TextView atdL4Title = ViewBindings.findChildViewById(rootView, id);
            if (atdL4Title == null) {
                break missingId;
            }

            id = R.id.atdL5;
            ConstraintLayout atdL5 = ViewBindings.findChildViewById(rootView, id);
            if (atdL5 == null) {
                break missingId;
            }

            id = R.id.atdL5Comment;
            TextView atdL5Comment = ViewBindings.findChildViewById(rootView, id);
            if (atdL5Comment == null) {
                break missingId;
            }

            id = R.id.atdL5Icon;
            ImageView atdL5Icon = ViewBindings.findChildViewById(rootView, id);
            if (atdL5Icon == null) {
                break missingId;
            }

            id = R.id.atdL5Title;
            TextView atdL5Title = ViewBindings.findChildViewById(rootView, id);
            if (atdL5Title == null) {
                break missingId;
            }

            id = R.id.atdLLL;
            ConstraintLayout atdLLL = ViewBindings.findChildViewById(rootView, id);
            if (atdLLL == null) {
                break missingId;
            }

            id = R.id.atdLength;
            TextView atdLength = ViewBindings.findChildViewById(rootView, id);
            if (atdLength == null) {
                break missingId;
            }

            id = R.id.atdLengthIC;
            ImageView atdLengthIC = ViewBindings.findChildViewById(rootView, id);
            if (atdLengthIC == null) {
                break missingId;
            }

            id = R.id.atdLengthT;
            TextView atdLengthT = ViewBindings.findChildViewById(rootView, id);
            if (atdLengthT == null) {
                break missingId;
            }

            // Reached only when all twenty-five lookups succeeded. The cast throws
            // ClassCastException if the root given to bind is not a ConstraintLayout.
            return new ActivityTrainCompletedBinding((ConstraintLayout) rootView, atcAppBar,
                    atcToolbar, atdActNum, atdActNumIC, atdActNumT, atdCalories, atdCaloriesIC,
                    atdCaloriesT, atdFinish, atdL1, atdL1Comment, atdL1Congrat, atdL1Medal, atdL4,
                    atdL4Comment, atdL4Icon, atdL4Title, atdL5, atdL5Comment, atdL5Icon,
                    atdL5Title, atdLLL, atdLength, atdLengthIC, atdLengthT);
        }
        // getResourceName returns the full name in the form package:type/entry, such as
        // taltelin.mfat:id/atdL1Medal in the example above, so the message names the view's entry
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
