/*
 * Creates a temporary JPEG file in the app's external pictures directory and starts camera-capture
 * or gallery-pick intents through a launcher the caller supplies. generateFileUri stores the new
 * file, its absolute path and its URI in shared fields that the other methods read. getCamera
 * launches only when fileURI is already set, so a successful generateFileUri must come first.
 * selectFotoFromGallery calls generateFileUri itself before opening the picker. galleryAddPic asks
 * the media scanner to index the last generated path.
 */
package taltelin.mfat.classes.measure;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import taltelin.mfat.helpers.Utils;

public class PhotoClass {
    public PhotoClass(Activity activity) {
        this.activity = activity;
    }
    public Uri fileURI = null;
    private Activity activity;
    public File mFileTemp = null;
    private String currentPhotoPath = null;
    public static final int REQUEST_CAMERA = 11;
    public static final int SELECT_FILE = 12;
    public static final int PERMISSION_CAMERA = 10071, PERMISSION_GALLERY = 10072;

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only bytesRead bytes so a short
     * final chunk carries no leftover buffer bytes; neither stream is closed here.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * True only for a non-null, non-empty path whose file exists on disk.
     */
    public static boolean checkPhoto(String path) {
        return (path != null && !path.equals("") && new File(path).exists());
    }


    public boolean generateFileUri() {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The seconds-resolution timestamp is only the prefix; createTempFile adds its own unique
        // part, so two calls in the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Both fields are cleared first, so a failed attempt leaves no URI from an earlier call
        // and getCamera then does nothing.
        mFileTemp = null;
        fileURI = null;
        try {
            mFileTemp = File.createTempFile(imageFileName, /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
            currentPhotoPath = mFileTemp.getAbsolutePath();
        } catch (IOException e) {
            // On failure the method returns false with mFileTemp and fileURI still null, and
            // currentPhotoPath keeps its previous value.
            return false;
        }
        // This is the URI that getCamera hands to the camera app as EXTRA_OUTPUT, where the
        // captured image is written.
        fileURI = Utils.getFileUri(activity, mFileTemp);
        return true;
    }

    public void getCamera(ActivityResultLauncher<Intent> activityResultLauncher) {
        if (null != activity && !activity.isFinishing()) {
            Log.d("sosme11", "tp try");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no installed app handles image capture, resolveActivity returns null and the
            // method returns without launching or reporting anything.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                Log.d("sosme11", "tp try1");
                if (null != fileURI) {
                    Log.d("sosme11", "tp");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileURI);
                    activityResultLauncher.launch(intent);
                }
            }
        }
    }

    public void selectFotoFromGallery(ActivityResultLauncher<Intent> activityResultLauncher) {
        if (null != activity && !activity.isFinishing()) {
            // Prepares a fresh target file and URI before the picker opens; its boolean result is
            // ignored.
            generateFileUri();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activityResultLauncher.launch(intent);
        }
    }

    public void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Requires an earlier successful generateFileUri; if currentPhotoPath is still null, new
        // File throws NullPointerException.
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
    }
}
