/*
 * Fills a horizontal RecyclerView with one card per exercise of a workout, showing its icon, its
 * own exercise time and the workout's shared rest time. show and showResult set up the same
 * adapter and differ only in which SwipeViewOfExercises screen a tapped card opens. Taps flow from
 * ViewHolder.onClick through the adapter's ItemClickListener to the lambda the caller installed.
 */
package taltelin.mfat.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.SwipeViewOfExercises;
import taltelin.mfat.classes.exercises.ExerciseData;
import taltelin.mfat.classes.training.Workout;

public class ShowSpinner2 {



    /**
     * Returns without touching the RecyclerView when the activity is null or the workout has no
     * exercises. The tapped adapter position is passed straight to startView as the start index
     * into workout.getExercies().
     */
    public static void show(Activity context, RecyclerView mRecyclerView, Workout workout, String screenTitle) {
        if (context == null) return;
        if (workout.getExerIds().size() == 0) return;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, workout.getExerIds(), workout.getTimeRest(), workout.getTimePrepare(), workout.getExerTimes());
        adapter.setClickListener((view, position) -> {
            SwipeViewOfExercises.Companion.startView(context, workout.getExercies(), position, screenTitle);
        });
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Same setup as show, but a tap opens the result screen through startResult.
     */
    public static void showResult(Activity context, RecyclerView mRecyclerView, Workout workout, String screenTitle) {
        if (context == null) return;
        if (workout.getExerIds().size() == 0) return;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        MyRecyclerViewAdapter adapter = new MyRecyclerViewAdapter(context, workout.getExerIds(), workout.getTimeRest(), workout.getTimePrepare(), workout.getExerTimes());
        adapter.setClickListener((view, position) -> {
            SwipeViewOfExercises.Companion.startResult(context, workout.getExercies(), position, screenTitle);
        });
        mRecyclerView.setAdapter(adapter);
    }

    /** Adapter */
    public static class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        /**
         * The seconds suffix is read once in the constructor and appended to both time labels.
         */
        String secondsLabel;
        private List<Integer> exercises;
        /**
         * Workout-wide values: every card shows the same rest time, and prepareTime is read only
         * by the visibility check in onBindViewHolder.
         */
        private int restTime, prepareTime;
        /**
         * Per-exercise times indexed by adapter position, so this list must hold at least as many
         * entries as exercises.
         */
        List<Integer> exerTimes;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;
        Context context;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, List<Integer> exers, int restTime, int prepareTime, List<Integer> exerTimes) {
            this.secondsLabel = context.getResources().getString(R.string.ShowSpinnerSec);
            this.mInflater = LayoutInflater.from(context);
            this.exercises = exers;
            this.restTime = restTime;
            this.prepareTime = prepareTime;
            this.exerTimes = exerTimes;
            this.context = context;
        }

        // inflates the row layout from xml when needed
        @Override
        public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.show_spinner2, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the views in each row
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // A zero exercise time hides the time label; a recycled row shows it again otherwise.
            holder.sspT1.setVisibility(exerTimes.get(position) == 0 ? View.GONE : View.VISIBLE);
            if (prepareTime == 0 && restTime == 0) holder.sspT2.setVisibility(View.GONE);
            // Locale.US keeps the digits ASCII whatever the device locale, so 30 becomes "30" plus
            // a space and the seconds label.
            holder.sspT1.setText(String.format(Locale.US, "%d %s", exerTimes.get(position), secondsLabel));
            // INVISIBLE, unlike GONE, keeps the rest label's space in the layout, so a zero rest
            // time blanks the slot without removing it.
            holder.sspT2.setVisibility(restTime == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.sspT2.setText(String.format(Locale.US, "%d %s", restTime, secondsLabel));
            // Glide loads the icon asynchronously into the recycled ImageView, replacing any
            // earlier request on that view.
            Glide.with(context).load(ExerciseData.getIcon(context, exercises.get(position))).into(holder.sspI1);
            // The connector after a card is hidden only on the last card, e.g. at position 3 of 4
            // exercises. The else branch restores it on recycled rows.
            if (position == getItemCount()-1) holder.ssNext.setVisibility(View.GONE);
            else holder.ssNext.setVisibility(View.VISIBLE);
        }

        // total number of rows
        @Override
        public int getItemCount() {
            return exercises.size();
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView sspT1, sspT2;
            ImageView sspI1;
            LinearLayout ssNext;
            ViewHolder(View itemView) {
                super(itemView);
                sspT1 = itemView.findViewById(R.id.sspT1);
                sspT2 = itemView.findViewById(R.id.sspT2);
                sspI1 = itemView.findViewById(R.id.sspI1);
                ssNext = itemView.findViewById(R.id.ssNext);
                // The whole card is the tap target.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // getBindingAdapterPosition returns NO_POSITION (-1) if the row is unbound or its
                // data changed before layout, and that value is forwarded unchecked.
                if (mClickListener != null) mClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }

        // convenience method for getting data at click position
        public Integer getItem(int id) {
            // Returns the exercise id at that position. An out-of-range position throws from
            // List.get.
            return exercises.get(id);
        }

        // allows clicks events to be caught
        void setClickListener(ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

        // callers implement this to respond to click events
        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
