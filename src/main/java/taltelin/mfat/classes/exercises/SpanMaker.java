package taltelin.mfat.classes.exercises;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import androidx.core.content.ContextCompat;

import taltelin.mfat.R;

/**
 * Turns a description into bullet points, one for each sentence.
 */
public class SpanMaker {
    public static SpannableStringBuilder getSpan(Context context, String descr) {
        if (descr == null || descr.equals("")) return new SpannableStringBuilder("");
        // Every ". " becomes a line break, and the text is split on it. For example, "A. B"
        // becomes the lines "A;" and "B".
        descr = descr.replaceAll("\\. ", ";\n");
        String[] texts = descr.split(";\n");
        SpannableStringBuilder ssb = new SpannableStringBuilder(descr);
        Integer lightColor = ContextCompat.getColor(context, R.color.Subhead);
        int from = 0;
        for (String text : texts) {
            // The search goes on from the end of the previous sentence, so each sentence gets its
            // own line's range even when it also occurs inside an earlier one.
            from = descr.indexOf(text, from);
            ssb.setSpan(
                    new BulletSpan(16, lightColor),
                    from,
                    from + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from += text.length();
        }
        return ssb;
    }
}
