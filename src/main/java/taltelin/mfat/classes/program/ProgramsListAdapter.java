/*
 * Binds the rows of a program Cursor to list_complexes views. Each getView moves the shared cursor
 * to its position and reads cid, hard, name, totalDaysCompleted, totalDays and payed. The cid
 * chooses backgrounds, borders, text colors and icon through ComplexInfo. The adapter never closes
 * the cursor, and the context must be an Activity because inflation casts it.
 */
package taltelin.mfat.classes.program;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mfat.R;

public class ProgramsListAdapter extends BaseAdapter {

    private Context mContext;
    private Cursor mCursor;

    /**
     * The context is later cast to Activity to get the inflater, so passing any other Context
     * fails at the first getView.
     */
    public ProgramsListAdapter(final Context mContext, final Cursor mCursor) {
        this.mContext = mContext;
        this.mCursor = mCursor;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the cursor, which must stay open while the list is
        // shown.
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and gets a holder stored in its tag. A recycled row reuses the
        // holder found in that tag.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            convertView = inflater.inflate(R.layout.list_complexes, parent, false);
            holder = getViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cursor is shared by all rows, so it must be moved before any column is read.
        // Otherwise the values come from whichever row was bound last.
        mCursor.moveToPosition(position);
        int cid = mCursor.getInt(mCursor.getColumnIndex("cid"));
        // The row's root keeps the program's cid so it can be read back from the view.
        holder.lcLL.setTag(cid);
        holder.lcLL.setBackground(ContextCompat.getDrawable(mContext, ComplexInfo.programBG(cid)));
        holder.lcHardL.setBackground(ContextCompat.getDrawable(mContext, ComplexInfo.programBorder(cid)));
        holder.lcDays.setBackground(ContextCompat.getDrawable(mContext, ComplexInfo.programBorder(cid)));
        holder.lcProgressL.setBackground(ContextCompat.getDrawable(mContext, ComplexInfo.programBorder(cid)));
        holder.lcDays.setTextColor(ContextCompat.getColor(mContext, ComplexInfo.programTextColor(cid)));
        holder.lcProgressT.setTextColor(ContextCompat.getColor(mContext, ComplexInfo.programTextColor(cid)));
        // The difficulty value becomes the drawable level, which picks the image shown.
        holder.lcHard.setImageLevel(mCursor.getInt(mCursor.getColumnIndex("hard")));
        Glide
                .with(mContext)
                .load(ComplexInfo.programIcon(cid))
                .into(holder.lcIcon);
        // A cid up to Complex.PROGRAMS_COUNT uses the built-in name from Complex.getName. Higher
        // cids use the stored name column.
        holder.lcName.setText((cid <= Complex.PROGRAMS_COUNT) ? Complex.getName(mContext, cid) : mCursor.getString(mCursor.getColumnIndex("name")));
        // a custom program without a name gets the default one
        if (cid == 4)
            if (mCursor.getString(mCursor.getColumnIndex("name")) != null)
                if (mCursor.getString(mCursor.getColumnIndex("name")).equals(""))
                    holder.lcName.setText(mContext.getResources().getStringArray(R.array.cname)[3]);
                else {
                }
            else holder.lcName.setText(mContext.getResources().getStringArray(R.array.cname)[3]);

        int dcAll = mCursor.getInt(mCursor.getColumnIndex("totalDaysCompleted"));
        int delim = mCursor.getInt(mCursor.getColumnIndex("totalDays"));
        holder.lcDays.setText(String.valueOf(delim));
        holder.lcHardT.setText(ComplexInfo.programHardType(mContext, mCursor.getInt(mCursor.getColumnIndex("hard"))));
        // Completion percent, truncated by the int cast. For example, 5 of 12 days gives 41.67,
        // shown as 41. A totalDays of 0 divides by 1, so 0 of 0 shows 0%.
        int prc = (int) ((float) dcAll * 100 / ((float) (delim == 0 ? 1 : delim)));
        // Locale.US keeps the digits ASCII whatever the device locale.
        holder.lcProgressT.setText(String.format(Locale.US, "%d%%", prc));
        // The bar scale is total days, so progress is days completed rather than a percent.
        holder.lcProgress.setMax(delim);
        holder.lcProgress.setProgress(dcAll);
        // A payed value above 0 shows the lock icon. Zero or negative hides it with INVISIBLE,
        // which still keeps its space in the layout.
        holder.lcLocked.setVisibility(mCursor.getInt(mCursor.getColumnIndex("payed"))<=0?View.INVISIBLE:View.VISIBLE);
        return convertView;
    }

    private ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.lcLL = convertView.findViewById(R.id.lcLL);
        holder.lcName = convertView.findViewById(R.id.lcName);
        holder.lcHard = convertView.findViewById(R.id.lcHard);
        holder.lcIcon = convertView.findViewById(R.id.lcIcon);
        holder.lcLocked = convertView.findViewById(R.id.lcLocked);
        holder.lcDays = convertView.findViewById(R.id.lcDays);
        holder.lcHardL = convertView.findViewById(R.id.lcHardL);
        holder.lcHardT = convertView.findViewById(R.id.lcHardT);
        holder.lcProgressL = convertView.findViewById(R.id.lcProgressL);
        holder.lcProgressT = convertView.findViewById(R.id.lcProgressT);
        holder.lcProgress = convertView.findViewById(R.id.lcProgress);
        convertView.setTag(holder);
        return holder;
    }

    static class ViewHolder {
        RelativeLayout lcLL, lcProgressL;
        LinearLayout lcHardL;
        TextView lcName, lcDays, lcHardT, lcProgressT;
        ImageView lcIcon, lcHard, lcLocked;
        ProgressBar lcProgress;
    }
}
