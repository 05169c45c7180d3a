/*
 * Shows reminders in a list, one row per stored reminder id. For each row getView loads a
 * NotificationClass from the database by id and fills in its name, formatted time and a repeat
 * description. Recycled rows reuse the TextViews kept in a ViewHolder stored as the row's tag.
 */
package taltelin.mfat.classes.notifications;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import taltelin.mfat.R;
import taltelin.mfat.helpers.DTFormatter;
import taltelin.mfat.helpers.Utils;

public class NotificationsListAdapter extends ArrayAdapter<Integer>{
    private final Activity context;
    /**
     * Weekday labels read by the same index as the dof flags, so both lists must be in the same
     * order.
     */
    private ArrayList<String> days;

    public NotificationsListAdapter(Activity context, ArrayList<Integer> nids) {
        super(context,0, nids);
        this.context = context;
        days = Utils.getWeekDays();
    }
    private static class ViewHolder {
        TextView lnName;
        TextView lnTime;
        TextView lnRepeat;
    }
    private ViewHolder setViewHolder(View rowView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.lnName = rowView.findViewById(R.id.lnName);
        viewHolder.lnTime = rowView.findViewById(R.id.lnTime);
        viewHolder.lnRepeat = rowView.findViewById(R.id.lnRepeat);
        rowView.setTag(viewHolder);
        return viewHolder;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View rowView = convertView;
        // A new row is inflated only when there is no recycled view to reuse; otherwise its holder
        // comes from the tag.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(R.layout.list_notif, parent, false);
            viewHolder = setViewHolder(rowView);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }
        // Each bind runs one database query for the reminder at this position.
        NotificationClass curNotif = new NotificationClass(context,getItem(position));
        // Stores the reminder id on the name view.
        viewHolder.lnName.setTag(curNotif.nid);
        viewHolder.lnName.setText(curNotif.name);
        viewHolder.lnTime.setText(DTFormatter.Companion.getT(curNotif.time));
        // Type 1 shows a fixed label; type 2 and any unknown type list the selected days.
        switch (curNotif.repeatType){
            case 1:viewHolder.lnRepeat.setText(R.string.dnT1);break;
            case 2 :
            default:viewHolder.lnRepeat.setText(getRepeatName(curNotif.dof));break;
        }
        return rowView;
    }

    /**
     * Joins the labels of the selected days with single spaces, so flags for Monday and Wednesday
     * give days[0] + " " + days[2]. It reads indices 0 to 6 and so needs seven flags; a null list
     * gives "".
     */
    private String getRepeatName(ArrayList<Boolean> dof) {
        if(dof != null){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i<=6; ++i){
                if(dof.get(i)){
                    if(!sb.toString().equals("")) sb.append(" ");
                    sb.append(days.get(i));
                }
            }
            return sb.toString();
        } else return "";
    }

}
