/*
 * Shows ExerciseDataList rows in a RecyclerView with name, icon, difficulty, side label and time,
 * and lets the user toggle a row, change its time in 5-second steps, drag to reorder and swipe to
 * remove. Edits change the list given to setUserList directly, and each change calls
 * clickResult.click() so the owning screen can react. Dragging starts from the handle through the
 * ItemTouchHelper passed to setTouchHelper, which must be set before a handle is pressed. The
 * SwipeAndDragHelper contract calls onViewMoved and onViewSwiped.
 */
package taltelin.mfat.classes.sorting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import taltelin.mfat.R;
import taltelin.mfat.TrainSort;
import taltelin.mfat.classes.exercises.ExerciseData;
import taltelin.mfat.helpers.Utils;

public class SortExercisesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAndDragHelper.ActionCompletionContract {
    private final static int USER_TYPE = 1;
    private Context context;
    private List<ExerciseDataList> usersList;
    private TrainSort.ClickResult clickResult;
    private ItemTouchHelper touchHelper;

    /**
     * Picks the inactive difficulty icon; levels 2 and 3 have their own, any other level falls
     * back to the base icon.
     */
    private static Integer getHardLevelNotActive(int mHard) {
        switch (mHard) {
            case 2: return R.drawable.hard2;
            case 3: return R.drawable.hard3;
            default: return R.drawable.hard;
        }
    }

    /**
     * The row list stays null until setUserList is called, and getItemCount reports 0 until then.
     */
    public SortExercisesListAdapter(Context c, TrainSort.ClickResult clickResult, int plusTo, int minusTo) {
        this.context = c;
        this.clickResult = clickResult;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SortListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_train_sort, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder defUserViewHolder, int i) {

        // The id is captured instead of the position because rows can move or be removed after
        // binding; each listener finds the row's current index by id.
        final int actID = usersList.get(i).id;
        final SortListViewHolder userViewHolder = (SortListViewHolder) defUserViewHolder;


        userViewHolder.ltsName.setText(ExerciseData.getName(context, actID));
        Glide.with(context).load(ExerciseData.getIcon(context, actID)).into(userViewHolder.ltsIcon);
        // The side label is shown only for exercise type 2.
        userViewHolder.ltsSides.setVisibility(ExerciseData.getMType(context, actID) == 2 ? View.VISIBLE : View.GONE);
        userViewHolder.ltsTime.setText(Utils.getTimeWrite(usersList.get(i).timeDo));
        setSelected(userViewHolder, usersList.get(i).isSelected, actID);
        // Flips the selection of the row found by id, restyles it, and shows the time controls
        // only while it is selected.
        userViewHolder.ltsChecked.setOnClickListener(view -> {
            int pos = getActualExercisePosition(actID);
            usersList.get(pos).isSelected = !usersList.get(pos).isSelected;
            SortListViewHolder vh = (SortListViewHolder) defUserViewHolder;
            setSelected(vh, usersList.get(pos).isSelected, usersList.get(pos).id);
            clickResult.click();
            vh.ltsTimes.setVisibility(usersList.get(pos).isSelected?LinearLayout.VISIBLE:LinearLayout.GONE);
        });
        // Pressing the handle starts a drag at once; returning false leaves the event for other
        // handlers.
        userViewHolder.ltsSort.setOnTouchListener((view, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchHelper.startDrag(defUserViewHolder);
            }
            return false;
        });
        userViewHolder.ltsTimes.setVisibility(!usersList.get(i).isSelected?LinearLayout.GONE:LinearLayout.VISIBLE);
        userViewHolder.ltsPlus.setOnClickListener(view -> {
            int pos = getActualExercisePosition(actID);
            // Adds 5 seconds with no upper bound.
            usersList.get(pos).timeDo += 5;
            clickResult.click();
            SortListViewHolder vh = (SortListViewHolder) defUserViewHolder;
            vh.ltsTime.setText(Utils.getTimeWrite(usersList.get(pos).timeDo));
        });
        userViewHolder.ltsMinus.setOnClickListener(view -> {
            int pos = getActualExercisePosition(actID);
            // Above 15 seconds the time drops by 5; otherwise it is set to 10, so it never goes
            // below 10: 20 becomes 15, 15 becomes 10, and 10 stays 10.
            usersList.get(pos).timeDo = (usersList.get(pos).timeDo > 15 ? usersList.get(pos).timeDo - 5 : 10);
            clickResult.click();
            SortListViewHolder vh = (SortListViewHolder) defUserViewHolder;
            vh.ltsTime.setText(Utils.getTimeWrite(usersList.get(pos).timeDo));
        });

    }

    /**
     * Returns the index of the first row with this id, or 0 when no row has it.
     */
    public int getActualExercisePosition(int actID){
        int acPos = 0;
        for (int pos = 0; pos < usersList.size(); pos++){
            if (actID == usersList.get(pos).id) {
                acPos = pos;
                break;
            }
        }
        return acPos;
    }

    /**
     * Selected rows use the Body color, the checked icon, the normal difficulty icon and a color
     * image; unselected rows use Body2, the empty check, the inactive difficulty icon and a
     * grayscale image.
     */
    void setSelected(SortListViewHolder defUserViewHolder, boolean isSelected, int actID) {
        defUserViewHolder.ltsName.setTextColor(ContextCompat.getColor(context, isSelected? R.color.Body : R.color.Body2));
        defUserViewHolder.ltsChecked.setImageResource(isSelected ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
        int mHard = ExerciseData.getMHard(context, actID);
        defUserViewHolder.ltsHard.setImageResource(isSelected ? ExerciseData.getHardIcon(mHard) : getHardLevelNotActive(mHard));
        if (isSelected) Glide.with(context).load(ExerciseData.getIcon(context, actID)).into(defUserViewHolder.ltsIcon);
        else Glide.with(context).load(ExerciseData.getIcon(context, actID)).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(defUserViewHolder.ltsIcon);
    }

    @Override
    public int getItemCount() {
        return usersList == null ? 0 : usersList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return USER_TYPE;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * Keeps the given list itself, so the caller sees every edit made here; the whole view is
     * redrawn.
     */
    public void setUserList(List<ExerciseDataList> list) {
        usersList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Moves a row by removing it and inserting a copy at newPosition; the copy keeps id, time
        // and selection, and notifyItemMoved animates the change.
        final ExerciseDataList targetUser = usersList.get(oldPosition);
        final ExerciseDataList targetUserCopy = new ExerciseDataList(targetUser);
        usersList.remove(oldPosition);
        usersList.add(newPosition, targetUserCopy);
        notifyItemMoved(oldPosition, newPosition);
        clickResult.click();
    }

    @Override
    public void onViewSwiped(int position) {
        // The swiped row leaves the list, so a later updateWorkout cannot write it back even if it
        // was selected.
        usersList.remove(position);
        notifyItemRemoved(position);
        clickResult.click();
    }

    /**
     * Caches the views of one list_train_sort row so binding does not look them up again.
     */
    public static class SortListViewHolder extends RecyclerView.ViewHolder {
        ImageView ltsHard, ltsIcon, ltsSort, ltsChecked, ltsMinus, ltsPlus;
        TextView ltsName, ltsSides, ltsTime;
        LinearLayout ltsTimes;

        public SortListViewHolder(View itemView) {
            super(itemView);
            ltsHard = itemView.findViewById(R.id.ltsHard);
            ltsIcon = itemView.findViewById(R.id.ltsIcon);
            ltsSort = itemView.findViewById(R.id.ltsSort);
            ltsChecked = itemView.findViewById(R.id.ltsChecked);
            ltsName = itemView.findViewById(R.id.ltsName);
            ltsMinus = itemView.findViewById(R.id.ltsMinus);
            ltsPlus = itemView.findViewById(R.id.ltsPlus);
            ltsSides = itemView.findViewById(R.id.ltsSides);
            ltsTime = itemView.findViewById(R.id.ltsTime);
            ltsTimes = itemView.findViewById(R.id.ltsTimes);
        }
    }

}
