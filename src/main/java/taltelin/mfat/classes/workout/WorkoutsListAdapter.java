/*
 * Shows completed workouts from a cursor as list_sports rows and puts a month-and-year header
 * above the first row of each month. The cursor must supply _id, mdate, lcalory, ctid, cday,
 * level, ccid, name, actids and ldoing. getView moves that one shared cursor to each position, and
 * mRowStates caches each position's header decision so it is worked out only once. Row views are
 * recycled through a ViewHolderSports kept as each view's tag.
 */
package taltelin.mfat.classes.workout;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mfat.R;
import taltelin.mfat.classes.program.Complex;
import taltelin.mfat.classes.program.ComplexInfo;
import taltelin.mfat.helpers.DTFormatter;
import taltelin.mfat.helpers.Utils;

public class WorkoutsListAdapter extends BaseAdapter {
    private Context mContext;
    private Cursor mCursor;

    /**
     * One entry per cursor position: 0 means not yet decided, otherwise SECTIONED_STATE or
     * REGULAR_STATE.
     */
    private int[] mRowStates;
    private static final int SECTIONED_STATE = 1;
    private static final int REGULAR_STATE = 2;

    static class ViewHolderSports {
        TextView lsDate, lsseparator, lsCalory, lsCmp, lsExer, lsTimeD;
        ImageView lsIcon;
    }

    public WorkoutsListAdapter(Context context, Cursor c) {
        mContext = context;
        mCursor = c;
        // mCursor must be assigned before this line, because getCount reads it to size the array.
        mRowStates = new int[getCount()];
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so the record id is carried by the view tag set in getView instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolderSports holder = null;
        // A new view is inflated only when there is none to recycle; a recycled view already
        // carries its holder as its tag.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.list_sports, viewGroup, false);
            holder = getViewHolder(view);
        } else {
            holder = (ViewHolderSports) view.getTag();
        }

        // The cursor is shared across calls and the header check moves it, so it is positioned on
        // row i before any read.
        mCursor.moveToPosition(i);
        // The tdcomplex _id of this row is stored on the date view.
        holder.lsDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        Calendar cd = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
        holder.lsDate.setText(DTFormatter.Companion.getDMT(cd));
        holder.lsCalory.setText(String.format(Locale.US, "%d", mCursor.getInt(mCursor.getColumnIndex("lcalory"))));

        // A negative ctid means no linked program, so the custom-program label and the icon for id
        // -1 are used.
        if(mCursor.getInt(mCursor.getColumnIndex("ctid"))>=0){
            int day = mCursor.getInt(mCursor.getColumnIndex("cday"));
            int level = mCursor.getInt(mCursor.getColumnIndex("level"));
            String name;
            // ccid 3 and below take their name from Complex; higher ids use the name stored in
            // the cursor.
            if(mCursor.getInt(mCursor.getColumnIndex("ccid")) <= Complex.PROGRAMS_COUNT){
                name = Complex.getName(mContext, mCursor.getInt(mCursor.getColumnIndex("ccid")));
            }else{
                name = mCursor.getString(mCursor.getColumnIndex("name"));
            }
            // Any missing part falls back to the custom label; otherwise the text reads e.g.
            // "Name, 7", with the number from Complex.getFinalDay(level, day).
            if(level <= 0 || day <= 0 || name == null || name.equals("")){
                holder.lsCmp.setText(R.string.customProgram);
            }else {
                holder.lsCmp.setText(String.format(Locale.US, "%s, %d", name, Complex.getFinalDay(level, day)));
            }
            Glide.with(mContext).load(ComplexInfo.programIcon(mCursor.getInt(mCursor.getColumnIndex("ccid")))).into(holder.lsIcon);
        } else {
            holder.lsCmp.setText(R.string.customProgram);
            Glide.with(mContext).load(ComplexInfo.programIcon(-1)).into(holder.lsIcon);
        }
        String actids = mCursor.getString(mCursor.getColumnIndex("actids"));
        if(actids != null && !actids.equals("")){
            // Counts spaces plus one, e.g. "4 9 12" has length 6, or 4 without spaces, giving 2 +
            // 1 = 3 exercises.
            int icDone = actids.length() - actids.replaceAll(" ", "").length() + 1;
            holder.lsExer.setText(String.format(Locale.US,"%d", icDone));
        }else{
            holder.lsExer.setText("?");
        }
        int ldoing = mCursor.getInt(mCursor.getColumnIndex("ldoing"));
        // ldoing is split with /60 and %60, e.g. 125 gives "02:05"; 3700 gives "61:40", since
        // minutes are not wrapped into hours.
        holder.lsTimeD.setText(String.format(Locale.US,"%02d:%02d", ldoing/60, ldoing%60));
        // Month header is shown on the first row and wherever the month changes
        int thisMonth = cd.get(Calendar.MONTH);
        // A cached state skips the previous-row lookup; only unset positions go to the default
        // branch.
        switch (mRowStates[i]) {
            case SECTIONED_STATE:
                holder.lsseparator.setText(DTFormatter.Companion.getMY(cd));
                holder.lsseparator.setVisibility(View.VISIBLE);
                break;
            case REGULAR_STATE:
                holder.lsseparator.setVisibility(View.GONE);
                break;
            default:
                boolean needHeader = false;
                // The first row always starts a section.
                if (i == 0) {
                    needHeader = true;
                } else {
                        // Moves the shared cursor back one row to read the previous date, then
                        // returns it to row i below.
                        mCursor.moveToPosition(i-1);
                        try{
                            // Month and year are compared, so the same month in different years
                            // gets a header between them.
                            Calendar prews = Utils.getCalendar(mCursor.getString(mCursor.getColumnIndex("mdate")));
                            if(thisMonth != prews.get(Calendar.MONTH) || cd.get(Calendar.YEAR) != prews.get(Calendar.YEAR)) {
                                needHeader = true;
                            }
                        }catch (Exception ignored){}
                    mCursor.moveToPosition(i);
                }
                if(needHeader) {
                    mRowStates[i] = SECTIONED_STATE;
                    holder.lsseparator.setText(DTFormatter.Companion.getMY(cd));
                    holder.lsseparator.setVisibility(View.VISIBLE);
                } else {
                    mRowStates[i] = REGULAR_STATE;
                    holder.lsseparator.setVisibility(View.GONE);
                }
        }
        return view;
    }

    /**
     * Looks up each child view once and stores the holder as the view's tag, so recycled rows skip
     * findViewById.
     */
    private ViewHolderSports getViewHolder(View v){
        ViewHolderSports vh = new ViewHolderSports();
        vh.lsDate = v.findViewById(R.id.lsDate);
        vh.lsseparator = v.findViewById(R.id.lsseparator);
        vh.lsCalory = v.findViewById(R.id.lsCalory);
        vh.lsCmp = v.findViewById(R.id.lsCmp);
        vh.lsExer = v.findViewById(R.id.lsExer);
        vh.lsTimeD = v.findViewById(R.id.lsTimeD);
        vh.lsIcon = v.findViewById(R.id.lsIcon);
        v.setTag(vh);
        return vh;
    }
}
