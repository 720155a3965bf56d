/*
 * Shows themes as colored cards that each carry a lock icon or a check mark. Rows whose isLocked
 * flag is true hide the lock, send taps to the OnThemeClicked callback, and collect the stored
 * position from DataStoreProvider to mark the matching row. Other rows show the lock; tapping one
 * with no purchase opens SubscriptionActivity and finishes the current activity. Each bind first
 * cancels the collectors that the row's previous bind started, through the holder's job.
 */
package com.example.chatdiary.data.local.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.ThemeModel
import com.example.chatdiary.databinding.LayoutThemesBinding
import com.example.chatdiary.interfaces.OnThemeClicked
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ThemesAdapter(
    private val themeList: ArrayList<ThemeModel> = arrayListOf(),
    private val themeClicked: OnThemeClicked,
    private val dataStoreProvider: DataStoreProvider,
    private val mContext: Activity
) : RecyclerView.Adapter<ThemesAdapter.ViewHolder>() {
    /**
     * Starts at -1, meaning nothing is chosen. Taps and every collected stored position overwrite
     * it, so it holds whichever value came last.
     */
    var selectedPosition: Int = -1

    /**
     * Inner so the job can reach mContext, which must be a LifecycleOwner; otherwise the cast
     * throws when a holder is created.
     */
    inner class ViewHolder(val binding: LayoutThemesBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Parent of the collectors this row's bind starts: each bind cancels the last bind's, and
        // all end when the activity is destroyed.
        val job = SupervisorJob((mContext as LifecycleOwner).lifecycleScope.coroutineContext.job)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutThemesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return themeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = themeList[position]
        // Without this, a recycled row would keep a collector that compares against its old
        // position and could show the check mark wrongly.
        holder.job.cancelChildren()
        holder.binding.apply {
            val context = containerTheme.context
            tvThemesName.text = currentItem.name
            // currentItem.color is a color resource id, resolved against the card's context.
            containerTheme.setCardBackgroundColor(ContextCompat.getColor(context, currentItem.color))

            // handle click
            layoutTheme.onSingleClick(layoutTheme.context) {
                // adapterPosition is -1 (NO_POSITION) if the row is not bound to a current
                // position when tapped.
                selectedPosition = holder.adapterPosition
                if (currentItem.isLocked) {
                    // Passes the position captured at bind time, not the adapterPosition stored
                    // just above.
                    themeClicked.selectedTheme(position, currentItem)
                } else {
                    if (!mContext.isAlreadyPurchased()) {
                        mContext.openActivityWithParameter(
                            SubscriptionActivity::class.java,
                            "from_activity",
                            "theme"
                        )
                        // Finishing takes the current activity off the back stack after the
                        // subscription screen is started.
                        mContext.finish()
                    }
                }
            }

            if (currentItem.isLocked) {
                imgLock.visibility = View.GONE
                // show the check mark on the theme whose position is stored
                CoroutineScope(Dispatchers.Main + holder.job).launch {
                    // collectLatest reruns the block for each emitted value. For example, if the
                    // stored value is 2, only the row bound at position 2 shows the mark, and
                    // every other collecting row hides its container.
                    dataStoreProvider.dataStores().readPosition(mContext).collectLatest {
                        selectedPosition = it
                        if (selectedPosition == position) {
                            containerChecked.visibility = View.VISIBLE
                            imgCheck.visibility = View.VISIBLE
                        } else {
                            containerChecked.visibility = View.GONE
                        }
                    }
                }
            } else {
                imgLock.visibility = View.VISIBLE
                // No collector starts for these rows, so the stored position never marks them.
                imgCheck.visibility = View.GONE
            }
        }
    }


}
