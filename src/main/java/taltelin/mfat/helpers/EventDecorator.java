/*
 * Calendar decorator that paints a drawable background and black text on each day in a given set.
 */
package taltelin.mfat.helpers;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashMap;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private Context context;
    private final Integer drawable;
    public final HashSet<CalendarDay> dates;
    public final HashMap<CalendarDay, Integer> mhash;

    public EventDecorator(Context context, Integer drawable, HashSet<CalendarDay> dates, HashMap<CalendarDay, Integer> hashMap) {
        this.context = context;
        this.drawable = drawable;
        // The set is copied, so later changes to the caller's set do not change which days are
        // decorated. The map is kept as passed.
        this.dates = new HashSet<>(dates);
        this.mhash = hashMap;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching relies on CalendarDay equality and hashing, checked once for each day the
        // calendar asks about.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable field holds a resource id that is resolved against the stored context on
        // every decorated day.
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, drawable));
        view.addSpan(new ForegroundColorSpan(Color.parseColor("#FF000000")));
    }
}
