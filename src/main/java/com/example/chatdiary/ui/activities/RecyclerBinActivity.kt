/*
 * Shows the entries the view model reports as deleted and lets the user clear them all, delete one
 * for good, or recover one. onCreate registers the observer before the adapter exists. That works
 * because a lifecycle-bound observer delivers data only once the activity has started, and by then
 * setDeletedItemsAdapter has run. Each emission updates itemsList, the adapter, the empty state,
 * the clear-all icon and the native ad together. Leaving through the toolbar back icon or system
 * back stores a row count under "deletedRows" in SharedPref, then finishes.
 */
package com.example.chatdiary.ui.activities

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.adapters.DiaryItemsAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityRecyclerBinBinding
import com.example.chatdiary.databinding.DialogDeleteBinding
import com.example.chatdiary.interfaces.OnItemClick
import com.example.chatdiary.ui.component.dialog.DeleteDialog
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.afterDelay
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showPopupMenu
import com.example.chatdiary.utils.showToast
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.viewModels.ItemViewModel
import com.example.chatdiary.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecyclerBinActivity : ThemeClass(), OnItemClick {

    private val binding by lazy { ActivityRecyclerBinBinding.inflate(layoutInflater) }
    private var deletedItemsAdapter: DiaryItemsAdapter? = null
    private val dataStoreProvider by lazy { DataStoreProvider(this) }
    internal val sharedPref by lazy { SharedPref(this) }
    internal val itemViewModel by viewModel<ItemViewModel>()
    /**
     * Replaced only when the observed list is non-empty. The clear-all action iterates over this
     * list.
     */
    internal var itemsList: List<Items> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getData()
        setDeletedItemsAdapter()
        initializeViews()
        initializeClickListeners()
    }


    private fun initializeClickListeners() = with(binding) {

        // imgSetting acts as the clear-all button here: initializeViews gives it the bin icon, and
        // getData enables it only while there are entries.
        toolbar.imgSetting.onSingleClick(this@RecyclerBinActivity) {
            showDeleteAllData()
        }
        toolbar.imgMenu.onSingleClick(this@RecyclerBinActivity) {
            getDeletedRows()
            backPressed()
        }
        // Matches the toolbar back icon, so both exits refresh the stored count before finishing.
        activityBackPress(this@RecyclerBinActivity, onBackPressedDispatcher) {
            getDeletedRows()
            backPressed()
        }
    }

    private fun initializeViews() = with(binding) {
        toolbar.imgSearch.visibility = View.INVISIBLE
        toolbar.title.text = resources.getString(R.string.recycler_bin)
        toolbar.imgSetting.setImageResource(R.drawable.recycler_bin)
        toolbar.imgMenu.setImageResource(R.drawable.ic_back)
    }


    /**
     * Runs on every non-empty emission, so each change to the list requests the ad again. The last
     * argument is null while remote ad settings are not loaded.
     */
    private fun initNativeAds() = with(binding){
        refreshAd(this@RecyclerBinActivity,nativeAdLayout.cvSplashNativeAd,nativeAdLayout.shimmerContainerSetting,R.layout.admob_native_ad_layout,nativeAdLayout.adFrame, getString(R.string.recycle_bin_native_ad),
            RemoteClient.remoteAdSettings?.nativeRecycleBinExpend?.value)
    }

    private fun showDeleteAllData() {
        val dialog = Dialog(this, R.style.CustomDialog)
        val dialogDeleteAllBinding = DialogDeleteBinding.inflate(layoutInflater)
        dialog.setContentView(dialogDeleteAllBinding.root)
        // Runs on every dismissal, whichever button closed the dialog, so the ad layout is shown
        // again.
        dialog.setOnDismissListener {
            showNativeLayout(
                this@RecyclerBinActivity,
                binding.nativeAdLayout.root,
                RemoteClient.remoteAdSettings?.nativeRecycleBinExpend?.value
            )
        }
        dialogDeleteAllBinding.btnCancel.onSingleClick(
            this@RecyclerBinActivity) {
            hideDialog(dialog)
        }
        dialogDeleteAllBinding.btnClear.onSingleClick(
            this@RecyclerBinActivity) {
            CoroutineScope(Dispatchers.IO).launch {
                itemsList.asFlow().collect {
                    itemViewModel.deleteFromBinByKey(it.name)
                }
            }
            // The value 1 is the same one passed to getCountRows in getDeletedRows.
            itemViewModel.deleteDataByVariable(1)
            showToast(this@RecyclerBinActivity, getString(R.string.deleted))

            hideDialog(dialog)
        }
        dialog.show()
    }

    /**
     * The isShowing check skips dismissing a dialog that is already closed.
     */
    private fun hideDialog(dialog: Dialog) {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    private fun getData() = with(binding) {
        itemViewModel.getDeletedData().observe(this@RecyclerBinActivity) {
            if (it.isNotEmpty()) {
                initNativeAds()
            }
            // With an empty list, the ad and the list are hidden and the clear-all icon is
            // disabled and tinted light. This prevents clearing an empty bin.
            if (it.isEmpty()) {
                nativeAdLayout.root.visibility = View.GONE
                containerEmpty.visibility = View.VISIBLE
                rvDeletedItems.visibility = View.GONE
                toolbar.imgSetting.isEnabled = false
                toolbar.imgSetting.setColorFilter(
                    ContextCompat.getColor(
                        this@RecyclerBinActivity,
                        R.color.text_color_light
                    )
                )
            } else {
                nativeAdLayout.root.visibility = View.VISIBLE
                containerEmpty.visibility = View.GONE
                rvDeletedItems.visibility = View.VISIBLE
                toolbar.imgSetting.isEnabled = true
                toolbar.imgSetting.setColorFilter(
                    ContextCompat.getColor(
                        this@RecyclerBinActivity,
                        R.color.white
                    )
                )
                // itemsList and the adapter receive the same list instance.
                itemsList = it
                deletedItemsAdapter?.setItemList(it)
            }

        }
    }

    private fun getDeletedRows() {
        // Waits 200 ms, then counts rows for value 1 on IO and stores the number as a string, for
        // example 3 becomes "3". Both callers call backPressed right after this, so the write
        // happens after finish has been requested.
        afterDelay(200) {
            CoroutineScope(IO).launch {
                val count = itemViewModel.getCountRows(1)
                sharedPref.putString("deletedRows", count.toString())
                Log.d("TAG", "count: $count")
            }
        }
    }

    private fun setDeletedItemsAdapter() = with(binding) {
        // The activity implements OnItemClick, so it is passed as the listener along with the
        // DataStoreProvider.
        deletedItemsAdapter = DiaryItemsAdapter(this@RecyclerBinActivity, this@RecyclerBinActivity,dataStoreProvider)
        rvDeletedItems.adapter = deletedItemsAdapter
    }

    /**
     * A plain click only logs; entries in the bin are acted on through the long-press menu.
     */
    override fun click(position: Int, model: Items) {
        Log.d("TAG", "click: ")
    }

    /**
     * The long-press menu offers two actions, and each one runs only through its DeleteDialog's
     * trailing lambda. Both build a fresh Items from the model's name (in the first two slots),
     * its emoji, 0 and the current time, so no other field of the model is carried over.
     */
    override fun onItemLongClick(position: Int, model: Items, view: View) {
        view.showPopupMenu(R.menu.delete_item_menu) {
                when (it.itemId) {
                    R.id.deleteForever -> {
                        DeleteDialog(
                            this,
                            getString(R.string.delete_content),
                            getString(R.string.delete)
                        ) {
                            showToast(this, getString(R.string.deleteForEver))
                            itemViewModel.deleteItem(
                                Items(
                                    model.name,
                                    model.name,
                                    model.emoji,
                                    0,
                                    System.currentTimeMillis()
                                )
                            )
                            // Removes the bin entry by name on IO, separately from the deleteItem
                            // call above.
                            CoroutineScope(IO).launch {
                                itemViewModel.deleteFromBinByKey(model.name)
                            }
                        }.show()

                    }

                    R.id.recover -> {
                        DeleteDialog(
                            this,
                            getString(R.string.are_you_sure_you_want_to_recover_this_item),
                            getString(R.string.recover)
                        ) {
                            showToast(this, getString(R.string.recover_data))
                            // Recovery goes through updateItem with the same freshly built Items;
                            // no bin entry is removed on this path.
                            itemViewModel.updateItem(
                                Items(
                                    model.name,
                                    model.name,
                                    model.emoji,
                                    0,
                                    System.currentTimeMillis()
                                )
                            )
                        }.show()
                    }
                }
            }
    }

    private fun backPressed() {
        finish()
    }

    /**
     * cancelToast runs each time the activity stops, after the framework's onStop.
     */
    override fun onStop() {
        super.onStop()
        cancelToast()
    }
}
