/*
 * Renders a chatbot conversation from a list fixed at construction and shows each message as
 * either a user bubble or a reply bubble, depending on fromUser. Every row has copy, share and
 * speak buttons. Copy and share call Activity extensions, and speak goes to the OnChatBotItemClick
 * callback. Each button reads its text from the bubble's text view when it is tapped, not from the
 * model.
 */
package com.example.chatdiary.data.local.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.model.ChatBotRecyclerModel
import com.example.chatdiary.databinding.ItemViewChartAdapterBinding
import com.example.chatdiary.interfaces.OnChatBotItemClick
import com.example.chatdiary.utils.copy
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.share

class ChatBotAdapter(
    private val context: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val list: List<ChatBotRecyclerModel>,
    private val onChatBotItemClick: OnChatBotItemClick
) :
    RecyclerView.Adapter<ChatBotAdapter.ViewHolder>() {
    /**
     * A single holder type carries both bubble layouts, and binding chooses which one is visible.
     */
    class ViewHolder(val binding: ItemViewChartAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root =
            ItemViewChartAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.binding.apply {
            // Both visibilities are set on every bind because a recycled holder keeps the previous
            // row's state. GONE removes the hidden bubble from layout, so it takes no space.
            if (data.fromUser) {
                layoutSender.visibility = View.VISIBLE
                layoutReceiver.visibility = View.GONE
                tvInput.text = data.message

            } else {
                layoutSender.visibility = View.GONE
                layoutReceiver.visibility = View.VISIBLE

                tvOutput.text = data.message

            }
            // Listeners are attached for both bubbles on every row, whichever one is visible. Each
            // listener reads tvInput at tap time, so it uses whatever text that view currently
            // holds.
            senderCopy.onSingleClick(senderCopy.context) {
                context.copy(tvInput.text.toString())
            }
            senderShare.onSingleClick(senderShare.context) {
                context.share(tvInput.text.toString())
            }

            senderSpeak.onSingleClick(senderSpeak.context) {
                onChatBotItemClick.onUserInputSpeakClick(tvInput.text.toString())
            }

            // RECIEVER ITEM CLICKS
            recieverCopy.onSingleClick(recieverCopy.context) {
                context.copy(tvOutput.text.toString())
            }
            recieverShare.onSingleClick(recieverShare.context) {
                context.share(tvOutput.text.toString())
            }

            // The reply text goes to onOutputSpeakClick, which is separate from the user-input
            // speak path.
            recieverSpeak.onSingleClick(recieverShare.context) {
                onChatBotItemClick.onOutputSpeakClick(tvOutput.text.toString())
            }
        }
    }


}
