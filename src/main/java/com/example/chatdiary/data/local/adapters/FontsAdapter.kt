/*
 * Shows a list of font families in a RecyclerView, drawing each name in its own font and marking
 * the row whose position matches the font position kept in the data store. Each bind starts
 * coroutines on the row's ViewHolder job that collect the stored position: one feeds the
 * adapter-wide alreadySelectedPosition used by the click handler, and one shows or hides the row's
 * check mark. A tap on a row with isLocked true either shows a toast, when that row is already
 * stored, or passes the position and item to onFontsClicked. A tap on any other row opens
 * SubscriptionActivity and finishes the host activity unless isAlreadyPurchased is true.
 */
package com.example.chatdiary.data.local.adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.FontsFamilyModel
import com.example.chatdiary.databinding.LayoutFontFamilyBinding
import com.example.chatdiary.interfaces.OnFontsClicked
import com.example.chatdiary.ui.activities.SubscriptionActivity
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * mContext must also be a LifecycleOwner, because each ViewHolder casts it to one to parent its
 * job; any other Activity throws ClassCastException when the first row is created.
 */
class FontsAdapter(
    private val fontList: ArrayList<FontsFamilyModel> = ArrayList(),
    private val mContext: Activity,
    private val onFontsClicked: OnFontsClicked,
    private val dataStoreProvider: DataStoreProvider
) : RecyclerView.Adapter<FontsAdapter.ViewHolder>() {
    /**
     * Holds the font most recently loaded by setFontFamily, shared across all rows; it is only
     * handed straight to the text view being bound.
     */
    private var typeface: Typeface? = null
    /**
     * Starts at -1 and is overwritten both by row taps and by the stored-position collector, so it
     * holds whichever came last.
     */
    var selectedPosition: Int = -1
    /**
     * Stored font position as last emitted to any row's collector; every bound row writes the same
     * value here.
     */
    var alreadySelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val v = LayoutFontFamilyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(v)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = fontList[position]
        val binding = holder.binding
        // A recycled holder still runs collectors from its previous item; cancelling them stops
        // those collectors from updating this row for an item it no longer shows.
        holder.job.cancelChildren()
        binding.tvFontFamily.text = item.name
        setFontFamily(item, holder)

        // Runs on the main dispatcher under the holder's job, so the next bind of this holder
        // cancels it.
        CoroutineScope(Dispatchers.Main + holder.job).launch {
            dataStoreProvider.dataStores().readFontPosition(binding.containerFontFamily.context)
                .collect {
                    alreadySelectedPosition = it
                }
        }

        // The lambda captures position as it was at bind time. Example: with stored position 3,
        // tapping row 3 shows the already-selected toast, while tapping row 5 calls click(5,
        // item).
        binding.containerFontFamily.onSingleClick(binding.containerFontFamily.context) {
            selectedPosition = position
            if (item.isLocked) {
                if (alreadySelectedPosition == position) {
                    binding.containerFontFamily.context.showToast(binding.containerFontFamily.context.getString(R.string.already_selected))
                } else {
                    onFontsClicked.click(position, item)
                }
            } else {
                // When isAlreadyPurchased is true, the tap on such a row does nothing beyond
                // setting selectedPosition.
                if(!mContext.isAlreadyPurchased()) {
                    mContext.openActivityWithParameter(
                        SubscriptionActivity::class.java,
                        "from_activity",
                        "font"
                    )
                    // Finishing the host activity also ends every row's collectors, since their
                    // jobs are parented to its lifecycle scope.
                    mContext.finish()
                }
            }
        }

        // For rows with isLocked true, the lock icon is hidden and the check mark follows the
        // stored position. Example: with stored position 2, row 2 shows containerChecked and
        // imgSelected, and every other row hides containerChecked.
        if (item.isLocked) {
            binding.imgLock.isVisible = false
            CoroutineScope(Dispatchers.Main + holder.job).launch {
                // collectLatest drops the previous emission's work when a new stored position
                // arrives.
                dataStoreProvider.dataStores().readFontPosition(mContext).collectLatest {
                    selectedPosition = it
                    if (selectedPosition == position) {
                        // Inside this branch it equals position, so imgSelected is always made
                        // visible here.
                        binding.imgSelected.isVisible = it == position
                        binding.containerChecked.isVisible = true
                    } else {
                        binding.containerChecked.isVisible = false
                    }
                }
            }
        } else {
            // Rows with isLocked false always show the lock icon and never show imgSelected.
            binding.imgLock.isVisible = true
            binding.imgSelected.isVisible = false

        }
    }

    /**
     * Maps a display name to a font file under assets/fonts and applies it to the row's text. The
     * font is loaded from assets again on every bind.
     */
    private fun setFontFamily(item: FontsFamilyModel, holder: ViewHolder) {

        // Names are matched exactly, including case and spaces.
        when (item.name) {
            "Preahvihear" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Preahvihear-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }
            "Poppins" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Poppins-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Product Sans" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Product-Sans-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Pragati Narrow" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/PragatiNarrow-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Prata" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Prata-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Prosto One" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/ProstoOne-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Prociono" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Prociono-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Port Lligat Sans" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/port_lligat_sans_regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Quantico" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Quantico-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Quando" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Quando-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Rammetto One" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/RammettoOne-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Princess Sofia" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/PrincessSofia-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            "Praise" -> {
                typeface = Typeface.createFromAsset(
                    mContext.assets,
                    "fonts/Praise-Regular.ttf"
                )
                holder.binding.tvFontFamily.typeface = typeface
            }

            else -> {
                // For any name not listed, the text view keeps whatever typeface it already had,
                // which on a recycled row is the previous item's font.
                return
            }
        }
    }

    /**
     * Row count follows fontList directly, so callers must notify the adapter after changing that
     * list.
     */
    override fun getItemCount(): Int = fontList.size

    inner class ViewHolder(val binding: LayoutFontFamilyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Parent of the collectors this row's bind starts: each bind cancels the last bind's, and
        // all end when the activity is destroyed.
        val job = SupervisorJob((mContext as LifecycleOwner).lifecycleScope.coroutineContext.job)
    }
}
