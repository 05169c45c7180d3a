/*
 * Lists exercise ids as checkable rows. Names, difficulty levels and icons are loaded once from
 * ExerciseData and indexed by id - 1. Tapping a checkmark toggles the id in the caller's selection
 * list, then calls clickResult.click(0). Paid exercises are shown blurred, dimmed and untappable
 * when pro is not enabled. Each id is mapped to its construction index so item ids stay stable
 * when the list order changes. clean() releases the loaded data.
 */
package taltelin.mfat.classes.sorting;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import taltelin.mfat.R;
import taltelin.mfat.SortTrainActivity;
import taltelin.mfat.classes.Money;
import taltelin.mfat.classes.exercises.ExerciseData;

public class WorkoutSortListAdapter extends ArrayAdapter<Integer> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in, so toggles are visible to the caller
     * directly.
     */
    public ArrayList<Integer> selectedExercises;
    private LayoutInflater inflater;
    private String[] names;
    private int[] hards;
    private boolean hasPro;
    private TypedArray icons;
    private SortTrainActivity.ClickResult clickResult;
    /**
     * Maps each exercise id to its index at construction time. If an id repeats, the last index
     * wins.
     */
    private HashMap<Integer, Integer> mIdMap = new HashMap<>();

    public WorkoutSortListAdapter(Context context, ArrayList<Integer> id, SortTrainActivity.ClickResult clickResult, ArrayList<Integer> selectedAdapterExercises) {
        super(context, R.layout.list_of_activitys, id);
        this.mContext = context;
        this.inflater = ((Activity) mContext).getLayoutInflater();
        // Pro status is read once here. A later purchase shows up only in a newly built adapter.
        this.hasPro = Money.isProEnabled(mContext);
        this.clickResult = clickResult;
        this.selectedExercises = selectedAdapterExercises;
        // Example: ids [7, 3, 9] give {7:0, 3:1, 9:2}.
        for (int i = 0; i < id.size(); ++i)
            mIdMap.put(id.get(i), i);
        hards = ExerciseData.getMHards(mContext);
        names = ExerciseData.getNames(mContext);
        icons = ExerciseData.getIcons(mContext);
    }

    /**
     * Recycles the icon array and drops the name and level arrays. Since getView reads all three,
     * this must only run once no more rows will be bound.
     */
    public void clean() {
        try {
            icons.recycle();
            hards = null;
            names = null;
        } catch (Exception e) {
            //no action
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the id's original index instead of the position, and -1 for out-of-range
        // positions. For example, after id 9 moves to the top, position 0 still reports 2.
        return (position < 0 || position >= mIdMap.size() || getItem(position) == null) ? -1 : mIdMap.get(getItem(position));
    }

    @Override
    public boolean hasStableIds() {
        // Valid because getItemId follows the exercise id, not the row position.
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        // на сколько помню, достаточно проверить на холл вью, остальное уже должно быть заполнено.
        ViewHolderExercises holder;
        if (rowView == null) {
            // if it's not recycled, initialize some attributes
            rowView = inflater.inflate(R.layout.list_of_activitys, parent, false);
            holder = getViewHolder(rowView);
        } else {
            holder = (ViewHolderExercises) rowView.getTag();
        }
        // A null item leaves the row as it is, including any state from recycling.
        if (getItem(position) == null) return rowView;
        int id = getItem(position);
        // Ids start at 1 and the arrays at 0, so id 1 reads names[0].
        holder.loaName.setText(names[id - 1]);
        holder.loaHard.setImageLevel(hards[id - 1]);
        // Locked look: pro badge, reduced alpha, tag -1 and no click listener. Removing the
        // listener stops a row recycled from the unlocked state from still toggling selection.
        if (ExerciseData.isPayed(id) && !hasPro) {
            holder.loaChb.setImageResource(R.drawable.list_pro);
            holder.loaChb.setAlpha(0.5f);
            holder.loaIcon.setAlpha(0.2f);
            holder.loaHard.setAlpha(0.5f);
            holder.loaName.setTextColor(ContextCompat.getColor(mContext, R.color.hint));
            holder.loaChb.setSelected(false);
            holder.loaChb.setTag(-1);
            holder.loaChb.setOnClickListener(null);
            Glide.with(mContext)
                    .load(ExerciseData.getIconFast(icons, id))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 1))).into(holder.loaIcon);
        } else {
            Glide.with(mContext)
                    .load(ExerciseData.getIconFast(icons, id))
                    .into(holder.loaIcon);
            // Every property the locked branch changes is reset here, because a recycled row may
            // have been locked before.
            holder.loaChb.setImageResource(R.drawable.checkmarkmine);
            holder.loaName.setTextColor(ContextCompat.getColor(mContext, R.color.Body2));
            holder.loaIcon.setAlpha(1f);
            holder.loaChb.setAlpha(1f);
            holder.loaIcon.clearColorFilter();
            holder.loaHard.setAlpha(1f);
            // The checkmark state is read from the shared list, so it survives scrolling and
            // recycling.
            holder.loaChb.setSelected(selectedExercises.contains(id));
            holder.loaChb.setTag(id);
            holder.loaChb.setOnClickListener(view1 -> {
                if (selectedExercises.contains(id)) {
                    // Casting to Integer calls remove(Object), which removes the value. Without
                    // the cast, remove(int) would remove by index.
                    selectedExercises.remove((Integer) id);
                    holder.loaChb.setSelected(false);
                } else {
                    selectedExercises.add(id);
                    holder.loaChb.setSelected(true);
                }
                // The caller is notified after each toggle, always with 0 from this adapter.
                clickResult.click(0);
            });
        }
        return rowView;
    }

    /**
     * Finds the four child views once and keeps them as the row's tag for reuse.
     */
    private ViewHolderExercises getViewHolder(View rowView) {
        ViewHolderExercises holder;
        holder = new ViewHolderExercises();
        holder.loaName = (TextView) rowView.findViewById(R.id.loaName);
        holder.loaIcon = rowView.findViewById(R.id.loaIcon);
        holder.loaChb = rowView.findViewById(R.id.loaChb);
        holder.loaHard = rowView.findViewById(R.id.loaHard);
        rowView.setTag(holder);
        return holder;
    }

    static class ViewHolderExercises {
        TextView loaName;
        ImageView loaIcon, loaHard, loaChb;
    }
}
