/*
 * Shows a chat message's text in a full-screen bottom sheet so it can be edited, and hands the new
 * text back through saveListener. onCreate sets the content first, then finds the sheet's behavior
 * from the inflated layout, opens it fully expanded and locked against dragging, and stretches it
 * to the display height. It then fills the toolbar and text field from the Chats model, wires the
 * save button, and finally loads a native ad into the layout's ad area.
 */
package com.example.chatdiary.ui.component.bottomSheet

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.example.chatdiary.R
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.LayoutCustomToolbarBinding
import com.example.chatdiary.databinding.LayoutEditStringBinding
import com.example.chatdiary.utils.onSingleClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class OpenEditTextBottomSheet(
    private val activity: Activity,
    private val model: Chats,
    private val saveListener: (String) -> Unit
) :
    BottomSheetDialog(activity) {
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Inflated on first use, which happens at setContentView in onCreate, so every later access
     * reuses the same views.
     */
    private val dialogBinding by lazy { LayoutEditStringBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)
        // The behavior is looked up on the parent of bottomSheet, so this has to come after
        // setContentView has attached the layout.
        bottomSheetBehavior = BottomSheetBehavior.from(dialogBinding.bottomSheet.parent as View)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // With dragging off, the sheet can only be closed through the back icon, the save button
        // or the dialog's own dismissal.
        bottomSheetBehavior?.isDraggable = false
        // Uses the full physical display height in pixels, and the safe calls leave the height
        // unchanged if no such view is found.
        findViewById<CoordinatorLayout>(R.id.bottomSheet)?.layoutParams?.height =
            Resources.getSystem().displayMetrics.heightPixels
        with(dialogBinding) {
            toolbarChanges(toolbar, model)
            editText.setText(model.chatMsg)
            btnSave.onSingleClick(activity) {
                // The text is passed as typed, including an empty string, and the sheet closes
                // only after the listener returns.
                saveListener.invoke(editText.text.toString())
                dismiss()
            }

        }
        dialogBinding.initNativeAdsBottomSheet()
    }

    private fun toolbarChanges(toolbar: LayoutCustomToolbarBinding, model: Chats) {
        with(toolbar) {
            // The title shows the model's foreignKey rather than any text from the message itself.
            title.text = model.foreignKey
            imgSetting.visibility = View.GONE
            imgSearch.visibility = View.INVISIBLE
            imgMenu.setImageResource(R.drawable.ic_back)
            imgMenu.onSingleClick(activity) {
                this@OpenEditTextBottomSheet.dismiss()
            }
        }
    }

    private fun LayoutEditStringBinding.initNativeAdsBottomSheet() {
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
