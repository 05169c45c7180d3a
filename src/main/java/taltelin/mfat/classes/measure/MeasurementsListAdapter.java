/*
 * Binds a cursor of tmeasures rows to list rows showing date, weight with unit, chest, waist and
 * hips, and a photo marker. Each row also gets a trend icon by comparing its weight with the next
 * row's, and a month header when its month differs from the previous row's. getView moves the
 * shared cursor to neighbouring positions and back. The cursor must therefore stay open and
 * unchanged in size while the adapter is in use, because the row-state array is sized from its
 * count once, at construction.
 */
package taltelin.mfat.classes.measure;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import taltelin.mfat.R;
import taltelin.mfat.helpers.DTFormatter;
import taltelin.mfat.helpers.Utils;

public class MeasurementsListAdapter extends BaseAdapter {
    private Context mContext;
    private Cursor mCursor;
    private Converter converter;
    /**
     * Caches, per position, whether the row starts a month section. 0 means not yet computed;
     * otherwise it holds SECTIONED_STATE or REGULAR_STATE.
     */
    private int[] mRowStates;
    private static final int SECTIONED_STATE = 1;
    private static final int REGULAR_STATE = 2;

    public MeasurementsListAdapter(Context context, Cursor cursor) {
        this.mContext = context;
        this.mCursor = cursor;
        this.mRowStates = new int[this.getCount()];
        converter = new Converter(mContext);
    }
    @Override
    public int getCount() {return mCursor.getCount();}
    /**
     * Rows are not exposed as items. The row id is instead stored as the tag of the date view in
     * getView.
     */
    @Override
    public Object getItem(int i) {return null;}
    @Override
    public long getItemId(int i) {return 0;}

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolderWeight holder;
        // The cursor is positioned first so every column read below comes from this row. Recycled
        // views reuse the holder stored in their tag.
        mCursor.moveToPosition(position);

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.list_weight, viewGroup, false);
            holder = getViewHolder(view);
        } else {
            holder = (ViewHolderWeight) view.getTag();
        }
        holder.listdate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        String sWeight = converter.getWeightString(mCursor.getString(mCursor.getColumnIndex("weight")));
        Calendar c = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
        holder.listdate.setText(DTFormatter.Companion.getDMT(c));
        holder.listweight.setText(String.format("%s %s", sWeight, converter.getSufW()));
        int gr = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("gryd")));
        int ta = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("talia")));
        int be = Converter.getClearedValueOfInt(mCursor.getString(mCursor.getColumnIndex("bedra")));
        // The measurement block is hidden only when all three values are zero or unparsable. A
        // single present value keeps it visible, and the missing ones show "?".
        boolean hasMeasures = gr+ta+be > 0;
        holder.lwChest.setText(gr>0?converter.getValueEmpty(gr, true):"?");
        holder.lwWaist.setText(ta>0?converter.getValueEmpty(ta, true):"?");
        holder.lwHips.setText(be>0?converter.getValueEmpty(be, true):"?");
        holder.lwMeasurementsL.setVisibility(hasMeasures?View.VISIBLE:View.GONE);
        holder.lwHasPhoto.setVisibility(hasPhoto(mCursor.getString(mCursor.getColumnIndex("photo")))?View.VISIBLE:View.INVISIBLE);
        boolean moveToNextSection = false;
        int month = c.get(Calendar.MONTH);
        // On the first visit, this row's month is compared with the previous row's and the result
        // is stored, so later rebinds while scrolling skip the extra cursor moves. Only the month
        // number is compared, so the same month in different years counts as one section. Position
        // 0 always starts a section, but its state is not stored.
        switch (mRowStates[position]) {
            case 0:
                //determine the row state
                if (position == 0) {
                    moveToNextSection = true;
                    break;
                }
                //move cursor to previous position
                mCursor.moveToPosition(position-1);
                //now determine the month for the view already filled
                int priorMonthNo = Utils.getCalendar(mCursor.getString(mCursor.getColumnIndex("mdate"))).get(Calendar.MONTH);
                //determine state
                moveToNextSection = month != priorMonthNo;
                //move cursor back to current position
                mCursor.moveToPosition(position);
                //set row state
                mRowStates[position] = moveToNextSection ? SECTIONED_STATE
                        : REGULAR_STATE;
                break;
            case SECTIONED_STATE:
                moveToNextSection = true;
                break;
            case REGULAR_STATE:
                moveToNextSection = false;
                break;
            default:
        }
        // Compares with the following row: a larger next weight sets ic_bottom, a smaller one sets
        // ic_arrow_up, and equal weights or the last row get the plain weight icon. For example, a
        // current weight of 80 with a next of 82 gives ic_bottom. The cursor is moved back to
        // position before the current weight is read.
        if (position+1 < mCursor.getCount()){
            mCursor.moveToPosition(position+1);
            float nextWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
            mCursor.moveToPosition(position);
            float curWeight = converter.getClearedValue(mCursor.getString(mCursor.getColumnIndex("weight")));
            if (nextWeight>curWeight){
                holder.listWeightArrow.setImageResource(R.drawable.ic_bottom);
            } else if (nextWeight<curWeight){
                holder.listWeightArrow.setImageResource(R.drawable.ic_arrow_up);
            } else {
                holder.listWeightArrow.setImageResource(R.drawable.weight);
            }
        } else {
            holder.listWeightArrow.setImageResource(R.drawable.weight);
        }
        holder.lwSeparator.setVisibility(moveToNextSection?View.VISIBLE:View.GONE);
        // The header text is the month and year of this row's date.
        if (moveToNextSection) holder.lwSeparator.setText(DTFormatter.Companion.getMY(c));
        return view;
    }

    private ViewHolderWeight getViewHolder(View view){
        ViewHolderWeight holder = new ViewHolderWeight();
        holder.listdate = view.findViewById(R.id.listdate);
        holder.listweight = view.findViewById(R.id.listweight);
        holder.lwChest = view.findViewById(R.id.lwChest);
        holder.lwWaist = view.findViewById(R.id.lwWaist);
        holder.lwHips = view.findViewById(R.id.lwHips);
        holder.lwMeasurementsL = view.findViewById(R.id.lwMeasurementsL);
        holder.listWeightArrow = view.findViewById(R.id.listWeightArrow);
        holder.lwSeparator= view.findViewById(R.id.lwSeparator);
        holder.lwHasPhoto = view.findViewById(R.id.lwHasPhoto);
        view.setTag(holder);
        return holder;
    }

    static class ViewHolderWeight{
        TextView listdate, listweight, lwChest, lwWaist, lwHips, lwSeparator;
        LinearLayout lwMeasurementsL;
        ImageView listWeightArrow, lwHasPhoto;
    }

    boolean hasPhoto(String location) {
        return !(location==null || location.equals(""));
    }
}
