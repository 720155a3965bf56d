/*
 * Shows diary entries as cards whose title, position-based background and click callbacks are set
 * on each bind. The emoji icon is filled in asynchronously: bind starts a collector on the
 * mood-pack flow under the holder's job, and each pack name it receives goes with the entry's
 * emoji into checkMoodPack, which picks the drawable. setItemList replaces the contents and filter
 * narrows them. Both rebind every row through notifyDataSetChanged, which cancels and restarts
 * each visible row's collector.
 */
package com.example.chatdiary.data.local.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.databinding.LayoutDiaryItemsBinding
import com.example.chatdiary.interfaces.OnItemClick
import com.example.chatdiary.utils.onSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Adapter for diary entry cards. The emoji icon depends on both the entry's emoji name and the
 * mood pack read through dataStoreProvider; when dataStoreProvider is null no pack is read and
 * bind never sets imgEmoji.
 */
class DiaryItemsAdapter(
    private val mContext: Context,
    private val onItemClick: OnItemClick,
    private val dataStoreProvider: DataStoreProvider?
) : RecyclerView.Adapter<DiaryItemsAdapter.ViewHolder>() {

    /**
     * Backs getItemCount and bind; setItemList copies into this list, while filter swaps in a new
     * one.
     */
    private var itemsList: MutableList<Items> = mutableListOf()
    /**
     * Shared by all rows and overwritten by every collector's emission; checkMoodPack gets the
     * value as a parameter instead of reading it here.
     */
    private var moodPackName : String? = null

    inner class ViewHolder(val binding: LayoutDiaryItemsBinding) : RecyclerView.ViewHolder(binding.root) {
        // Parent of the collectors this row's bind starts: each bind cancels the last bind's, and
        // all end when the activity is destroyed.
        val job = SupervisorJob((mContext as LifecycleOwner).lifecycleScope.coroutineContext.job)
    }

    /**
     * Each new holder casts mContext to LifecycleOwner, so a context that is not one makes this
     * throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutDiaryItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This entry is captured by the collector and both click lambdas below; the next bind of
        // this holder replaces all of them.
        val items = itemsList[position]
        // Stops the collector from this holder's previous bind, so a recycled row no longer draws
        // the old entry's emoji and two collectors cannot both set imgEmoji.
        holder.job.cancelChildren()
        holder.binding.apply {

            // The launched coroutine is a child of holder.job, so cancelChildren and the end of
            // the lifecycle scope both stop it; Dispatchers.Main keeps setImageResource on the UI
            // thread.
            CoroutineScope(Dispatchers.Main + holder.job).launch {
                // Each pack name the store emits reruns checkMoodPack, so changing the pack
                // redraws icons on rows already on screen.
                dataStoreProvider?.dataStores()?.readMoodPack(mContext)?.collectLatest {
                    moodPackName = it
                    checkMoodPack(holder.binding,moodPackName,items.emoji)
                }
            }

            // The title shows updatedName, but filter matches on name.
            tvDiaryTitle.text = items.updatedName

            // Card background cycles through four styles by position
            if(holder.adapterPosition % 4 == 0){
                // Rows 0, 4 and 8 land here, while row 6 gives 6 % 4 = 2 and takes the third
                // style. If adapterPosition is NO_POSITION (-1), -1 % 4 is -1 in Kotlin, so no
                // branch matches and the card keeps its old background.
                constraintLayout2.setBackgroundResource(R.drawable.bg_item_card_one)
            }else if(holder.adapterPosition % 4 == 1){
                constraintLayout2.setBackgroundResource(R.drawable.bg_item_card_two)
            }else if(holder.adapterPosition % 4 == 2){
                constraintLayout2.setBackgroundResource(R.drawable.bg_item_card_three)
            }else if(holder.adapterPosition % 4 == 3){
                constraintLayout2.setBackgroundResource(R.drawable.bg_item_card_four)
            }

            // The position is read at tap time, so it reflects the row's current place, while the
            // entry is the one captured at this bind.
            constraintLayout2.onSingleClick(constraintLayout2.context) { onItemClick.click(holder.adapterPosition, items) }
           
            // Passes the card view along with the position and entry; returning true consumes the
            // long press.
            constraintLayout2.setOnLongClickListener {
                onItemClick.onItemLongClick(holder.adapterPosition,items,constraintLayout2)
                true
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }



    /**
     * Each of the five packs maps Happy, Sad, Angry, Excited and Love to its own okay, bad, worst,
     * good and excellent drawables, and any other emoji, including null, to ic_chat. Matching is
     * exact and case-sensitive, so "Mood Pack 3" with "Sad" gives pack_three_bad. A null or
     * unlisted pack name matches no branch, and imgEmoji then keeps what it showed before, which
     * on a recycled row is the previous entry's icon.
     */
    fun checkMoodPack(binding: LayoutDiaryItemsBinding, moodPackName: String?, emoji: String?) {


        when (moodPackName) {
            "Mood Pack 1" -> {

                when (emoji) {
                    "Happy" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_one_okay)
                    }

                    "Sad" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_one_bad)

                    }

                    "Angry" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_one_worst)

                    }

                    "Excited" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_one_good)

                    }

                    "Love" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_one_excellent)

                    }

                    else -> {
                        binding.imgEmoji.setImageResource(R.drawable.ic_chat)
                    }
                }

            }

            "Mood Pack 2" -> {

                when (emoji) {
                    "Happy" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_two_okay)

                    }

                    "Sad" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_two_bad)

                    }

                    "Angry" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_two_worst)

                    }

                    "Excited" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_two_good)

                    }

                    "Love" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_two_excellent)

                    }

                    else -> {
                        binding.imgEmoji.setImageResource(R.drawable.ic_chat)
                    }
                }

            }

            "Mood Pack 3" -> {

                when (emoji) {
                    "Happy" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_three_okay)

                    }

                    "Sad" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_three_bad)

                    }

                    "Angry" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_three_worst)

                    }

                    "Excited" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_three_good)

                    }

                    "Love" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_three_excellent)

                    }

                    else -> {
                        binding.imgEmoji.setImageResource(R.drawable.ic_chat)
                    }
                }

            }

            "Mood Pack 4" -> {

                when (emoji) {
                    "Happy" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_four_okay)

                    }

                    "Sad" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_four_bad)
                    }

                    "Angry" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_four_worst)

                    }

                    "Excited" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_four_good)

                    }

                    "Love" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_four_excellent)

                    }

                    else -> {
                        binding.imgEmoji.setImageResource(R.drawable.ic_chat)
                    }
                }

            }

            "Mood Pack 5" -> {

                when (emoji) {
                    "Happy" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_five_okay)

                    }

                    "Sad" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_five_bad)

                    }

                    "Angry" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_five_worst)

                    }

                    "Excited" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_five_good)

                    }

                    "Love" -> {
                        binding.imgEmoji.setImageResource(R.drawable.pack_five_excellent)
                    }
                    else -> {
                        binding.imgEmoji.setImageResource(R.drawable.ic_chat)
                    }
                }

            }
        }
    }

    /**
     * Filters the current list, not a saved full copy, so each call narrows what the last one
     * left. After "work" and then "home", only names containing both remain, and nothing comes
     * back until setItemList. contains is case-sensitive, and an empty query keeps every entry.
     */
    fun filter(query: String) {
        itemsList = itemsList.filter { it.name.contains(query) }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not reach it. This is the only way back to the full set after filter.
     */
    fun setItemList(data: List<Items>) {
        itemsList.clear()
        itemsList.addAll(data)
        // Rebinds every row, so each visible row's mood-pack collector is cancelled and started
        // again.
        notifyDataSetChanged()
    }
}
