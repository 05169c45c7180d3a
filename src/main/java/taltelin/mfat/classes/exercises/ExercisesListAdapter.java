/*
 * Lists all 100 exercises, each with a name, a difficulty image, an icon and a checkmark, and
 * tracks which exercise numbers the user ticks. Names and difficulty levels are read once in the
 * constructor and indexed by list position, and exercise number equals position + 1. Without Pro,
 * exercises above 60 are drawn dimmed, blurred and locked, and get no click handler. A tap toggles
 * the number in the selected list and then notifies the callback. clean() recycles the icon array
 * and drops the cached arrays, so getView must not run after it.
 */
package taltelin.mfat.classes.exercises;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

import taltelin.mfat.R;
import taltelin.mfat.classes.money.Money;

public class ExercisesListAdapter extends BaseAdapter {
    public interface SelectExercises {
        void selected();
    }

    private Context mContext;
    private TypedArray icons;
    private int[] hards;
    private String[] names;
    /**
     * Read once at construction, so a later Pro purchase only shows up in a new adapter.
     */
    private boolean hasPro;
    /**
     * Exercise numbers in the order they were ticked, and getSelectedExercises returns this same
     * list.
     */
    private ArrayList<Integer> selected;
    private SelectExercises selectExercises;

    public ExercisesListAdapter(Context context, SelectExercises selectExercises) {
        this.mContext = context;
        this.selectExercises = selectExercises;
        inflater = LayoutInflater.from(this.mContext);
        hards = ExerciseData.getMHards(mContext);
        names = ExerciseData.getNames(mContext);
        hasPro = Money.Companion.isProEnabled(mContext);
        selected = new ArrayList<>();
        icons = ExerciseData.getIcons(mContext);
    }

    /**
     * If recycle throws, for example on a second call, the lines after it are skipped and the
     * arrays stay set.
     */
    public void clean() {
        try {
            icons.recycle();
            hards = null;
            names = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Fixed at 100, so names and hards must each hold at least 100 entries.
     */
    public int getCount() {
        return ExerciseData.EXERCISES_COUNT;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    private LayoutInflater inflater;

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolderExercises holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_of_activitys, parent, false);
            holder = getViewHolder(view);
        } else {
            holder = (ViewHolderExercises) view.getTag();
        }
        holder.loaName.setText(names[position]);
        // The eHard value becomes the drawable level, which selects the difficulty picture.
        holder.loaHard.setImageLevel(hards[position]);
        int pos = position + 1;
        // Each branch sets every property the other one changes, because a recycled row may arrive
        // in either state.
        if (ExerciseData.isPayed(pos) && !hasPro) {
            holder.loaChb.setImageResource(R.drawable.ic_lock);
            holder.loaChb.setAlpha(0.5f);
            holder.loaIcon.setAlpha(0.2f);
            holder.loaHard.setAlpha(0.5f);
            holder.loaName.setTextColor(ContextCompat.getColor(mContext, R.color.Body2));
            holder.loaChb.setSelected(false);
            // Tag -1 and a null listener leave the locked checkmark inert.
            holder.loaChb.setTag(-1);
            holder.loaChb.setOnClickListener(null);
            Glide.with(mContext).load(ExerciseData.getIconFast(icons, pos)).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 1))).into(holder.loaIcon);
        } else {
            Glide.with(mContext).load(ExerciseData.getIconFast(icons, pos)).into(holder.loaIcon);
            holder.loaChb.setImageResource(R.drawable.checkmarkmine);
            holder.loaName.setTextColor(ContextCompat.getColor(mContext, R.color.Body));
            holder.loaIcon.setAlpha(1f);
            holder.loaChb.setAlpha(1f);
            holder.loaHard.setAlpha(1f);
            // Selection is restored from the list, not from the recycled view's state.
            holder.loaChb.setSelected(selected.contains(pos));
            // The tag carries the exercise number that the click listener reads.
            holder.loaChb.setTag(pos);
            final ViewHolderExercises finalHolder = holder;
            holder.loaChb.setOnClickListener(v -> {
                finalHolder.loaChb.setSelected(!finalHolder.loaChb.isSelected());
                if (finalHolder.loaChb.isSelected()) {
                    selected.add((Integer) finalHolder.loaChb.getTag());
                } else {
                    // The cast to Integer picks remove(Object), which deletes the number itself;
                    // an int argument would remove by index instead.
                    selected.remove((Integer) finalHolder.loaChb.getTag());
                }
                // The callback is optional and may be null.
                if (selectExercises != null) selectExercises.selected();
            });
        }
        return view;
    }


    static class ViewHolderExercises {
        TextView loaName;
        ImageView loaIcon;
        ImageView loaHard;
        ImageView loaChb;
    }

    /**
     * Looks the child views up once and stores the holder as the row's tag, which getView casts
     * back on reuse.
     */
    private ViewHolderExercises getViewHolder(View view) {
        ViewHolderExercises result = new ViewHolderExercises();
        result.loaName = view.findViewById(R.id.loaName);
        result.loaIcon = view.findViewById(R.id.loaIcon);
        result.loaChb = view.findViewById(R.id.loaChb);
        result.loaHard = view.findViewById(R.id.loaHard);
        view.setTag(result);
        return result;
    }

    /**
     * Returns the live list rather than a copy, so later taps change what the caller holds.
     */
    public ArrayList<Integer> getSelectedExercises() {
        return selected;
    }
}
