/*
 * Shows mood packs in a RecyclerView, each row with a title and five mood images named by the
 * first five entries of the model's list. Each bind starts coroutines under the row's job that
 * read the stored mood pack position from the DataStore, updating the adapter-wide
 * alreadySelectedPosition and selectedPosition and showing the check on the row whose index
 * matches. A click on a row with isLocked true goes to OnMoodPackClicked, unless it is the stored
 * row, which only shows a toast. A click on a row with isLocked false sends a user who has not
 * purchased to SubscriptionActivity and finishes this activity; mContext must also be a
 * LifecycleOwner.
 */
package com.example.chatdiary.data.local.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.MoodPackModel
import com.example.chatdiary.databinding.LayoutMoodPackBinding
import com.example.chatdiary.interfaces.OnMoodPackClicked
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.getDrawableId
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MoodPackAdapter(
    private val moodList: ArrayList<MoodPackModel>,
    private val mContext: Activity,
    private val dataStoreProvider: DataStoreProvider,
    private val onMoodPackClicked: OnMoodPackClicked
) :
    RecyclerView.Adapter<MoodPackAdapter.ViewHolder>() {

    /**
     * Shared by all rows, with -1 meaning none. A click sets it, and the collector of any row with
     * isLocked true overwrites it with each stored value.
     */
    var selectedPosition: Int = -1
    /**
     * Last stored position seen by any row's collector; a click compares its row against it to
     * refuse choosing the stored pack again.
     */
    var alreadySelectedPosition = -1

    inner class ViewHolder(val binding: LayoutMoodPackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Parent of the collectors this row's bind starts: each bind cancels the last bind's, and
        // all end when the activity is destroyed.
        val job = SupervisorJob((mContext as LifecycleOwner).lifecycleScope.coroutineContext.job)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutMoodPackBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = moodList[position]
        // A recycled holder still runs the collectors from its previous bind, which would write
        // stale views and positions, so they are cancelled before new ones start.
        holder.job.cancelChildren()
        holder.binding.apply {
            tvMoodPackName.text = model.title
            // model.list needs at least five names, in the order worst, bad, okay, good,
            // excellent; a shorter list throws IndexOutOfBoundsException here.
            imgWorst.setImageResource(mContext.getDrawableId(model.list[0]))
            imgBad.setImageResource(mContext.getDrawableId(model.list[1]))
            imgOkay.setImageResource(mContext.getDrawableId(model.list[2]))
            imgGood.setImageResource(mContext.getDrawableId(model.list[3]))
            imgExcellent.setImageResource(mContext.getDrawableId(model.list[4]))

            // Every bind starts a collection on the main thread to keep alreadySelectedPosition
            // in step with the stored value.
            CoroutineScope(Dispatchers.Main + holder.job).launch {
                dataStoreProvider.dataStores().readMoodPackPosition(layoutMoodPack.context).collect {
                    alreadySelectedPosition = it
                }
            }

            // position is the index captured at this bind, not read again at click time.
            layoutMoodPack.onSingleClick(layoutMoodPack.context){
                selectedPosition = position
                if (model.isLocked) {
                    if (alreadySelectedPosition == position) {
                        layoutMoodPack.context.showToast(layoutMoodPack.context.getString(R.string.already_selected))
                    } else {
                        onMoodPackClicked.click(position, model)
                    }
                } else {
                    // A user who has not purchased gets SubscriptionActivity with "from_activity"
                    // set to "moodpack", and this activity finishes, so going back does not return
                    // to it.
                    if (!mContext.isAlreadyPurchased()) {
                        mContext.openActivityWithParameter(
                            SubscriptionActivity::class.java,
                            "from_activity",
                            "moodpack"
                        )
                        mContext.finish()
                    }
                }
            }


            // With isLocked false the row shows the lock and never the check; only rows with
            // isLocked true follow the stored position below.
            if (!model.isLocked) {
                imgLock.visibility = View.VISIBLE
                imgSelected.visibility = View.GONE
            } else {
                imgLock.visibility = View.GONE
                imgSelected.visibility = View.VISIBLE
                // Example: a stored value of 2 shows containerChecked on row 2 and hides it on
                // every other row with isLocked true; collectLatest drops handling of an older
                // value once a newer one arrives.
                CoroutineScope(Dispatchers.Main + holder.job).launch {
                    dataStoreProvider.dataStores().readMoodPackPosition(mContext).collectLatest {
                        selectedPosition = it
                        if (selectedPosition == position) {
                            containerChecked.visibility = View.VISIBLE
                            imgSelected.visibility = View.VISIBLE
                        } else {
                            containerChecked.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return moodList.size
    }
}

/**
 * Passes the activity as the context argument to the utils helper, which turns a drawable name
 * into its resource id.
 */
private fun Activity.getDrawableId(name: String) = getDrawableId(this, name)
