/*
 * Fills a list with feature rows, each pairing an icon from proIcons with the title and text at
 * the same index of the proTitle and proText string arrays. The row count is 8, or 7 when the
 * ideaIsVisible resource is false. getView reuses inflated rows through a holder stored in the
 * view's tag.
 */
package taltelin.mfat.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import taltelin.mfat.R;

@SuppressWarnings("ALL")
public class MoneyListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private Integer[] proIcons = {
        R.drawable.pro_programs,
        R.drawable.pro_exercises,
        R.drawable.pro_warmup,
        R.drawable.pro_custom,
        R.drawable.pro_sort,
        R.drawable.pro_ads,
            R.drawable.pro_advice,
        R.drawable.pro_clock
    };
    private int count;


    public MoneyListAdapter(Context contexts) {
        mContext = contexts;
        // The context must be an Activity; any other Context makes this cast throw.
        inflater = ((Activity) mContext).getLayoutInflater();
        count = mContext.getResources().getBoolean(R.bool.ideaIsVisible) ? 8 : 7;
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderExercises holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_pro, parent, false);
            holder = getViewHolder(convertView);
        }else{
            holder = (ViewHolderExercises)convertView.getTag();
        }
        // With 7 rows the last row shows entry 7, so entry 6 (the pro_advice icon and its strings)
        // is skipped; both string arrays need at least 8 entries in matching order.
        if(count == 7 && position == 6)position = 7;
        holder.lpText.setText(mContext.getResources().getStringArray(R.array.proText)[position]);
        holder.lpTitle.setText(mContext.getResources().getStringArray(R.array.proTitle)[position]);
        Glide.with(mContext).load(proIcons[position]).into(holder.lpIcon);
        return convertView;
    }
    private ViewHolderExercises getViewHolder(View v){
        ViewHolderExercises holder = new ViewHolderExercises();
        holder.lpText = v.findViewById(R.id.lpText);
        holder.lpTitle = v.findViewById(R.id.lpTitle);
        holder.lpIcon = v.findViewById(R.id.lpIcon);
        // Stored as the tag so a recycled convertView gets its holder back without new
        // findViewById calls.
        v.setTag(holder);
        return holder;
    }
    static class ViewHolderExercises{
        TextView lpTitle;
        TextView lpText;
        ImageView lpIcon;
    }
}
