package com.synoro.choose.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synoro.choose.MimeType
import com.synoro.choose.R
import com.synoro.choose.entity.Item
import com.synoro.choose.entity.SelectionSpec
import com.synoro.choose.view.ImageCropActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The picker: a grid of the pictures and videos in the media store (newest first), with a camera
 * cell when capture is on. The chosen items go back as content uris and file paths; a single
 * picture goes through the crop screen first when the spec asks for cropping.
 */
class MatisseActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"
        const val EXTRA_RESULT_MEDIA_TYPE = "extra_result_selection_media_type"
        private const val REQUEST_CODE_CAPTURE = 24
        private const val REQUEST_CODE_CROP = 25
        private const val STATE_CAPTURE_PATH = "state_capture_path"
        private const val STATE_CAPTURE_URI = "state_capture_uri"
        private const val STATE_SELECTION = "state_selection"
    }

    private lateinit var spec: SelectionSpec
    private val items = mutableListOf<Item>()
    private val selected = mutableListOf<Item>()
    private var adapter: MediaAdapter? = null
    private var applyView: TextView? = null
    private var emptyView: TextView? = null
    private var capturePath: String? = null
    private var captureUri: Uri? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        spec = SelectionSpec.getInstance()
        setTheme(spec.themeId)
        super.onCreate(savedInstanceState)
        if (!spec.hasInited) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        setContentView(R.layout.choose_activity_matisse)
        if (spec.needOrientationRestriction()) {
            requestedOrientation = spec.orientation
        }
        findViewById<Toolbar>(R.id.choose_toolbar)?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        findViewById<TextView>(R.id.choose_title)?.setText(
            when {
                spec.onlyShowVideos() -> R.string.synoro_choose_title_video
                spec.onlyShowImages() -> R.string.synoro_choose_title_image
                else -> R.string.synoro_choose_title_all
            }
        )
        emptyView = findViewById(R.id.choose_empty)
        applyView = findViewById(R.id.choose_apply)
        applyView?.setOnClickListener { apply() }

        capturePath = savedInstanceState?.getString(STATE_CAPTURE_PATH)
        captureUri = savedInstanceState?.getParcelable(STATE_CAPTURE_URI)
        val itemSize = resources.displayMetrics.widthPixels / spec.spanCount
        val recycler = findViewById<RecyclerView>(R.id.choose_recycler)
        recycler.layoutManager = GridLayoutManager(this, spec.spanCount)
        adapter = MediaAdapter(itemSize)
        recycler.adapter = adapter
        updateApply()

        if (spec.camera) {
            if (savedInstanceState == null) {
                capture()
            }
        } else {
            val restored = savedInstanceState?.getLongArray(STATE_SELECTION)
            loadMedia(restored)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CAPTURE_PATH, capturePath)
        outState.putParcelable(STATE_CAPTURE_URI, captureUri)
        outState.putLongArray(STATE_SELECTION, selected.map { it.id }.toLongArray())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun showImages(): Boolean = spec.mimeTypeSet.any { MimeType.isImage(it) }

    private fun showVideos(): Boolean = spec.mimeTypeSet.any { MimeType.isVideo(it) }

    private fun showCaptureCell(): Boolean = spec.capture && showImages()

    private fun loadMedia(restoredSelection: LongArray?) {
        val images = showImages()
        val videos = showVideos()
        Thread({
            val found = mutableListOf<Item>()
            val types = mutableListOf<String>()
            if (images) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString())
            if (videos) types.add(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
            if (types.isNotEmpty()) {
                val selection = "(" + types.joinToString(" OR ") { "${MediaStore.Files.FileColumns.MEDIA_TYPE}=?" } +
                        ") AND ${MediaStore.MediaColumns.SIZE}>0"
                val wanted = spec.mimeTypeSet.map { it.mimeTypeName }.toSet()
                @Suppress("DEPRECATION")
                val projection = arrayOf(
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.SIZE,
                    "duration",
                    MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT
                )
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        MediaStore.Files.getContentUri("external"), projection, selection, types.toTypedArray(),
                        MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
                    )
                    while (cursor != null && cursor.moveToNext()) {
                        val mime = cursor.getString(1)
                        if (mime != null && !wanted.contains(mime)) {
                            continue
                        }
                        found.add(
                            Item(
                                cursor.getLong(0), mime, cursor.getLong(2), cursor.getLong(3),
                                cursor.getString(4), cursor.getInt(5), cursor.getInt(6)
                            )
                        )
                    }
                } catch (e: Exception) {
                    // An unreadable media store shows as an empty grid.
                } finally {
                    cursor?.close()
                }
            }
            mainHandler.post {
                if (isFinishing || isDestroyed) {
                    return@post
                }
                items.clear()
                items.addAll(found)
                restoredSelection?.let { ids -> selected.addAll(found.filter { ids.contains(it.id) }) }
                emptyView?.visibility = if (found.isEmpty() && !showCaptureCell()) View.VISIBLE else View.GONE
                adapter?.notifyDataSetChanged()
                updateApply()
            }
        }, "choose-load").start()
    }

    private fun maxFor(item: Item): Int = when {
        spec.maxSelectable > 0 -> spec.maxSelectable
        item.isImage -> spec.maxImageSelectable
        item.isVideo -> spec.maxVideoSelectable
        else -> spec.maxSelectable
    }

    private fun toggle(item: Item) {
        if (selected.contains(item)) {
            selected.remove(item)
            adapter?.notifyDataSetChanged()
            updateApply()
            return
        }
        spec.filters.forEach { filter ->
            filter.filter(this, item)?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (spec.mediaTypeExclusive && selected.isNotEmpty() && selected.first().isImage != item.isImage) {
            Toast.makeText(this, R.string.synoro_choose_type_conflict, Toast.LENGTH_SHORT).show()
            return
        }
        val max = maxFor(item)
        val sameType = if (spec.maxSelectable > 0) selected.size else selected.count { it.isImage == item.isImage }
        if (spec.singleSelectionModeEnabled() && max == 1) {
            // One at a time: the new choice replaces the old one.
            selected.clear()
        } else if (sameType >= max) {
            Toast.makeText(this, getString(R.string.synoro_choose_over_count, max), Toast.LENGTH_SHORT).show()
            return
        }
        selected.add(item)
        adapter?.notifyDataSetChanged()
        updateApply()
    }

    private fun updateApply() {
        val count = selected.size
        applyView?.isEnabled = count > 0
        applyView?.text = if (count > 0) getString(R.string.synoro_choose_apply_count, count) else getString(R.string.synoro_choose_apply)
    }

    private fun apply() {
        if (selected.isEmpty()) {
            return
        }
        val single = selected.singleOrNull()
        if (single != null && single.isImage && spec.needCrop && single.path != null) {
            startCrop(single.path)
            return
        }
        finishWith(
            ArrayList(selected.map { it.contentUri }),
            ArrayList(selected.mapNotNull { it.path }),
            selected.firstOrNull()?.isVideo == true
        )
    }

    private fun finishWith(uris: ArrayList<Uri>, paths: ArrayList<String>, isVideo: Boolean) {
        val result = Intent()
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths)
        result.putExtra(EXTRA_RESULT_MEDIA_TYPE, isVideo)
        setResult(RESULT_OK, result)
        finish()
    }

    @Suppress("DEPRECATION")
    private fun startCrop(path: String) {
        val intent = Intent(this, ImageCropActivity::class.java)
        intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, arrayListOf(path))
        startActivityForResult(intent, REQUEST_CODE_CROP)
    }

    /** Takes a photo into the folder the capture strategy names. */
    @Suppress("DEPRECATION")
    private fun capture() {
        val strategy = spec.captureStrategy
        if (strategy == null) {
            Toast.makeText(this, R.string.synoro_choose_capture_fail, Toast.LENGTH_SHORT).show()
            if (spec.camera) {
                setResult(RESULT_CANCELED)
                finish()
            }
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            var dir = if (strategy.isPublic) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            } else {
                getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(filesDir, Environment.DIRECTORY_PICTURES)
            }
            if (!strategy.directory.isNullOrEmpty()) {
                dir = File(dir, strategy.directory)
            }
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw IllegalStateException("can not create $dir")
            }
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val file = File(dir, "JPEG_$stamp.jpg")
            val uri = FileProvider.getUriForFile(this, strategy.authority, file)
            capturePath = file.absolutePath
            captureUri = uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_CODE_CAPTURE)
        } catch (e: Exception) {
            Toast.makeText(this, R.string.synoro_choose_capture_fail, Toast.LENGTH_SHORT).show()
            if (spec.camera) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CAPTURE -> {
                val path = capturePath
                if (resultCode != Activity.RESULT_OK || path == null || !File(path).exists()) {
                    if (spec.camera) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    return
                }
                MediaScannerConnection.scanFile(applicationContext, arrayOf(path), null, null)
                if (spec.needCrop) {
                    startCrop(path)
                } else {
                    val uri = captureUri ?: Uri.fromFile(File(path))
                    finishWith(arrayListOf(uri), arrayListOf(path), false)
                }
            }
            REQUEST_CODE_CROP -> {
                if (resultCode != Activity.RESULT_OK) {
                    // Back from the crop screen: in camera mode the whole selection ends.
                    if (spec.camera) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    return
                }
                val bundle = data?.getBundleExtra(ImageCropActivity.EXTRA_RESULT_BUNDLE) ?: return
                val path = bundle.getString(ImageCropActivity.EXTRA_RESULT_SELECTION_PATH) ?: return
                @Suppress("DEPRECATION")
                val uri = bundle.getParcelable<Uri>(ImageCropActivity.EXTRA_RESULT_SELECTION) ?: Uri.fromFile(File(path))
                finishWith(arrayListOf(uri), arrayListOf(path), false)
            }
        }
    }

    private inner class MediaAdapter(private val itemSize: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val typeCapture = 0
        private val typeMedia = 1
        private val placeholder = ColorDrawable(0xFFDDDDDD.toInt())

        private fun offset(): Int = if (showCaptureCell()) 1 else 0

        override fun getItemCount(): Int = items.size + offset()

        override fun getItemViewType(position: Int): Int =
            if (position < offset()) typeCapture else typeMedia

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val layout = if (viewType == typeCapture) R.layout.choose_item_capture else R.layout.choose_item_media
            val view = inflater.inflate(layout, parent, false)
            view.layoutParams = view.layoutParams.apply { height = itemSize }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            if (getItemViewType(position) == typeCapture) {
                view.setOnClickListener { capture() }
                return
            }
            val item = items[position - offset()]
            val thumb = view.findViewById<ImageView>(R.id.choose_thumb)
            spec.imageEngine.loadThumbnail(
                view.context, (itemSize * spec.thumbnailScale).toInt().coerceAtLeast(1), placeholder, thumb, item.contentUri
            )
            val index = selected.indexOf(item)
            view.findViewById<TextView>(R.id.choose_check)?.apply {
                isSelected = index >= 0
                text = if (index >= 0) (if (spec.countable) (index + 1).toString() else "✓") else ""
            }
            view.findViewById<TextView>(R.id.choose_duration)?.apply {
                visibility = if (item.isVideo) View.VISIBLE else View.GONE
                val seconds = item.duration / 1000
                text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            }
            view.setOnClickListener { toggle(item) }
        }
    }
}
