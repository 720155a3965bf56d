/*
 * Shows every image path of one Chats record in a full-height bottom sheet, with a native ad above
 * or beside the list. onCreate expands the sheet and locks dragging, sets up the toolbar and the
 * vertical list, loads the ad, and then passes the paths to the adapter. The toolbar's bin icon
 * hands the model back through showDialogListener, so the caller decides what happens next. The
 * back icon only dismisses the sheet.
 */
package com.example.chatdiary.ui.component.bottomSheet

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.adapters.ShowMultipleImagesAdapter
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.LayoutCustomToolbarBinding
import com.example.chatdiary.databinding.LayoutShowMultipleImagesBinding
import com.example.chatdiary.utils.onSingleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

/**
 * The model must hold at least one path, because the toolbar title reads the first one.
 */
class OpenBottomSheetOfMultipleImages(
    private val activity: Activity,
    private val model: Chats,
    private val showDialogListener: (Chats) -> Unit,

    ) : BottomSheetDialog(activity) {

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var showMultipleImagesAdapter: ShowMultipleImagesAdapter? = null
    private val dialogBinding by lazy { LayoutShowMultipleImagesBinding.inflate(layoutInflater) }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)

        // ****************** BottomSheet Changes ****************** //
        bottomSheetBehavior = BottomSheetBehavior.from(dialogBinding.bottomSheet.parent as View)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, a swipe cannot collapse or close the sheet; it closes through the
        // back icon or through dialog dismissal.
        bottomSheetBehavior?.isDraggable = false

        // Stretches the sheet to the full display height in pixels, taken from system resources
        // rather than from the activity window.
        findViewById<CoordinatorLayout>(R.id.bottomSheet)?.layoutParams?.height =
            Resources.getSystem().displayMetrics.heightPixels


        // ****************** Toolbar Changes ****************** //
        toolbarChanges(dialogBinding.toolbar, model)

        // ****************** Adapter ****************** //
        showMultipleImagesAdapter = ShowMultipleImagesAdapter(activity)
        // Uses a vertical linear list, one image per row.
        dialogBinding.rvImagesList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = showMultipleImagesAdapter
        }

        // ****************** Native Ad ****************** //
        dialogBinding.nativeAdLayout.apply {
            // The last argument comes from remote config and is null when remote ad settings are
            // not loaded.
            activity.refreshAd(
                cvSplashNativeAd,
                shimmerContainerSetting,
                R.layout.admob_native_ad_layout,
                adFrame,
                activity.resources.getString(R.string.chat_screen_native_ad),
                RemoteClient.remoteAdSettings?.nativeDiary?.value,
            )
        }


        // ****************** Set Images ****************** //
        // Not null here, since the adapter is assigned just above.
        showMultipleImagesAdapter!!.setImages(model.paths.toMutableList())

    }


    private fun toolbarChanges(toolbar: LayoutCustomToolbarBinding, model: Chats) {
        // Uses the file name of the first path as the title. An empty paths list makes this throw
        // IndexOutOfBoundsException.
        toolbar.title.text = File(model.paths[0]).name
        toolbar.imgSearch.visibility = View.INVISIBLE
        toolbar.imgSetting.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.recycler_bin)
            // The sheet stays open here; closing it after the listener runs is left to the caller.
            onSingleClick(activity) {
                showDialogListener(model)
            }
        }
        toolbar.imgMenu.apply {
            setImageResource(R.drawable.ic_back)
            onSingleClick(activity) {
                dismiss()
            }
        }
    }

}
