/*
 * Opens the system share chooser with a plain-text message: the app name is the subject, and a
 * promotional text plus the store link is the body.
 */
package taltelin.mfat.helpers;

import android.app.Activity;
import android.content.Intent;

import taltelin.mfat.R;

public class ShareApp {

    public static void init(Activity context)  {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
            sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    String.format("\n%s\n\n%s\n\n", context.getString(R.string.ShareAppText), "https://play.google.com/store/apps/details?id=taltelin.mfat")
            );
            // The chooser lets the user pick any app that handles ACTION_SEND. Any exception is
            // swallowed, so a failed share does nothing.
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.select)));
        } catch(Exception e)   {}
    }

}
