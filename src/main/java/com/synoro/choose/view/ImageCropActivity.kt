/*
 * Shows one picked image in a crop view and writes the cropped result to a cache folder, returning
 * its location to the caller. onCreate reads the shared SelectionSpec for the theme, orientation
 * and focus-frame settings. It then decodes the first path from the launching intent at a reduced
 * size and hands it to the CropImageView. The apply button asks the spec for a cache folder and
 * starts the save. The view reports back through onBitmapSaveSuccess, which packs the file path,
 * and a content Uri when an authority is configured, into the result and finishes.
 */
package com.synoro.choose.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.synoro.choose.ChooseHelper
import com.synoro.choose.R
import com.synoro.choose.entity.SelectionSpec
import com.synoro.choose.utils.BitmapUtil
import com.synoro.choose.widget.CropImageView
import com.synoro.toast.showToastInCenter
import java.io.File

/**
 *
 * description: 图片裁剪
 */
class ImageCropActivity : AppCompatActivity(), View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    companion object {
        const val EXTRA_RESULT_BUNDLE: String = "extra_result_bundle"
        const val EXTRA_RESULT_SELECTION: String = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH: String = "extra_result_selection_path"
    }

    private var mBitmap: Bitmap? = null
    private var mCropImageView: CropImageView? = null
    private var mSpec: SelectionSpec? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mSpec = SelectionSpec.getInstance()
        mSpec?.let {
            // setTheme runs before super.onCreate so that the spec's theme is in place when the
            // views are inflated.
            setTheme(it.themeId)
        }
        super.onCreate(savedInstanceState)

        // A spec with hasInited false ends the screen as RESULT_CANCELED before any layout is
        // set. A null spec does not stop here.
        if (mSpec != null && !mSpec!!.hasInited) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }


        setContentView(R.layout.activity_image_crop)

        if (mSpec?.needOrientationRestriction() == true) {
            // The spec is non-null here, because needOrientationRestriction returned true, so 3 is
            // used only when its orientation is null.
            requestedOrientation = mSpec?.orientation ?: 3
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }

        val selectedUris = ChooseHelper.obtainPathResult(intent)
        // Only the first selected path is cropped, and it is null when the intent carries no
        // selection.
        val path = selectedUris?.firstOrNull()

        mCropImageView = findViewById(R.id.cv_crop_image)
        mCropImageView?.apply {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
            // loads no pixels, so the sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true

            BitmapFactory.decodeFile(path, options)

            val dm = resources.displayMetrics
            options.inSampleSize = calculateInSampleSize(options, dm.widthPixels, dm.heightPixels)
            options.inJustDecodeBounds = false

            val bitmap = BitmapFactory.decodeFile(path, options)
            mBitmap = bitmap
            setImageBitmap(rotate(bitmap, BitmapUtil.getBitmapDegree(path)))

            setFocusStyle(mSpec?.focusStyle ?: CropImageView.Style.CIRCLE)

            setFocusWidth(mSpec?.focusWidth ?: 0)
            setFocusHeight(mSpec?.focusHeight ?: 0)
            setOnBitmapSaveCompleteListener(this@ImageCropActivity)

        }

        findViewById<View>(R.id.button_apply)?.setOnClickListener(this)

    }

    /**
     * Divides the longer side of the image by the matching screen side, using integer division.
     * For a 4000x3000 image on a 1080x2340 screen, width wins: 4000/1080 = 3. For a 2000x1000
     * image on a 1080x1920 screen: 2000/1080 = 1, so it is decoded at full size. An image within
     * both limits keeps 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 源图片的高度和宽度
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            if (width > height) {
                inSampleSize = width / reqWidth
            } else {
                inSampleSize = height / reqHeight
            }
        }
        return inSampleSize
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The up button also routes here, so both exits report RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_apply -> mSpec?.getCropCacheFolder(this) { folder ->
                if (folder == null) {
                    "保存失败".showToastInCenter()
                } else {
                    // The output is twice the focus frame, so a 300x300 frame saves as 600x600.
                    // The frame sizes fall back to 0 if the view is gone.
                    mCropImageView?.saveBitmapToFile(folder,
                        (mCropImageView?.getFocusWidth() ?: 0) * 2, (mCropImageView?.getFocusHeight() ?: 0) * 2, true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener keeps a save that completes after destruction from calling into
        // this finished activity.
        mCropImageView?.setOnBitmapSaveCompleteListener(null)

        // Recycles the bitmap decoded in onCreate and clears the field, so a later pass skips it.
        if (mBitmap != null && !mBitmap!!.isRecycled) {
            mBitmap!!.recycle()
            mBitmap = null
        }
    }

    override fun onBitmapSaveSuccess(file: File?) {
        if (file == null) {
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString(EXTRA_RESULT_SELECTION_PATH, file.absolutePath)
        // The path is always returned, but the Uri under EXTRA_RESULT_SELECTION is added only when
        // the capture strategy has an authority.
        val authority = mSpec?.captureStrategy?.authority
        if (authority != null) {
            bundle.putParcelable(EXTRA_RESULT_SELECTION,
                FileProvider.getUriForFile(this, authority, file))
        }
        intent.putExtra(EXTRA_RESULT_BUNDLE, bundle)

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBitmapSaveError(file: File?) {
    }
}
