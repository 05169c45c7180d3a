/*
 * Lets the user create a new body measurement, or edit an existing one when the launching intent
 * carries a measure id. Values picked in the weight, chest, waist and hips dialogs are held in
 * mData and reach measure only in saveAndExit. The date lives in dateAndTime until then. The photo
 * path is written to measure directly from the camera or gallery result, and setAgPhoto redraws
 * the photo area after every such change. Photo capture goes through a bottom sheet, an optional
 * permission prompt, and the two result launchers declared as fields.
 */
package taltelin.mfat

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.FileOutputStream
import java.util.Calendar
import taltelin.mfat.classes.achievements.AchVerifier
import taltelin.mfat.classes.ads.Ads
import taltelin.mfat.classes.measure.Converter
import taltelin.mfat.classes.measure.DialogL
import taltelin.mfat.classes.measure.DialogW
import taltelin.mfat.classes.measure.MData
import taltelin.mfat.classes.measure.Measure
import taltelin.mfat.classes.measure.PhotoClass
import taltelin.mfat.classes.measure.PhotoClass2
import taltelin.mfat.classes.money.FALogEvent
import taltelin.mfat.classes.rate.ReviewAction
import taltelin.mfat.databinding.ActivityAddMeasureBinding
import taltelin.mfat.databinding.DialogPhotoAddBinding
import taltelin.mfat.helpers.DTFormatter
import taltelin.mfat.helpers.LocaleHelper
import taltelin.mfat.helpers.MPermissions
import taltelin.mfat.helpers.Utils

class AddMeasure : AppCompatActivity() {
    internal lateinit var binding: ActivityAddMeasureBinding
    /**
     * Working copy of the measurement time: built from measure.mDate in prepareViews, changed by
     * the pickers, and written back to measure.mDate only on save.
     */
    lateinit var dateAndTime: Calendar
    /**
     * Loaded by id in edit mode, otherwise a new Measure; this is the object that is saved or
     * deleted.
     */
    lateinit var measure: Measure
    internal lateinit var conv: Converter
    /**
     * Nullable because it is assigned late in onCreate; finish and onBackPressed reach it with a
     * safe call.
     */
    var ads: Ads? = null

    /**
     * Owns mFileTemp, the single target file that both the camera capture and the gallery copy
     * write into.
     */
    private lateinit var makePhoto: PhotoClass

    /**
     * Wraps the base context through LocaleHelper before the activity uses it, so resources
     * resolve through that helper.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * Registered as a property initializer, which satisfies the rule that result launchers must be
     * registered before the activity starts. A capture counts only when the result is OK and the
     * temp file exists, so a cancelled capture leaves measure.photo unchanged.
     */
    val resultCamera: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && makePhoto.mFileTemp != null && makePhoto.mFileTemp.exists()) {
                // The gallery path reports the same achievement id after a successful copy.
                AchVerifier.AchHapenned(this@AddMeasure, 32)
                measure.photo = makePhoto.mFileTemp.path
                setAgPhoto()
                makePhoto.galleryAddPic()
            }
        }
    /**
     * Copies the bytes behind the returned content URI into makePhoto.mFileTemp, so measure.photo
     * ends up as a local file path rather than the URI itself.
     */
    val resultGallery: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultIntent = result.data
                try {
                    if (resultIntent != null) {
                        // If the result intent carries no URI this throws, the catch below prints
                        // it, and measure.photo keeps its previous value.
                        val uri = resultIntent.data!!
                        val inputStream = contentResolver.openInputStream(uri)
                        // Opening the output stream creates or truncates the temp file before the
                        // input is known to be non-null, which is why the else branch also closes
                        // it.
                        val fos = FileOutputStream(makePhoto.mFileTemp)
                        if (inputStream != null) {
                            // Both streams are closed even when the copy fails.
                            try {
                                PhotoClass.copyStream(inputStream, fos)
                            } finally {
                                fos.close()
                                inputStream.close()
                            }
                        } else {
                            fos.close()
                        }
                        measure.photo = makePhoto.mFileTemp.path
                        AchVerifier.AchHapenned(this@AddMeasure, 32)
                        setAgPhoto()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * Holds the values picked in the dialogs until save; in edit mode it is seeded from measure,
     * otherwise it starts with whatever MData(this) provides.
     */
    lateinit var mData: MData
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMeasureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aamToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mData = MData(this)
        // Whether MEASURE_ID is present decides edit versus new mode; the same check sets the
        // title and the visibility of the delete menu item.
        if (intent.hasExtra(MEASURE_ID)) {
            val mid = intent
                .extras?.getInt(MEASURE_ID) ?: -1
            measure = Measure(this, mid)
            // Copying the stored values lets the dialogs open on them and lets untouched fields be
            // saved back unchanged.
            mData.bedra = measure.bedra
            mData.talia = measure.talia
            mData.gryd = measure.gryd
            mData.weight = measure.weight
        } else {
            measure = Measure(this)
        }
        title =
            if (intent.hasExtra(MEASURE_ID)) getString(R.string.edit) else getString(R.string.nav_measurement)
        // conv and makePhoto must exist before prepareViews, setDate and setAgPhoto run, because
        // those methods read them.
        conv = Converter(this)
        makePhoto = PhotoClass(this)
        prepareViews()
        setDate()
        setAgPhoto()
        ads = Ads(this)
        ReviewAction.activityHappenned(
            this,
            ReviewAction.ActivityType.NEW_MEASUREMENT
        )
        // Picking a date immediately opens a time picker seeded with the current hour and minute;
        // if the time picker is cancelled, the new date is kept with the old time.
        binding.amDate.setOnClickListener {
            val dlg = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    dateAndTime[Calendar.YEAR] = year
                    dateAndTime[Calendar.MONTH] = month
                    dateAndTime[Calendar.DAY_OF_MONTH] = dayOfMonth
                    setDate()
                    TimePickerDialog(
                        this, { _, hour: Int, minute: Int ->
                            dateAndTime[Calendar.HOUR_OF_DAY] = hour
                            dateAndTime[Calendar.MINUTE] = minute
                            setDate()
                        }, dateAndTime[Calendar.HOUR_OF_DAY], dateAndTime[Calendar.MINUTE],
                        DTFormatter.is24(this)
                    ).show()
                },
                dateAndTime[Calendar.YEAR],
                dateAndTime[Calendar.MONTH],
                dateAndTime[Calendar.DAY_OF_MONTH]
            )
            // The latest selectable date is one day past the calendar returned by
            // Utils.getCalendar here.
            val c: Calendar = Utils.getCalendar("")
            c.add(Calendar.DAY_OF_MONTH, 1)
            dlg.datePicker.maxDate = c.timeInMillis
            dlg.show()
        }
        binding.amWeight.setOnClickListener {
            // The chosen weight only updates mData and the field text; measure stays untouched
            // until saveAndExit.
            DialogW(
                    this,
                    conv.unit,
                    mData
                        .weight,
                    object : DialogW.Resultant {
                        override fun result(weight: Float) {
                            mData.weight = weight
                            binding.amWeight.setText(
                                conv.getValWe(
                                    mData
                                        .weight, true
                                )
                            )
                        }
                    },
                    getString(R.string.am_weight)
                )
        }
        binding.amChest.setOnClickListener {
            // The chest, waist and hips handlers follow one pattern and differ only in the mData
            // field they write and the numeric argument passed to DialogL.
            DialogL(this,
                    conv.unit,
                    mData.gryd, object : DialogL.Resultant {
                        override fun result(length: Int) {
                            mData.gryd = length
                            binding.amChest.setText(
                                conv.getValueEmpty(
                                    mData.gryd,
                                    true
                                )
                            )
                        }
                    }, 3, getString(R.string.chest)
                )
        }
        binding.amWaist.setOnClickListener {
            DialogL(this,
                    conv.unit,
                    mData
                        .talia, object : DialogL.Resultant {
                        override fun result(length: Int) {
                            mData.talia = length
                            binding.amWaist.setText(
                                conv.getValueEmpty(
                                    mData
                                        .talia, true
                                )
                            )
                        }
                    }, 1, getString(R.string.waist)
                )
        }
        binding.amHips.setOnClickListener {
            DialogL(this, conv.unit,
                    mData.bedra, object : DialogL.Resultant {
                        override fun result(length: Int) {
                            mData.bedra = length
                            binding.amHips.setText(
                                conv.getValueEmpty(
                                    mData
                                        .bedra, true
                                )
                            )
                        }
                    }, 2, getString(R.string.hips)
                )
        }
        // setAgPhoto shows only one of these two layouts at a time, and both open the same sheet.
        binding.amPhotoYesL.setOnClickListener { addPhoto() }
        binding.amPhotoNoL.setOnClickListener { addPhoto() }
    }

    /**
     * TYPE_NULL keeps the soft keyboard from opening, so the text fields act as buttons that open
     * their dialogs. Weight text comes from mData and the other three from measure; in edit mode
     * both hold the same values at this point.
     */
    private fun prepareViews() {
        dateAndTime = Utils.getCalendarTime(measure.mDate)
        binding.amDate.inputType = InputType.TYPE_NULL
        binding.amWaist.inputType = InputType.TYPE_NULL
        binding.amHips.inputType = InputType.TYPE_NULL
        binding.amWeight.inputType = InputType.TYPE_NULL
        binding.amChest.inputType = InputType.TYPE_NULL
        binding.amWeight.setText(conv.getValWe(mData.weight, true))
        binding.amWaist.setText(conv.getValueEmpty(measure.talia, true))
        binding.amHips.setText(conv.getValueEmpty(measure.bedra, true))
        binding.amChest.setText(conv.getValueEmpty(measure.gryd, true))
    }

    private fun setDate() {
        binding.amDate.setText(DTFormatter.getDMT(dateAndTime))
    }

    /**
     * PhotoClass.checkPhoto decides which layout is shown. With no usable file, a placeholder
     * drawable is loaded; otherwise the stored path is loaded with Glide.
     */
    private fun setAgPhoto() {
        val isFile = PhotoClass.checkPhoto(measure.photo)
        if (!isFile) {
            binding.amPhotoNoL.visibility = View.VISIBLE
            binding.amPhotoYesL.visibility = View.GONE
            Glide.with(this)
                .load(R.drawable.am_photo)
                .into(binding.amPhotoNo)
        } else {
            binding.amPhotoNoL.visibility = View.GONE
            binding.amPhotoYesL.visibility = View.VISIBLE
            Glide.with(this)
                .load(measure.photo)
                .into(binding.amPhoto)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        // Delete is offered only in edit mode, because a new measure has nothing stored to remove.
        menu.findItem(R.id.menu_delete).isVisible = intent.hasExtra(MEASURE_ID)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_delete -> {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setTitle(R.string.amDeleteTitle)
                // Deleting happens only after the user confirms in this dialog; the activity then
                // closes through the overridden finish.
                builder.setPositiveButton(R.string.delete) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    measure.delete()
                    finish()
                }
                builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                builder.show()
            }
            R.id.menu_doneclick -> saveAndExit()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Achievement 3 is reported before validation, so it fires even when the save is refused for a
     * missing weight. An empty weight field blocks saving with a toast. Each of the other fields
     * is copied only when its text is non-empty; for example, in edit mode an empty waist field
     * leaves measure.talia as it was loaded.
     */
    private fun saveAndExit() {
        AchVerifier.AchHapenned(this, 3)
        measure.mDate = Utils.getDateLine(dateAndTime, "--")
        if (binding.amWeight.text.toString() != "") {
            measure.weight = mData.weight
            if (binding.amHips.text.toString() != "") measure.bedra = mData.bedra
            if (binding.amWaist.text.toString() != "") measure.talia = mData.talia
            if (binding.amChest.text.toString() != "") measure.gryd = mData.gryd
            measure.save()
            // Counts a part as filled when its value is above zero, or for the photo, when the
            // path is non-empty.
            FALogEvent.logEventAm(
                this, measure.weight > 0, measure.gryd > 0, measure.talia > 0,
                measure.bedra > 0, measure.photo != ""
            )
            finish()
        } else {
            Utils.toast(this, getString(R.string.amWeightND))
        }
    }

    /**
     * Only the first grant result is checked. When camera permission is granted, capture starts,
     * and achievement 5 is reported even if generateFileUri returns false. When gallery permission
     * is granted, pickPhoto runs. A denial shows the matching rejection message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MA_CAMERA_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (makePhoto.generateFileUri()) {
                    makePhoto.getCamera(resultCamera)
                }
                AchVerifier.AchHapenned(this, 5)
            } else {
                MPermissions.noPermissionsGranted(this, getString(R.string.permissionCameraRejected))
            }
            MA_GALLERY_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto()
            } else {
                MPermissions.noPermissionsGranted(
                    this,
                    getString(R.string.permissionGalleryRejected)
                )
            }
        }
    }

    /**
     * Every exit path, including save and delete, goes through here, so the banner call and the
     * slide-out animation run on each close.
     */
    override fun finish() {
        ads?.showBigBannerAlways(true)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * The back button path repeats the banner call and the exit animation.
     */
    override fun onBackPressed() {
        ads?.showBigBannerAlways(true)
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }


    /**
     * Builds the photo bottom sheet. The title and the delete action appear only when a photo path
     * is set. Delete just clears measure.photo and redraws; it does not touch the file.
     */
    private fun addPhoto() {
        val dpa = DialogPhotoAddBinding.inflate(LayoutInflater.from(this), null, false)
        val bSheetDialog = BottomSheetDialog(this, R.style.BottomSheet)
        dpa.dpaCancel.setOnClickListener { bSheetDialog.dismiss() }
        if (measure.photo != "") {
            dpa.dpaTitle.setText(R.string.edit)
            dpa.dpaDelete.setOnClickListener {
                measure.photo = ""
                setAgPhoto()
                bSheetDialog.dismiss()
            }
        } else {
            dpa.dpaDelete.visibility = View.GONE
        }
        dpa.dpaCamera.setOnClickListener {
            // When checkCameraPermission returns true, an explanation dialog appears first and its
            // callback requests the permission; otherwise capture starts at once if the temp file
            // can be generated.
            if (MPermissions.checkCameraPermission(this@AddMeasure)) {
                MPermissions.requestPermissionDialog(
                    this@AddMeasure,
                    getString(R.string.permissionCamera),
                    object : MPermissions.RequestPermissionResultant {
                        override fun request() {
                            MPermissions.requestCameraPermission(
                                this@AddMeasure,
                                MA_CAMERA_REQUEST_CODE
                            )
                        }
                    })
            } else {
                if (makePhoto.generateFileUri()) {
                    makePhoto.getCamera(resultCamera)
                }
            }
            // The sheet closes right after either branch, before the camera or permission flow
            // returns.
            bSheetDialog.dismiss()
        }
        dpa.dpaGallery.setOnClickListener {
            // Above API 28 the gallery opens directly. At 28 or below, pickPhoto runs only when
            // checkReadWriteDiskPermission returns false; otherwise the permission explanation
            // dialog is shown first.
            if (!MPermissions.checkReadWriteDiskPermission(this@AddMeasure) || Build.VERSION.SDK_INT > 28) {
                pickPhoto()
            } else {
                MPermissions.requestPermissionDialog(
                    this@AddMeasure,
                    getString(R.string.permissionGallery),
                    object : MPermissions.RequestPermissionResultant {
                        override fun request() {
                            MPermissions.requestReadWritePermission(
                                this@AddMeasure,
                                MA_GALLERY_REQUEST_CODE
                            )
                        }
                    })
            }
            bSheetDialog.dismiss()
        }
        // Expanding the sheet and skipping the collapsed state makes it open at full height and
        // close in one step. The non-null assertion relies on the Material sheet container view
        // being present.
        bSheetDialog.setOnShowListener {
            val bottomSheet =
                bSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
        bSheetDialog.setContentView(dpa.root)
        bSheetDialog.show()
    }
    /**
     * Uses the system photo picker, filtered to images, when it is available. generateFileUri runs
     * first so that mFileTemp is ready for the copy in resultGallery. Otherwise, PhotoClass
     * handles the gallery intent with the same launcher.
     */
    fun pickPhoto(){
        if(PhotoClass2.isPhotoPickerAvailable()){
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            intent.type = "image/*"
            makePhoto.generateFileUri()
            resultGallery.launch(intent)
        } else {
            makePhoto.selectFotoFromGallery(
                resultGallery)
        }
    }

    companion object {
        /**
         * Intent extra key whose presence switches the activity into edit mode.
         */
        const val MEASURE_ID = "mid"
        // permission request codes handled in onRequestPermissionsResult
        private const val MA_CAMERA_REQUEST_CODE = 10071
        private const val MA_GALLERY_REQUEST_CODE = 10072
        /**
         * An id of -1 opens a new measurement. Any other id, including 0, is put into the intent
         * and opens edit mode. The entry animation mirrors the one played in finish.
         */
        fun start(activity: Activity, measure_id: Int) {
            val intent = Intent(activity, AddMeasure::class.java)
            if (measure_id != -1) {
                intent.putExtra(
                    MEASURE_ID,
                    measure_id
                )
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
