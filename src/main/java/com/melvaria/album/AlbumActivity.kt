/*
 * Shows the device's photos and videos in a four-column grid and lets the user pick up to the
 * count given in EXTRA_MAX_SELECT. On creation it requests the media read permissions, and the
 * permission callback runs PermissionCheckTask. Two coroutines on the lifecycle scope collect the
 * loader's flow and the selection. The close button finishes the activity and confirm runs the
 * import action. AlbumLauncher builds the intent and reads the chosen Uris back.
 */
package com.melvaria.album

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import album.ui.AlbumClickAction
import album.ui.AlbumFlowCollector
import album.ui.MixedListAdapter
import album.ui.PermissionCheckTask
import album.ui.SelectionCollector
import album.ui.SourceLoader
import album.ui.TYPE_IMPORT
import album.ui.TYPE_SOURCE_OP
import album.ui.sourceDetailAction
import com.melvaria.album.databinding.ActivityAlbumBinding
import kotlinx.coroutines.launch

/**
 * Picks photos and videos from the device, at most the number the caller asks for, and returns
 * their Uris in the order they were chosen.
 */
class AlbumActivity : AppCompatActivity() {
    /**
     * Lazy, so layoutInflater is only read after the activity is attached. The setContentView call
     * in onCreate is its first use.
     */
    val binding by lazy { ActivityAlbumBinding.inflate(layoutInflater) }
    /**
     * The SourceLoader view model outlives configuration changes, and its fileList holds the
     * selection cap.
     */
    val albumProcessor by lazy { ViewModelProvider(this)[SourceLoader::class.java] }
    val adapter = MixedListAdapter(AlbumClickAction(this, TYPE_SOURCE_OP), sourceDetailAction)

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity starts. The callback ignores the grant map and leaves the re-check to
     * PermissionCheckTask.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        lifecycleScope.launch { PermissionCheckTask(this@AlbumActivity).run(this) }
    }

    /**
     * From Android 13 (TIRAMISU) storage reading is split into per-media permissions, so images
     * and video are requested there. Older versions ask for READ_EXTERNAL_STORAGE instead.
     */
    private val permissions
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * True only when every permission in the current list is granted.
     */
    fun checkPermission() = permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no extra the cap is Int.MAX_VALUE, so the number of picks is effectively unlimited.
        albumProcessor.fileList.maxSelectNum = intent.getIntExtra(EXTRA_MAX_SELECT, Int.MAX_VALUE)
        binding.rv.layoutManager = GridLayoutManager(this, 4)
        binding.rv.adapter = adapter
        binding.ivClose.setOnClickListener { finish() }
        binding.tvConfirm.setOnClickListener { AlbumClickAction(this, TYPE_IMPORT).invoke(it) }
        lifecycleScope.launch { AlbumFlowCollector(this@AlbumActivity).collectFlow(this) }
        lifecycleScope.launch { SelectionCollector(this@AlbumActivity).collectSelection(this) }
        permissionLauncher.launch(permissions)
    }

    /** Opens the picker for at most the given number of files; the result is null when cancelled. */
    class AlbumLauncher : ActivityResultContract<Int, List<Uri>?>() {
        override fun createIntent(context: Context, input: Int) =
            Intent(context, AlbumActivity::class.java).putExtra(EXTRA_MAX_SELECT, input)

        /**
         * Any result code other than RESULT_OK gives null, and so does a missing intent. Otherwise
         * the list comes from the EXTRA_OUT_URI_LIST extra.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? =
            if (resultCode == Activity.RESULT_OK) intent?.getParcelableArrayListExtra("EXTRA_OUT_URI_LIST") else null
    }

    companion object {
        const val EXTRA_MAX_SELECT = "EXTRA_MAX_SELECT"
    }
}
