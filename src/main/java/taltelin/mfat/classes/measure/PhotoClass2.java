package taltelin.mfat.classes.measure;

import android.os.Build;

/**
 * The system photo picker (MediaStore.ACTION_PICK_IMAGES) is there from Android 13.
 */
public class PhotoClass2 {
    /**
     * Returns true from API 33 (TIRAMISU) onwards and false on every older device.
     */
    public static boolean isPhotoPickerAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
