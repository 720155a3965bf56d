/*
 * Shows one chat image from the model's file path in a full-screen bottom sheet, with delete and
 * share buttons. onCreate sets the content first, then expands the sheet, locks dragging and sizes
 * it to the display height. It titles the toolbar with the file name and loads the image. Delete
 * opens a DeleteDialog for confirmation, and only a confirmed delete passes the model to
 * deleteListener and closes the sheet. While that dialog is up, the native ad is hidden, and it is
 * brought back when the dialog closes. Share turns the image file into a content URI through
 * FileProvider and sends it to a chooser. The ad is loaded at the end of onCreate.
 */
package com.example.chatdiary.ui.component.bottomSheet

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider

import com.example.chatdiary.R
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.LayoutCustomToolbarBinding
import com.example.chatdiary.databinding.LayoutShowSingleImageBinding
import com.example.chatdiary.ui.component.dialog.DeleteDialog
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File

class OpenSingleImageBottomSheet(
    private val activity: Activity,
    var model: Chats,
    var deleteListener: (Chats) -> Unit
) :
    BottomSheetDialog(activity) {
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val dialogBinding by lazy { LayoutShowSingleImageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)
        // The behavior is looked up on the parent of bottomSheet, so this has to come after
        // setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from(dialogBinding.bottomSheet.parent as View)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.isDraggable = false
        findViewById<CoordinatorLayout>(R.id.bottomSheet)?.layoutParams?.height =
            Resources.getSystem().displayMetrics.heightPixels
        with(dialogBinding) {
            toolbarChanges(toolbar, model)
            showImage(activity, model.chatImagesPath, imgSingleImage)
            btnDelete.onSingleClick(activity) {
                // The lambda runs only when the user confirms in the dialog, so a cancelled dialog
                // leaves the chat untouched.
                DeleteDialog(
                    activity,
                    activity.getString(R.string.delete_content),
                    activity.getString(R.string.delete),
                    {
                        // Because model is a var, the listener receives whatever Chats value the
                        // field holds at the moment of confirmation.
                        deleteListener.invoke(model)
                        dismiss()
                    }
                ).also {
                    // This runs on every dismissal, whether the user confirmed or cancelled, so
                    // the ad is always given back its place.
                    it.setOnDismissListener {
                        showNativeLayout(
                            activity,
                            nativeAdLayout.root,
                            RemoteClient.remoteAdSettings?.nativeDiary?.value,
                        )

                    }
                    it.show()
                    // The ad is hidden right after the dialog appears and stays hidden until the
                    // dismiss listener above restores it.
                    nativeAdLayout.root.visibility = View.GONE
                }
            }
            btnShare.onSingleClick(activity) {
                val file = File(model.chatImagesPath)
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for that provider authority.
                val uri = FileProvider.getUriForFile(
                    activity,
                    "com.simplelife.chatdiary.diarywithlock.moodtracker.provider",
                    file
                )

                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Without this flag, the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The chooser asks the user to pick a target app every time, instead of reusing a
                // default.
                activity.startActivity(Intent.createChooser(intent, "Share via"))

            }
            // A new ad request is made each time the sheet is created.
            refreshAd(
                activity,
                nativeAdLayout.cvSplashNativeAd,
                nativeAdLayout.shimmerContainerSetting,
                R.layout.admob_native_ad_layout,
                nativeAdLayout.adFrame,
                activity.resources.getString(R.string.chat_screen_native_ad),
                RemoteClient.remoteAdSettings?.nativeDiary?.value
            )

        }

    }


    private fun toolbarChanges(toolbar: LayoutCustomToolbarBinding, model: Chats) {
        with(toolbar) {
            // Only the last path segment is shown, so two images in different folders can show the
            // same title.
            val imgName = File(model.chatImagesPath).name
            title.text = imgName
            imgSetting.visibility = View.GONE
            imgSearch.visibility = View.INVISIBLE
            imgMenu.setImageResource(R.drawable.ic_back)
            imgMenu.onSingleClick(activity) {
                this@OpenSingleImageBottomSheet.dismiss()
            }
        }

    }


}
