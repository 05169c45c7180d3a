/*
 * Copies the app's SQLite database file byte for byte to a timestamped file under the Documents
 * folder of external storage, and copies a picked file from a content Uri back over it.
 * exportDatabase records its outcome, the backup path and the copy date in the "myprefs" shared
 * preferences, which getBackupPath and getBackupAbsolutePath read later. importDatabase overwrites
 * the live database file with the picked file's bytes. sendEmailWithFile shares a file through a
 * FileProvider Uri so a mail app can attach it.
 */
package taltelin.mfat.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import taltelin.mfat.R;
import taltelin.mfat.helpers.Utils;

public class Restorer {

    private static void setLastCopySucceed(Context context, boolean b){
        context.getSharedPreferences("myprefs",Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isLastCopySucceed", b)
                .apply()
        ;
    }
    /**
     * Returns an empty string unless both a saved date and a saved path exist; otherwise it
     * returns the path followed by the formatted date and time in parentheses.
     */
    public static String getBackupPath(Context context){
        String lastDate = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getSDCopyDate", "");
        String lastAdress = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getSDCopyAdress", "");
        if (!lastDate.equals("") && !lastAdress.equals("")) {
            Calendar c = Utils.getCalendarTime(lastDate);
            return String.format("%s (%s)", lastAdress, Utils.getDotDate(c) + " " + Utils.getDateLine(c, "t"));
        }
        return "";
    }
    public static String getBackupAbsolutePath(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getSDCopyAdress", "");
    }

    private static void setSDCopyDate(Context context){
        Calendar c = Utils.getCalendarTime("");
        String text = Utils.getDateLine(c, "--");
        context.getSharedPreferences("myprefs",Context.MODE_PRIVATE)
                .edit()
                .putString("getSDCopyDate", text)
                .apply();
    }
    private static void setSDCopyAddress(Context context, String text){
        context.getSharedPreferences("myprefs",Context.MODE_PRIVATE)
                .edit()
                .putString("getSDCopyAdress",text )
                .apply();
    }
    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }
    private static File getDBPath(Context context){
        return  new File(Environment.getDataDirectory(), "//data//" + context.getPackageName() + "//databases//mybutt");
    }
    public static boolean exportDatabase(Activity context){
        // The flag is cleared first, so any early return or exception leaves it false; it is set
        // true only after the bytes are written.
        setLastCopySucceed(context, false);
        if (!isExternalStorageWritable()){
            Utils.toast(context, context.getString(R.string.nosd));
            return false;
        }
        try {
            File documentsDir = new File(Environment.getExternalStorageDirectory()+"/Documents");
            if (!documentsDir.exists()) {
                documentsDir.mkdir();
            }
            if (documentsDir.canWrite()) {
                File data = getDBPath(context);
                File backupDB;
                File dir = new File(documentsDir, String.format("/%s/", context.getString(R.string.app_dir)));
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The current time in milliseconds makes each backup a new file instead of
                // overwriting an earlier one.
                String fileName = "backup_" + Utils.getCalendarTime("").getTimeInMillis() + ".db";
                backupDB = new File(dir.toString()+"/", fileName);
                backupDB.createNewFile();
                if (data.exists()) {
                    try (BufferedOutputStream buf = new BufferedOutputStream(new FileOutputStream(backupDB))) {
                        byte[] buffer = filyByte(data);
                        if(buffer != null) {
                            buf.write(buffer);
                            // Closing here flushes the buffer to the file before the path and date
                            // are saved.
                            buf.close();
                            setLastCopySucceed(context, true);
                            setSDCopyAddress(context, backupDB.toString());
                            setSDCopyDate(context);
                            return true;
                        }
                     }catch (Exception  e){
                         e.printStackTrace();
                    }
                    // Reached when the read returned null or the write threw.
                    return false;
              }
            }

        }catch (Exception e) {
            // Any exception from creating the folders or the target file ends here, returning
            // false with no message to the user.
            return false;
        }
        // Reached when the folder is not writable or there is no database file: nothing written.
        return false;
    }
    /**
     * Reads the whole file into memory in one array sized from its length. Returns null if the
     * read fails or falls short, or if closing the stream fails.
     */
    private static byte[] filyByte(File file){
        FileInputStream fis = null;
        byte[] buffer = null;
        try
        {
            fis = new FileInputStream(file);
            buffer = new byte[(int) file.length()];
            new DataInputStream(fis).readFully(buffer);
        }
        catch (Throwable e)
        {
            buffer = null;
        }
        finally {
            try {
                if(fis!=null)fis.close();
            } catch (IOException e) {
                return null;
            }
        }
        return buffer;
    }
    /**
     * Reads the whole stream in 1 KB chunks. Any exception, including a null stream from the
     * resolver that fails on the first read, yields null, so no partial content is returned.
     */
    private static byte[] filyByte(Activity cont, Uri path){

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try (InputStream is = cont.getContentResolver().openInputStream(path)) {
            while ((len = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            outputStream = null;
        }
        return outputStream == null ? null : outputStream.toByteArray();
    }
    /**
     * Replaces the live database file with the picked file's bytes as they are. A read failure
     * shows the backupDataS message and leaves the file untouched.
     */
    public static void importDatabase(Activity activity, Uri path){

            try {
                File dbfile = getDBPath(activity);
                byte[] buf = filyByte(activity, path);
                if(buf == null){
                    Utils.toast(activity, activity.getString(R.string.backupDataS));
                }else{
                    try (FileOutputStream fileOutputStream = new FileOutputStream(dbfile)) {
                        fileOutputStream.write(buf);
                    }

                    // The restored file is opened and closed through PDBHelper before the success
                    // toast, so an exception thrown there is caught below and reported as a
                    // failure instead.
                    PDBHelper myDbh = new PDBHelper(activity);
                    SQLiteDatabase db = myDbh.getWritableDatabase();
                    db.close();

                    Utils.toast(activity, activity.getString(R.string.datarestored));

                }
            }catch (Exception e){
                try {
                    Utils.toast(activity, activity.getString(R.string.backupDataS));
                    e.printStackTrace();
                }catch (Exception ignored){
                    Utils.toast(activity, activity.getString(R.string.backupDataS));
                }
            }

    }


    public static void sendEmailWithFile(Activity context, File filePath) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name)+" - Export");
        // The message/rfc822 type narrows the chooser toward mail apps.
        intent.setType("message/rfc822");
        // getUriForFile needs the authority of a provider declared for the app and a file inside
        // that provider's configured paths; otherwise it throws IllegalArgumentException, which is
        // not caught here.
        Uri uri = FileProvider.getUriForFile(
                context,
                "taltelin.mfat.provider",
                filePath);
        intent.putExtra(Intent.EXTRA_STREAM, uri); context.startActivity(Intent.createChooser(intent, context.getString(R.string.select)));
    }
}
