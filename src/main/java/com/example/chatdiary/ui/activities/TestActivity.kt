/*
 * Shows a loading dialog when the check button is tapped and dismisses it from a coroutine after a
 * 2700 ms delay; the dialog is kept in myDialog so the coroutine can reach it when the delay ends.
 */
package com.example.chatdiary.ui.activities

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.chatdiary.databinding.ActivityTestBinding
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestActivity : AppCompatActivity() {
    private val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }
    /**
     * Holds the dialog from the latest tap and stays null until the first tap.
     */
    internal var myDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.check.onSingleClick(this) {
            myDialog = showLoadingDialog("Changing Font Family")

            // Keep the loading dialog up for a fixed time, then close it
            CoroutineScope(Dispatchers.IO).launch {
                delay(2700)
                myDialog?.dismiss()
            }


        }
    }
}
