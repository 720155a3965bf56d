/*
 * Keeps the create-diary dialog in step with its title field. After each text change it checks
 * whether the text is empty. If it has text, it shows the mood prompt, emoji list and see-more
 * link and turns the next button on with the selected look. If it is empty, it hides them and
 * turns the button off with the unselected look.
 */
package com.example.chatdiary.ui.activities

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.example.chatdiary.R
import com.example.chatdiary.databinding.DialogCreateCardItemBinding

class TitleTextWatcher(
    private val dialogBinding: DialogCreateCardItemBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any character, a single space included, counts as non-empty here.
        if (s.isNotEmpty()) {
            dialogBinding.tvHowIsMood.visibility = View.VISIBLE
            dialogBinding.rvEmojis.visibility = View.VISIBLE
            dialogBinding.seeMore.visibility = View.VISIBLE

            dialogBinding.btnNext.apply {
                isClickable = true
                isEnabled = true
                setBackgroundResource(R.drawable.bg_btn_selected)
                setTextColor(Color.parseColor("#FFFFFFFF"))
            }
        } else {
            // GONE, not INVISIBLE, so the hidden views give up their layout space and the dialog
            // shrinks.
            dialogBinding.rvEmojis.visibility = View.GONE
            dialogBinding.tvHowIsMood.visibility = View.GONE
            dialogBinding.seeMore.visibility = View.GONE

            dialogBinding.btnNext.apply {
                isClickable = false
                isEnabled = false
                setBackgroundResource(R.drawable.bg_btn_unselected)
                setTextColor(Color.parseColor("#424242"))
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
