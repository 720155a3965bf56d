/*
 * Shows a full-screen confirmation dialog on a transparent window, with a title and a
 * confirm-button label supplied by the constructor. The confirm button runs deleteListener and
 * then dismisses. Cancel, back or an outside tap only dismiss.
 */
package com.example.chatdiary.ui.component.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.chatdiary.R
import com.example.chatdiary.databinding.DialogDeleteBinding
import com.example.chatdiary.utils.onSingleClick

class DeleteDialog(
    private var activity: Activity,
    private var title: String,
    var buttonText: String,
    private var deleteListener: () -> Unit
) : Dialog(activity, R.style.CustomDialog) {
    /**
     * Inflated lazily on first access, which setContentView in onCreate triggers, so the views
     * exist before clickListener and the text assignments use them.
     */
    val dialogBinding: DialogDeleteBinding by lazy {
        DialogDeleteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dialogBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        clickListener()
        dialogBinding.tvTitle.text = title
        // buttonText is read only here, so changing it after onCreate has run does not relabel the
        // button.
        dialogBinding.btnClear.text = buttonText
    }

    private fun clickListener() {
        dialogBinding.btnCancel.onSingleClick(activity) {
            dismiss()
        }

        dialogBinding.btnClear.onSingleClick(activity) {
            // The listener runs before dismiss, so it executes while the dialog is still showing.
            deleteListener()
            dismiss()
        }
    }
}
