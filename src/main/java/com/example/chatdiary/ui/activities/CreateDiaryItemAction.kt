/*
 * Turns a click on the create-diary dialog into a stored entry and a jump to the chat screen. It
 * reads the typed title and stops at a toast if it is empty. Otherwise all further work waits for
 * the interstitial-ad helper's callback. There the title is checked against existing keys, and the
 * Items row is written with the title or a suffixed one. Only after that write does it return to
 * the main thread to reset the stored emoji name, close the dialog and navigate. The order matters
 * because savedTitle, which the chat screen receives, is final only after the key check.
 */
package com.example.chatdiary.ui.activities

import android.app.Dialog
import android.util.Log

import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.databinding.DialogCreateCardItemBinding
import com.example.chatdiary.utils.openActivityWithParameters
import com.example.chatdiary.utils.showToast

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks the diary title, then inside the interstitial callback saves an Items row on the IO
 * dispatcher and opens ChatActivity with the saved title.
 */
class CreateDiaryItemAction(
    private val binding: DialogCreateCardItemBinding,
    private val activity: MainActivity,
    private val diaryItem: Dialog,
    private val dialogBinding: DialogCreateCardItemBinding
) : () -> Unit {
    override fun invoke() {
                // The title is read from binding here, while the key check below reads
                // dialogBinding's field, so both are expected to show the same text.
                val inputText = binding.edtDiaryTitle.text.toString()
                // Only an empty string is rejected; a title of spaces passes. On rejection nothing
                // is saved and the dialog stays open.
                if (inputText.isEmpty()) {
                    activity.showToast(activity.getString(R.string.please_write_diary_title_first))
                } else {
                    // Saving and navigation happen only when the helper runs this callback.
                    InterstitialAds.showInterstitialClick(activity) {
                        // The key check runs off the main thread; the steps after it run back on
                        // the main thread with the title that was saved.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Starts as the typed title and is replaced only in the suffix branch,
                            // so the chat screen is opened with the stored key.
                            var savedTitle = inputText
                            // Title already taken as a key: append a random suffix
                            if (activity.itemViewModel.doesPrimaryKeyExist(dialogBinding.edtDiaryTitle.text.toString())) {
                                // Seeded from the clock, nextInt(10) gives 0..9, so the suffix is
                                // 1..10; for example a taken "Trip" becomes something like
                                // "Trip7".
                                val randomNumber = Random(System.currentTimeMillis()).nextInt(10) + 1
                                savedTitle = "$inputText$randomNumber"
                                // The suffixed title fills both of the first two Items fields.
                                activity.itemViewModel.addItem(
                                    Items(
                                        "$inputText$randomNumber",
                                        "$inputText$randomNumber",
                                        activity.selectedEmoji,
                                        0,
                                        System.currentTimeMillis()
                                    )
                                )
                            } else {
                                // With no clash, the typed title is stored unchanged in both of
                                // the first two fields.
                                activity.itemViewModel.addItem(
                                    Items(
                                        inputText,
                                        inputText,
                                        activity.selectedEmoji,
                                        0,
                                        System.currentTimeMillis()
                                    )
                                )
                                Log.d("TAG", "diary Item: NOT MATCH")

                            }
                            // Data store write, dialog and activity calls are switched to the main
                            // thread, after the add has been issued.
                            withContext(Dispatchers.Main) {
                        // Resets the stored emoji name to "Happy" before leaving the screen.
                        activity.dataStoreProvider.dataStores().writeEmojiName(activity, "Happy")
                        activity.hideDialog(diaryItem)
                        // The same savedTitle is passed under both extra keys.
                        activity.openActivityWithParameters(
                            ChatActivity::class.java,
                            "item_title_name",
                            savedTitle,
                            "item_title",
                            savedTitle
                        )
                            }
                        }
                    }
                }
            }
        }
