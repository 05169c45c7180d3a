/*
 * Shows a three-column grid of 18 apps, each cell built from the drawable in appsIcons and the
 * entries at the same index in the otherNames and otherIds string arrays. onCreate fills
 * appIndexes with 0 to 17 and hands it to DataAdapter, whose getView builds an AppNm per cell and
 * stores its id as the tag of the cell's loParent layout. A tap reads that tag back and opens the
 * store page for that id, falling back to a web page.
 */
package taltelin.mfat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import taltelin.mfat.helpers.LocaleHelper;

public class OtherApps extends AppCompatActivity {
    Activity activity;
    ArrayList<Integer> appIndexes = null;
    /**
     * Position i here must line up with index i of otherNames and otherIds, since AppNm reads all
     * three with the same number; it holds 18 entries, matching the loop in onCreate.
     */
    private final Integer[] appsIcons = {
            R.drawable.app1,
            R.drawable.app2,
            R.drawable.app3,
            R.drawable.app4,
            R.drawable.app5,
            R.drawable.app6,
            R.drawable.app7,
            R.drawable.app8,
            R.drawable.app9,
            R.drawable.app10,
            R.drawable.app11,
            R.drawable.app12,
            R.drawable.app13,
            R.drawable.app15,
            R.drawable.app16,
            R.drawable.app17,
            R.drawable.mpressure,
            R.drawable.msugar
    };
    @BindView(R.id.aoaList)
    GridView aoaList;

    public static void Start(Activity activity) {
        activity.startActivity(new Intent(activity, OtherApps.class));
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base, so resource lookups
        // here, including the string arrays AppNm reads, go through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView, otherwise aoaList is not in the hierarchy and the
        // required-view lookup throws.
        ButterKnife.bind(this);
        setTitle(getString(R.string.pr_others));
        aoaList.setNumColumns(3);
        aoaList.setVerticalSpacing(5);
        aoaList.setHorizontalSpacing(5);
        // activity and appIndexes must be set before the adapter is created: DataAdapter passes
        // appIndexes to ArrayAdapter as its data, and AppNm reads resources through activity.
        activity = this;
        appIndexes = new ArrayList<>();
        // The bound 18 must not exceed the length of appsIcons or of either string array, or AppNm
        // throws ArrayIndexOutOfBoundsException when that cell is drawn.
        for (int i = 0; i < 18; i++)
            appIndexes.add(i);
        aoaList.setAdapter(new DataAdapter(this));
        aoaList.setOnItemClickListener((parent, view, position, id) -> {
            // The tag set on loParent in getView is the otherIds entry for this position, e.g.
            // position 0 gives otherIds[0].
            String appId = (String) view.findViewById(R.id.loParent).getTag();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=taltelin." + appId)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=taltelin." + appId)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private class AppNm {
        public String name;
        public Integer icon;
        String appId;

        AppNm(int appNumber) {
            String[] names = activity.getResources().getStringArray(R.array.otherNames);
            name = names[appNumber];
            icon = appsIcons[appNumber];
            appId = activity.getResources().getStringArray(R.array.otherIds)[appNumber];
        }
    }

    public class DataAdapter extends ArrayAdapter<Integer> {
        Context mContext;

        DataAdapter(Context context) {
            super(context, 0, appIndexes);
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // On the first call convertView is null, so getTag throws and the catch leaves holder
            // null, which sends control into the inflate branch; a recycled cell returns its
            // stored ViewHolder.
            ViewHolder holder = null;
            try {
                holder = (ViewHolder) convertView.getTag();
            } catch (Exception ignored) {
            }
            if (holder == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_other, parent, false);
                setViewHolder(convertView);
                holder = (ViewHolder) convertView.getTag();
            }
            AppNm ap = new AppNm(getItem(position));
            holder.loName.setText(ap.name);
            Glide.with(mContext).load(ap.icon).into(holder.loIcon);
            // This tag is what the item click listener in onCreate reads to build the store URI.
            holder.loParent.setTag(ap.appId);
            return convertView;
        }

        @Override
        public Integer getItem(int position) {
            return appIndexes.get(position);
        }

        private void setViewHolder(View v) {
            ViewHolder holder = new ViewHolder();
            holder.loName = v.findViewById(R.id.loName);
            holder.loParent = v.findViewById(R.id.loParent);
            holder.loIcon = v.findViewById(R.id.loIcon);
            v.setTag(holder);
        }

        class ViewHolder {
            TextView loName;
            LinearLayout loParent;
            ImageView loIcon;
        }
    }
}
