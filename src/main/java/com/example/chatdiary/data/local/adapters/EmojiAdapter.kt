/*
 * Lists emoji choices by image and name and highlights at most one as selected. A tap records that
 * position, tells onEmojiClick, and then rebinds every row so the highlight moves to the tapped
 * emoji.
 */
package com.example.chatdiary.data.local.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.data.local.model.EmojiModel
import com.example.chatdiary.databinding.LayoutEmojiSelectionBinding
import com.example.chatdiary.interfaces.OnEmojiClick
import com.example.chatdiary.utils.onSingleClick

class EmojiAdapter(
    private val emojiList: List<EmojiModel>,
    private val onEmojiClick: OnEmojiClick
) : RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected. Because this is a public var, a value set from outside shows
     * on the next bind.
     */
    var selectedPosition = -1

    inner class ViewHolder(val binding: LayoutEmojiSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutEmojiSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val emojiModel = emojiList.get(position)

        holder.binding.apply {
            imgWorst.setImageResource(emojiModel.img)
            tvMode.text = emojiModel.name

            // The tapped row's position is stored before the callback runs, so the listener sees
            // the new selectedPosition.
            holder.itemView.onSingleClick(holder.itemView.context) {
                selectedPosition = position
                onEmojiClick.click(position,emojiModel)
                notifyDataSetChanged()
            }
            if (selectedPosition == position) {
                imgWorst.setBackgroundResource(R.drawable.bg_round_emoji)

            } else {
                // Resource 0 clears the highlight, which a recycled holder may still carry from
                // the selected row.
                imgWorst.setBackgroundResource(0)

            }
        }
    }


    override fun getItemCount(): Int {
        // Logs at error level with tag "TAG" on every call, and RecyclerView calls this often.
        Log.e("TAG", "getItemCount: "+emojiList.size )
        return emojiList.size
    }
}
