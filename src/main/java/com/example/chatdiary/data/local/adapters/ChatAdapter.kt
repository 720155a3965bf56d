/*
 * Shows diary chat entries in a RecyclerView and picks one of three row layouts for each entry
 * from its numeric type: text, a single image or a grid of images. getItemViewType returns the
 * entry's type, onCreateViewHolder inflates the matching binding, and onBindViewHolder switches on
 * the same type to cast the holder and fill it. These three switches must stay in step. The
 * entries live in a private list that setMessageString replaces whole before redrawing. Long
 * presses and taps on rows go, with the position and the entry, to the OnChatItemClick callback.
 */
package com.example.chatdiary.data.local.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.room_db.entity.Chats
import com.example.chatdiary.databinding.LayoutChatMultipleImagesBinding
import com.example.chatdiary.databinding.LayoutChatSingleImageBinding
import com.example.chatdiary.databinding.LayoutChatStringBinding
import com.example.chatdiary.interfaces.OnChatItemClick
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * context is used only to load images while binding. onChatItemClick receives every row
 * interaction.
 */
class ChatAdapter(
    private val context: Context,
    private val onChatItemClick: OnChatItemClick,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setMessageString copies entries into it, so changes to the
     * caller's list show only after another call.
     */
    private val chatList = mutableListOf<Chats>()

    inner class MultipleImageViewHolder(val binding: LayoutChatMultipleImagesBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SingleImageViewHolder(val binding: LayoutChatSingleImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class StringViewHolder(val binding: LayoutChatStringBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType comes from getItemViewType. Any value other than 0, 1 or 2 throws
     * IllegalArgumentException here, before any binding happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutChatStringBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                StringViewHolder(view)
            }

            1 -> {
                val view = LayoutChatSingleImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                SingleImageViewHolder(view)
            }

            2 -> {
                val view = LayoutChatMultipleImagesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                MultipleImageViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("Invalid item type")
            }
        }
    }


    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same type.
     * If the two switches disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = chatList[position]
        when (chatMessage.type) {
            0 -> {
                val viewHolder = holder as StringViewHolder
                viewHolder.binding.tvChat.text = chatMessage.chatMsg
                // currentTime is read as epoch milliseconds and shown on a 12-hour clock in the
                // device locale, so 14:05 appears as "02:05 PM".
                viewHolder.binding.tvTimer.text =
                    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(chatMessage.currentTime))

                // Returning true consumes the long press, so no ordinary click follows it. The
                // text view is passed along so the callback can work on the shown text.
                viewHolder.binding.layoutChat.setOnLongClickListener {
                    onChatItemClick.onStringClick(
                        position,
                        chatMessage,
                        viewHolder.binding.tvChat
                    )
                    return@setOnLongClickListener true
                }

            }
            1 -> {
                val viewHolder = holder as SingleImageViewHolder
                showImage(
                    context,
                    chatMessage.chatImagesPath,
                    viewHolder.binding.imgSingleImage
                )

                viewHolder.binding.tvTimer.text =
                    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(chatMessage.currentTime))

                // Taps on the image report the position and the entry to onSingleImageClick.
                viewHolder.binding.imgSingleImage.onSingleClick(
                    viewHolder.binding.imgSingleImage.context
                ) {
                    onChatItemClick.onSingleImageClick(position, chatMessage)
                }

            }
            2 -> {
                val viewHolder = holder as MultipleImageViewHolder
                // The count is the number of paths beyond the four shown thumbnails, so 7 paths
                // give "+3". The next lines read paths[0] to paths[3], so this layout expects at
                // least four paths.
                viewHolder.binding.tvImagesNumber.text = "+" + (chatMessage.paths.size - 4)
                showImage(context, chatMessage.paths[0], viewHolder.binding.imgChatImage1)
                showImage(context, chatMessage.paths[1], viewHolder.binding.imgChatImage2)
                showImage(context, chatMessage.paths[2], viewHolder.binding.imgChatImage3)
                showImage(context, chatMessage.paths[3], viewHolder.binding.imgChatImage4)
                // The time is formatted once and copied into all three timer labels of this
                // layout.
                val time = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date(chatMessage.currentTime))
                viewHolder.binding.timerLayout1.tvTimer.text = time
                viewHolder.binding.timerLayout2.tvTimer.text = time
                viewHolder.binding.timerLayout3.tvTimer.text = time

                // The whole image container is the tap target, not each thumbnail.
                holder.binding.containerMultiImages.onSingleClick(holder.binding.containerMultiImages.context) {
                    onChatItemClick.onMultipleImageClick(position, chatMessage)
                }
            }
            else -> {
                throw IllegalArgumentException("Invalid item type")
            }
        }
    }

    override fun getItemCount(): Int = chatList.count()

    /**
     * Returning the stored type ties each row to its layout, and RecyclerView reuses holders only
     * among rows of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return chatList[position].type
    }

    /**
     * Every row is rebound because no per-item change is computed. The lint warning about this is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMessageString(data: List<Chats>) {
        chatList.clear()
        chatList.addAll(data)
        notifyDataSetChanged()
    }


}
