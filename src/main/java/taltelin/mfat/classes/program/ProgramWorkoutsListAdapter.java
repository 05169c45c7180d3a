/*
 * Shows one row per cursor row as a numbered program day, with its length, whether and when it was
 * done, how hard it is, and a lock badge. getView moves the shared cursor to the row's position,
 * then reads the tready, tdo, trest, act_ids, mdate, hard and _id columns. It builds a Workout
 * from them only to get the total time. Styling runs in a fixed order: the done-or-pending branch
 * first, then the active-workout override, then the lock badge. Rows are recycled through a
 * ViewHolderPW stored in each view's tag.
 */
package taltelin.mfat.classes.program;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.money.Money;
import taltelin.mfat.classes.training.Workout;
import taltelin.mfat.helpers.DTFormatter;
import taltelin.mfat.helpers.Utils;

public class ProgramWorkoutsListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * _id of the row that gets the active styling, which replaces the done or pending background
     * and icon.
     */
    public int active_workout;
    /**
     * Read by position with no per-row copy, so after any getView call the cursor sits on the last
     * row drawn.
     */
    private Cursor mCursor;
    /**
     * Read once in the constructor, so a change in pro status is not seen by this adapter.
     */
    private boolean hasPro = false;

    public ProgramWorkoutsListAdapter(Context context, Cursor cursor, int active_workout) {
        this.mContext = context;
        this.mCursor = cursor;
        this.active_workout = active_workout;
        inflater = LayoutInflater.from(context);
        hasPro = Money.Companion.isProEnabled(context);
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed; callers must read row data from the cursor or from
        // the position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderPW holder;
        // Views are recycled, so every field set in one branch below is also reset in the other
        // branch; otherwise a reused row would keep the previous row's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_vc_trains, parent, false);
            holder = getViewHolder(convertView);
        } else {
            holder = (ViewHolderPW) convertView.getTag();
        }
        mCursor.moveToPosition(position);
        // The number is 1-based: position 0 shows the day string followed by " 1". Locale.US keeps
        // the digits Western whatever the device locale.
        holder.lvcDay.setText(String.format(Locale.US, "%s %d", mContext.getString(R.string.day), (position + 1)));
        // The constant 1 and the three timing columns only feed getWorkoutTime, whose result is
        // shown as the row length.
        Workout workout = new Workout(mContext, mCursor.getInt(mCursor.getColumnIndex("tready")), mCursor.getInt(mCursor.getColumnIndex("tdo")), mCursor.getInt(mCursor.getColumnIndex("trest")), 1, mCursor.getString(mCursor.getColumnIndex("act_ids")));
        holder.lvcLength.setText(Utils.getTimeWrite(workout.getWorkoutTime()));
        String mdate = mCursor.getString(mCursor.getColumnIndex("mdate"));
        // Both null and empty mdate count as not done.
        if (mdate != null && !mdate.equals("")) {
            Calendar c = Utils.getCalendar(mdate);
            holder.lvcDone.setText(String.format("%s: %s",mContext.getString(R.string.achComment),
                    DTFormatter.Companion.getDM(c)));
            holder.lvcDone.setVisibility(View.VISIBLE);
            holder.lvcParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lvp_background_done));
            holder.lvcHard.setImageResource(R.drawable.ic_completed);
            holder.lvcHardL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.nbg));
        } else {
            holder.lvcDone.setVisibility(View.GONE);
            holder.lvcParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card_bg_clickable));
            holder.lvcHard.setImageResource(R.drawable.hard_program);
            holder.lvcHard.setImageLevel(mCursor.getInt(mCursor.getColumnIndex("hard")));
            holder.lvcHardL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.avc_circle));
        }

        int w=mCursor.getInt(mCursor.getColumnIndex("_id"));
        // Runs after the done branch, so an active row that also has an mdate keeps its visible
        // done label but gets the active background and the level icon instead of the completed
        // icon.
        if (w == active_workout) {
            holder.lvcParent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lvp_background_active));
            holder.lvcHard.setImageResource(R.drawable.hard_program);
            holder.lvcHard.setImageLevel(mCursor.getInt(mCursor.getColumnIndex("hard")));
            holder.lvcHardL.setBackground(ContextCompat.getDrawable(mContext, R.drawable.avc_circle));
        }
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // locked and unlocked rows.
        holder.lvcLocked.setVisibility(Money.Companion.isWorkoutLocked(hasPro, w) ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    static class ViewHolderPW {
        ConstraintLayout lvcParent;
        TextView lvcDay;
        TextView lvcDone;
        ImageView lvcHard;
        ImageView lvcLocked;
        TextView lvcLength;
        LinearLayout lvcHardL;
    }

    /**
     * Looks up each child view once and stores the holder as the view's tag, which the recycled
     * path in getView reads back.
     */
    private ViewHolderPW getViewHolder(View v) {
        ViewHolderPW holder = new ViewHolderPW();
        holder.lvcParent = v.findViewById(R.id.lvcParent);
        holder.lvcHard = v.findViewById(R.id.lvcHard);
        holder.lvcDay = v.findViewById(R.id.lvcDay);
        holder.lvcDone = v.findViewById(R.id.lvcDone);
        holder.lvcLocked = v.findViewById(R.id.lvcLocked);
        holder.lvcLength = v.findViewById(R.id.lvcLength);
        holder.lvcHardL = v.findViewById(R.id.lvcHardL);
        v.setTag(holder);
        return holder;
    }

}
