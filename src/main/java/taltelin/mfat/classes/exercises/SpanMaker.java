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
        for (String text : texts) {
            // indexOf finds the first match, so repeated sentences put several bullets on the same
            // first range.
            ssb.setSpan(
                    new BulletSpan(16, lightColor),
                    descr.indexOf(text),
                    descr.indexOf(text) + text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
