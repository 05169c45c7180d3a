/*
 * Builds the achievements screen as rows of up to three achievement slots, taken from a fixed
 * table of achievement ids where -1 marks an empty slot. Some rows also start a category, and
 * their header shows the category name and an "achieved/total" count read from the two category
 * maps. Each filled slot shows the achievement's name, a medal and an icon. An achievement counts
 * as earned when its mdate is non-empty, and unearned ones are dimmed, with the icon blurred and
 * greyscaled through Glide. Tapping a slot hands its id to the callback. The icon TypedArray is
 * obtained in the constructor and kept until clear() recycles it, so clear() belongs after the
 * list stops drawing.
 */
package taltelin.mfat.classes.achievements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import taltelin.mfat.R;

public class AchievementsListAdapter extends BaseAdapter {
    /**
     * Receives the achievement id of a tapped slot.
     */
    public interface AchievementsListView {
        void view(int achId);
    }

    /**
     * One inner array per list row, with three achievement ids each; -1 leaves that slot invisible
     * but keeps its space, so {8, -1, -1} shows one achievement at the left.
     */
    private Integer[][] data = {{1, 2, 3}, {4, 32, 37}, {5, 6, 7}, {8, -1, -1}, {9, 10, 11},
            {12, 13, 14}, {15, 16, 17}, {18, 19, 20}, {21, 34, 35}, {22, 23, 24},
            {25, 26, 33}, {27, 28, 29}, {30, 31, 36}};
    /**
     * Must have the same length as data and dividerCat: getCount returns this length (13), and
     * getView indexes all three arrays by the same position.
     */
    private boolean[] divider = new boolean[]{true, false, true, false, true, false, true, false, false, true, false, true, false};
    /**
     * Zero-based category of each header row, or -1 where divider is false (never read there). Row
     * 2 holds 1, which is used as-is as the progress map key and as 2 for AchCat.getName.
     */
    private int[] dividerCat = new int[]{0, -1, 1, -1, 2, -1, 3, -1, -1, 4, -1, 5, -1};
    private Context mContext;
    private MultiTransformation<Bitmap> transformation;
    private TypedArray icons;
    private final HashMap<Integer, Integer> achCatData;
    private final HashMap<Integer, Integer> achCatDataTotal;
    /**
     * Every id in data needs an entry here, because setAch dereferences achData.get(aid) without a
     * null check.
     */
    private final HashMap<Integer, Ach> achData;
    private AchievementsListView achievementsListView;

    public AchievementsListAdapter(Context context, HashMap<Integer, Integer> achCatData, HashMap<Integer, Integer> achCatDataTotal, HashMap<Integer, Ach> achData, AchievementsListView achievementsListView) {
        this.mContext = context;
        this.achCatData = achCatData;
        this.achCatDataTotal = achCatDataTotal;
        this.achData = achData;
        this.achievementsListView = achievementsListView;
        // The inflater field is declared further down but is assigned here, before any getView
        // call.
        inflater = LayoutInflater.from(this.mContext);
        icons = Ach.getIconsAll(mContext);
        // One shared transformation for all unearned icons: a blur of radius 14 with sampling 1,
        // then greyscale.
        transformation = new MultiTransformation<>(new BlurTransformation(14, 1), new GrayscaleTransformation());
    }

    /**
     * One list row per entry of divider, 13 in total.
     */
    public int getCount() {
        return divider.length;
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return i;
    }

    private LayoutInflater inflater;

    /**
     * Reuses the holder stored as the view's tag. All three slots and the header are rebound on
     * every call because a recycled row still shows its previous row's content.
     */
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolderSports holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_achievements, parent, false);
            holder = getViewHolder(view);
        } else {
            holder = (ViewHolderSports) view.getTag();
        }
        setAch(holder, position, 0);
        setAch(holder, position, 1);
        setAch(holder, position, 2);
        // GONE removes the header's space on non-header rows, unlike the INVISIBLE used for empty
        // slots.
        if (divider[position]) {
            holder.loaSeparator.setVisibility(View.VISIBLE);
            holder.loaCatName.setText(AchCat.getName(mContext, dividerCat[position] + 1));
            holder.loaCatProgress.setText(String.format(Locale.US, "%d/%d", achCatData.get(dividerCat[position]), achCatDataTotal.get(dividerCat[position])));
        } else {
            holder.loaSeparator.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Binds slot pos (0 to 2) of row position, reading the id from data and the earned state from
     * achData.
     */
    private void setAch(ViewHolderSports holder, final int position, final int pos) {
        int aid = data[position][pos];
        holder.lachL[pos].setVisibility(aid != -1 ? View.VISIBLE : View.INVISIBLE);
        if (aid != -1) {
            holder.lachName[pos].setText(Ach.getName(mContext, aid));
            // Null and empty mdate both count as not earned.
            boolean achieved = achData.get(aid).mdate != null && !achData.get(aid).mdate.equals("");
            holder.lachMedal[pos].setAlpha(achieved ? 1f : 0.2f);
            holder.lachIcon[pos].setAlpha(achieved ? 1f : 0.1f);
            Glide.with(mContext).load(achieved ? R.drawable.medal_yes : R.drawable.medal_no).into(holder.lachMedal[pos]);
            // Earned icons load untransformed, and unearned ones go through the shared
            // blur-and-greyscale transformation.
            if (achieved)
                Glide.with(mContext).load(Ach.getIconFast(icons, aid)).into(holder.lachIcon[pos]);
            else
                Glide.with(mContext).load(Ach.getIconFast(icons, aid)).apply(RequestOptions.bitmapTransform(transformation)).into(holder.lachIcon[pos]);
            // The listener is set on every bind so a recycled slot reports the id of the row it
            // now shows.
            holder.lachL[pos].setOnClickListener(view -> {
                achievementsListView.view(aid);
            });
        }
    }

    /**
     * TypedArray.recycle throws if the array is already recycled, so a second clear() call is
     * absorbed by the catch.
     */
    public void clear() {
        try {
            icons.recycle();
        } catch (Exception ignored) {
        }
    }

    /**
     * Index 0 to 2 of each array is the slot pos passed to setAch.
     */
    static class ViewHolderSports {
        LinearLayout loaSeparator;
        TextView loaCatName;
        TextView loaCatProgress;
        RelativeLayout[] lachL = {null, null, null};
        ImageView[] lachMedal = {null, null, null};
        ImageView[] lachIcon = {null, null, null};
        TextView[] lachName = {null, null, null};
    }

    /**
     * Looks the child views up once and stores the holder as the view's tag, which getView casts
     * back on reuse.
     */
    private ViewHolderSports getViewHolder(View view) {
        ViewHolderSports result = new ViewHolderSports();
        result.loaSeparator = view.findViewById(R.id.loaSeparator);
        result.loaCatProgress = view.findViewById(R.id.loaCatProgress);
        result.loaCatName = view.findViewById(R.id.loaCatName);
        result.lachL[0] = view.findViewById(R.id.lachL1);
        result.lachL[1] = view.findViewById(R.id.lachL2);
        result.lachL[2] = view.findViewById(R.id.lachL3);
        result.lachMedal[0] = view.findViewById(R.id.lachMedal1);
        result.lachMedal[1] = view.findViewById(R.id.lachMedal2);
        result.lachMedal[2] = view.findViewById(R.id.lachMedal3);
        result.lachIcon[0] = view.findViewById(R.id.lachIcon1);
        result.lachIcon[1] = view.findViewById(R.id.lachIcon2);
        result.lachIcon[2] = view.findViewById(R.id.lachIcon3);
        result.lachName[0] = view.findViewById(R.id.lachName1);
        result.lachName[1] = view.findViewById(R.id.lachName2);
        result.lachName[2] = view.findViewById(R.id.lachName3);
        view.setTag(result);
        return result;
    }
}
