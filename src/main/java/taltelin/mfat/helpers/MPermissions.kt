/*
 * Wraps the runtime-permission checks and requests for the camera, for storage and for
 * notifications, and adds a dialog that explains a request before it is made. Each check returns
 * true when the permission is not granted, meaning the caller still has to ask. Requests go
 * through ActivityCompat, so the activity receives the outcome later in onRequestPermissionsResult
 * under the request code it passed. requestPermissionDialog and isNeedRequestNotifPermission
 * request nothing themselves; they hand control back through a RequestPermissionResultant.
 */
package taltelin.mfat.helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.mfat.R

/**
 * Runtime permissions: the checks answer true when the permission still has to be asked.
 */
object MPermissions {
    /**
     * Callback that runs when the user presses OK in the dialog, or when a notification request is
     * due; the implementer decides what is requested.
     */
    interface RequestPermissionResultant {
        fun request()
    }

    private fun notGranted(activity: Activity, permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED

    fun checkCameraPermission(activity: Activity): Boolean = notGranted(activity, Manifest.permission.CAMERA)

    /**
     * True if either storage permission is missing, so granting only one of the two still counts
     * as needing a request.
     */
    fun checkReadWriteDiskPermission(activity: Activity): Boolean =
        notGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE) || notGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * The grant arrives asynchronously in the activity's onRequestPermissionsResult with this
     * requestCode; the call's own result carries nothing.
     */
    fun requestCameraPermission(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)

    fun requestReadWritePermission(activity: Activity, requestCode: Int) =
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCode
        )

    /**
     * Explains why a permission is needed; OK goes on to the system request.
     */
    fun requestPermissionDialog(activity: Activity, text: String, result: RequestPermissionResultant) {
        // Cancel has no listener, so cancelling only closes the dialog and request() is not
        // called.
        MaterialAlertDialogBuilder(activity)
            .setMessage(text)
            .setPositiveButton(R.string.ok) { _, _ -> result.request() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun noPermissionsGranted(activity: Activity, text: String) {
        Utils.toast(activity, text)
    }

    /**
     * From API 33 posting notifications needs a runtime permission: it is requested only when
     * notifications are off there.
     */
    fun isNeedRequestNotifPermission(activity: Activity, result: RequestPermissionResultant): Boolean {
        // Below API 33 this returns false without calling request(), because notifications need no
        // runtime grant there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            // request() runs before true is returned, so by the time the caller sees true the
            // request is already under way.
            result.request()
            return true
        }
        return false
    }
}
