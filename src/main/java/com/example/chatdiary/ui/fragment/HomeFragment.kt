/*
 * Shows the user's diary items from ItemViewModel, lets the user search them, open one in
 * ChatActivity, rename it or mark it deleted, and places native and interstitial ads around these
 * actions. onViewCreated sets up ad visibility, the chatbot button and the animations, reads the
 * theme, mood pack and emoji name, and starts observing getAllData. Each emission replaces
 * diaryItem, which both the list adapter and the search box read. In the edit dialog, tapping an
 * emoji writes its name to the data store. The collector started in getData copies that name into
 * emojiName, and the update button reads emojiName when it saves the item.
 */
package com.example.chatdiary.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.adapters.DiaryItemsAdapter
import com.example.chatdiary.data.local.adapters.EmojiAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.EmojiModel
import com.example.chatdiary.data.local.room_db.entity.Items
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.DialogCreateCardItemBinding
import com.example.chatdiary.databinding.FragmentHomeBinding
import com.example.chatdiary.interfaces.OnEmojiClick
import com.example.chatdiary.interfaces.OnItemClick
import com.example.chatdiary.ui.activities.ChatActivity
import com.example.chatdiary.ui.activities.ChatBotActivity
import com.example.chatdiary.ui.activities.TitleTextWatcher
import com.example.chatdiary.ui.component.dialog.DeleteDialog
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.hideKeyboard
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameters
import com.example.chatdiary.utils.setHideNativeADListener
import com.example.chatdiary.utils.setListener
import com.example.chatdiary.utils.showPopupMenu
import com.example.chatdiary.utils.showToast
import com.example.chatdiary.viewModels.ItemViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Handles taps from two adapters through two click overloads: diary rows pass an Items model and
 * emoji rows pass an EmojiModel.
 */
class HomeFragment : Fragment(), OnItemClick, OnEmojiClick {

    lateinit var binding: FragmentHomeBinding
    /**
     * The lazy delegate with !! throws if it is first read while the fragment has no activity; its
     * first read is in getData during onViewCreated.
     */
    private val sharedPref by lazy { activity?.let { SharedPref(it) }!! }
    private val itemViewModel: ItemViewModel by viewModel()
    private val dataStoreProvider by lazy { activity?.let { DataStoreProvider(it) }!! }
    /**
     * Updated only by the data store collector in getData; the update button in the edit dialog
     * passes it through toString, so it must have been collected before saving.
     */
    private var emojiName: String? = null
    /**
     * Read once per view in getData and used by setEmojiAdapter to choose which emoji list the
     * edit dialog shows.
     */
    private var moodPackName: String? = null
    private var theme: String? = null
    private var diaryItemsAdapter: DiaryItemsAdapter? = null
    private var emojiAdapter: EmojiAdapter? = null
    /**
     * Latest list from the LiveData observer; the search box and the search toggle both read this
     * copy rather than the adapter's contents.
     */
    private var diaryItem: List<Items> = ArrayList()
    private var zoomInAnim: Animation? = null
    private var zoomOutAnim: Animation? = null
    /**
     * Lets initNativeAds run only once per fragment instance; later emissions that qualify for an
     * ad only make the existing layout visible.
     */
    var isFirstCheck = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the fragment manager attaches the
        // returned root itself.
        binding = FragmentHomeBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideShowNativeAdOnDrawerLayout()
        showChatBotUsingRemoteValue()
        loadAnimation()
        // getData runs before setAdapter, and the observer reaches the adapter only through ?., so
        // an emission that arrives before the adapter exists skips the adapter update.
        getData()
        setAdapter()
        // Toggles the search box: closing plays the zoom-out animation and hides the keyboard
        // right away, while opening is refused with a toast when there are no items.
        setListener {
            if (binding.containerSearch.isVisible) {
                binding.containerSearch.startAnimation(zoomOutAnim)
                viewLifecycleOwner.lifecycleScope.launch {
                    // The 500 ms wait lets the zoom-out play before the box is hidden; clearing
                    // the text then fires the search watcher with an empty query, which restores
                    // the full list.
                    delay(500)
                    binding.containerSearch.visibility = View.GONE
                    binding.edtSearch.text?.clear()
                }
                binding.containerSearch.context.hideKeyboard(binding.containerSearch)
            } else {
                if (diaryItem.isEmpty()) {
                    showToast(binding.containerSearch.context, "No item found")
                } else {
                    binding.containerSearch.visibility = View.VISIBLE
                    binding.containerSearch.startAnimation(zoomInAnim)
                }
            }
        }

        //Open chat bot
        activity?.let {
            binding.chatWithBot.root.onSingleClick(it) {
                // The chatbot screen starts from the interstitial callback, so it opens only when
                // that helper invokes the lambda.
                InterstitialAds.showInterstitialClick(requireActivity()) {
                    startActivity(Intent(requireContext(), ChatBotActivity::class.java))
                }
            }
        }

        //Perform search
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A leading space is trimmed with setText, which calls this method again with the
                // trimmed text. For example, " ab" becomes "ab", and that nested call filters by
                // "ab".
                if (s.startsWith(" ")) {
                    context?.let { showToast(it, "Spaces not allowed") }
                    binding.edtSearch.setText(s.trim())
                } else {
                    if (s.toString().isNotEmpty()) {
                        // Before each filter call the adapter gets the complete observed list, so
                        // the query is applied to the full data rather than to the result of the
                        // previous keystroke.
                        diaryItemsAdapter?.setItemList(diaryItem)
                        diaryItemsAdapter?.filter(s.toString())
                    } else {
                        // An empty query restores the complete list last observed from allData.
                        diaryItemsAdapter?.setItemList(diaryItem)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun hideShowNativeAdOnDrawerLayout() {
        setHideNativeADListener {
            // The native layout is shown again only when the listener's flag is false, using the
            // remote native setting for this screen.
            if (!it) {
                activity?.let { act ->
                    act.showNativeLayout(
                        binding.nativeAdLayout.root,
                        RemoteClient.remoteAdSettings?.nativeIndexScreen?.value
                    )
                }
            }
        }
    }

    private fun loadAnimation() {
        zoomInAnim = AnimationUtils.loadAnimation(context?.applicationContext, R.anim.zoom_in)
        zoomOutAnim = AnimationUtils.loadAnimation(context?.applicationContext, R.anim.zoom_out)
    }

    private fun showChatBotUsingRemoteValue() {
        // Only an explicit true from remote config shows the button; if the settings or the value
        // are null, it stays hidden.
        if (RemoteClient.remoteAdSettings?.chatBot?.value == true) {
            binding.chatWithBot.root.visibility = View.VISIBLE
        } else {
            binding.chatWithBot.root.visibility = View.GONE
        }
    }

    private fun initNativeAds() {
        activity?.let {
            // Loads the native ad into the ad frame using the index ad unit string, with the
            // shimmer container passed as the loading placeholder.
            refreshAd(
                it,
                binding.nativeAdLayout.cvSplashNativeAd,
                binding.nativeAdLayout.shimmerContainerSetting,
                R.layout.admob_native_ad_layout,
                binding.nativeAdLayout.adFrame,
                getString(R.string.index_native_ad),
                RemoteClient.remoteAdSettings?.nativeIndexScreen?.value
            )
        }
    }

    private fun setAdapter() {
        // Left null when the fragment has no context; the other adapter calls use ?., so they then
        // do nothing.
        diaryItemsAdapter = if (context != null) DiaryItemsAdapter(requireContext(), this, dataStoreProvider) else null
        binding.rvDiaryItems.adapter = diaryItemsAdapter
    }

    private fun checkAnimation() {
        // Maps the stored theme name to a matching arrow animation; an unknown name leaves the
        // view with whatever the layout set.
        when (theme) {
            "FORBIDDEN FRUIT" -> binding.animArrowDown.setAnimation(R.raw.forbidden_fruit_arrow_animation)
            "Default" -> binding.animArrowDown.setAnimation(R.raw.default_arrow_animation)
            "BLACK PANTHER" -> binding.animArrowDown.setAnimation(R.raw.black_arrow_animation)
            "IRIS BLUE" -> binding.animArrowDown.setAnimation(R.raw.blue_arrow_animation)
            "LAVENDER BLUE" -> binding.animArrowDown.setAnimation(R.raw.lavender_blue_arrow_animation)
            "LIBERTY GREEN" -> binding.animArrowDown.setAnimation(R.raw.green_arrow_animation)
        }
    }

    private fun getData() {
        theme = sharedPref.getString("themeName", "Default")
        checkAnimation()
        // collectLatest runs for as long as the view lifecycle scope lives, so each emoji name
        // stored later (for example from an emoji tap) replaces emojiName.
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.let {
                dataStoreProvider.dataStores().readEmojiName(it).collectLatest { value ->
                    emojiName = value
                    Log.d("TAG", "emojiName: $emojiName")
                }
            }
        }
        getItemsList()
        moodPackName = sharedPref.getString("moodPackName", "Mood Pack 1")
    }

    private fun getItemsList() {
        // Empty list: the list, ad and search box are hidden and the empty state is shown.
        // Non-empty list: the list and search box are shown, and the ad follows the nested rules.
        // A purchase hides it. Offline shows only the shimmer. Online with fewer than 3 items
        // hides it, and 3 or more items shows it. For example, with 2 items the ad is hidden, and
        // adding a third loads it the first time.
        itemViewModel.getAllData().observe(viewLifecycleOwner) {
            diaryItem = it
            if (diaryItem.isEmpty()) {
                binding.rvDiaryItems.visibility = View.GONE
                binding.containerEmpty.visibility = View.VISIBLE
                binding.nativeAdLayout.root.visibility = View.GONE
                if (binding.containerSearch.isVisible) {
                    binding.containerSearch.visibility = View.GONE
                }
            } else {
                binding.rvDiaryItems.visibility = View.VISIBLE
                binding.containerEmpty.visibility = View.GONE
                binding.containerSearch.visibility = View.VISIBLE
                // requireContext is reached only from this observer, which LiveData calls only
                // while the view lifecycle is active.
                requireContext().let {
                    if (!it.isAlreadyPurchased()) {
                        if (it.isNetworkConnected()) {
                            if (diaryItem.size >= 3) {
                                if (isFirstCheck) {
                                    binding.nativeAdLayout.shimmerContainerSetting.visibility =
                                        View.VISIBLE
                                    binding.nativeAdLayout.root.visibility = View.VISIBLE
                                    initNativeAds()
                                    isFirstCheck = false
                                } else {
                                    binding.nativeAdLayout.root.visibility = View.VISIBLE
                                }
                            } else {
                                binding.nativeAdLayout.root.visibility = View.GONE
                            }
                        } else {
                            binding.nativeAdLayout.shimmerContainerSetting.visibility = View.VISIBLE
                        }
                    } else {
                        binding.nativeAdLayout.root.visibility = View.GONE
                    }
                }
            }
            // Runs for both branches, so the adapter always receives the newest list, including an
            // empty one.
            diaryItemsAdapter?.setItemList(diaryItem)
        }
    }

    override fun click(position: Int, model: Items) {
        activity?.let {
            // The chat screen receives updatedName under "item_title_name" and name under
            // "item_title", and it opens from the interstitial callback.
            InterstitialAds.showInterstitialClick(requireActivity()) {
                context?.openActivityWithParameters(
                    ChatActivity::class.java, "item_title_name", model.updatedName,
                    "item_title", model.name
                )
            }
        }
    }

    override fun onItemLongClick(position: Int, model: Items, view: View) {
        view.showPopupMenu(R.menu.item_menu) {
            when (it.itemId) {
                R.id.edit -> {
                    // The original name is the key the update keeps; updatedName only fills the
                    // title field.
                    showDiaryCreateItemDialog(model.name, model.updatedName)
                }

                R.id.delete -> {
                    activity?.let { act ->
                        val alertDialog = DeleteDialog(
                            act,
                            getString(R.string.delete_content),
                            getString(R.string.delete)
                        ) {
                            // Writes the item back rather than removing it: the second field is
                            // reset to the original name, the emoji is kept, the fourth field
                            // becomes 1 and the time is now. Renames through the edit dialog write
                            // 0 there instead.
                            itemViewModel.updateItem(
                                Items(model.name, model.name, model.emoji, 1, System.currentTimeMillis())
                            )
                            context?.let { showToast(it, resources.getString(R.string.item_delete)) }
                        }
                        // Closing the delete dialog re-shows the native layout, the same way the
                        // edit dialog's dismiss listener does.
                        alertDialog.setOnDismissListener {
                            act.showNativeLayout(
                                binding.nativeAdLayout.root,
                                RemoteClient.remoteAdSettings?.nativeIndexScreen?.value
                            )

                        }
                        alertDialog.show()
                    }
                }
            }
        }

    }

    private fun showDiaryCreateItemDialog(name: String, updatedName: String) {
        // Null when there is no context; every later call on it uses ?., so the dialog setup then
        // does nothing.
        val alertDialog = context?.let {Dialog(it, R.style.CustomDialog)}
        val dialogBinding = DialogCreateCardItemBinding.inflate(layoutInflater)
        alertDialog?.setContentView(dialogBinding.root)
        alertDialog?.setOnDismissListener {
            activity?.showNativeLayout(
                binding.nativeAdLayout.root,
                RemoteClient.remoteAdSettings?.nativeIndexScreen?.value
            )
        }
        setEmojiAdapter(dialogBinding)
        checkTitle(dialogBinding)
        // The title text is set after checkTitle adds its watchers, so those watchers style the
        // update button for the prefilled title.
        dialogBinding.edtDiaryTitle.setText(updatedName)
        dialogBinding.tvTitle.text = resources.getString(R.string.updates)
        dialogBinding.btnNext.text = resources.getString(R.string.update)
        activity?.let {
            dialogBinding.btnNext.onSingleClick(it) {
                val title = dialogBinding.edtDiaryTitle.text.toString()
                // An empty title only shows a toast; the inline watcher leaves the button enabled
                // for empty text, so this check is what stops an empty save.
                if (title.isEmpty()) {
                    activity?.getString(R.string.please_write_diary_title_first)?.let { message ->
                        showToast(requireActivity(), message)
                    }
                } else {
                    itemViewModel.updateItem(
                        Items(
                            name, title, emojiName.toString(), 0,
                            System.currentTimeMillis()
                        )
                    )
                    // After saving, the stored emoji name is reset to "Happy", so the next edit
                    // starts from that value unless an emoji is tapped.
                    context?.let { dataStoreProvider.dataStores().writeEmojiName(it, "Happy") }
                    alertDialog?.let { hideDialog(it) }
                }
            }
        }
        activity?.let {
            dialogBinding.btnCancel.onSingleClick(it) {
                alertDialog?.let { hideDialog(it) }
            }
        }
        alertDialog?.show()
    }

    private fun hideDialog(alertDialog: Dialog) {
        // Dismisses only a showing dialog, so a second tap on cancel or update has no effect.
        if (alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    private fun checkTitle(dialogBinding: DialogCreateCardItemBinding) {
        // TitleTextWatcher is registered before the inline watcher, and both react to every
        // change, including setText calls.
        dialogBinding.edtDiaryTitle.addTextChangedListener(TitleTextWatcher(dialogBinding))
        dialogBinding.edtDiaryTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.startsWith(" ")) {
                    // The trimmed setText calls onTextChanged again. For example, " a" becomes
                    // "a", and the nested call then applies the selected style. A lone space
                    // becomes empty text, which also reaches the else branch.
                    dialogBinding.edtDiaryTitle.setText(s.trim())
                    dialogBinding.btnNext.setBackgroundResource(R.drawable.bg_btn_unselected)
                    dialogBinding.btnNext.setTextColor(Color.parseColor("#424242"))
                } else {
                    dialogBinding.btnNext.isClickable = true
                    dialogBinding.btnNext.isEnabled = true
                    dialogBinding.btnNext.setBackgroundResource(R.drawable.bg_btn_selected)
                    dialogBinding.btnNext.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setEmojiAdapter(dialogBinding: DialogCreateCardItemBinding) {
        Log.e("TAG", "setEmojiAdapter: $moodPackName")
        // A pack name that matches no case leaves emojiAdapter as it was, which is null or the
        // adapter from an earlier dialog.
        when (moodPackName) {
            "Mood Pack 1" -> {
                emojiAdapter = EmojiAdapter(Lists.emojiPack1, this)
            }
            "Mood Pack 2" -> {
                emojiAdapter = EmojiAdapter(Lists.emojiPack2, this)
            }
            "Mood Pack 3" -> {
                emojiAdapter = EmojiAdapter(Lists.emojiPack3, this)
            }
            "Mood Pack 4" -> {
                emojiAdapter = EmojiAdapter(Lists.emojiPack4, this)
            }
            "Mood Pack 5" -> {
                emojiAdapter = EmojiAdapter(Lists.emojiPack5, this)
            }
        }
        dialogBinding.rvEmojis.layoutManager = LinearLayoutManager(
            dialogBinding.rvEmojis.context, RecyclerView.HORIZONTAL,
            false
        )
        dialogBinding.rvEmojis.adapter = emojiAdapter
    }

    override fun click(position: Int, model: EmojiModel) {
        // Only stores the name; emojiName changes later, when the collector in getData receives
        // the new value.
        context?.let { dataStoreProvider.dataStores().writeEmojiName(it, model.name) }
        Log.d("TAG", "EmojiClick: ${model.name}")
    }

    override fun onStop() {
        super.onStop()
        // Cancels any pending toast when the fragment stops, so its messages do not appear over
        // other screens.
        cancelToast()
    }
}
