/*
 * Shows the list of mood packs, lets the user pick one and stores the choice. onCreate sets the
 * content view, starts the native ad, attaches the adapter, adjusts the toolbar and then wires the
 * back actions. The adapter reports taps through click. A tap shows a loading dialog and hides the
 * ad. After a fixed delay it dismisses the dialog, saves the pack title and position, and shows an
 * interstitial.
 */
package com.example.chatdiary.ui.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.ads.showNativeLayout
import com.example.chatdiary.data.local.adapters.MoodPackAdapter
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.model.MoodPackModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.ActivityMoodPackBinding
import com.example.chatdiary.interfaces.OnMoodPackClicked
import com.example.chatdiary.utils.Lists
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.myDialog
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.showLoadingDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MoodPackActivity loads the mood_pack, mood_pack Button
 * clicks functionality, and back press functionalities
 * are contained here
 **/

class MoodPackActivity : ThemeClass(), OnMoodPackClicked {
    /**
     * This is inflated on first use, which is the setContentView call in onCreate, so every later
     * reference shares the same views.
     */
    private val binding by lazy { ActivityMoodPackBinding.inflate(layoutInflater) }
    private var moodPackAdapter: MoodPackAdapter? = null
    /**
     * This is passed to the adapter and used again in click to save the chosen pack.
     */
    private val dataStoreProvider by lazy { DataStoreProvider(this) }
    private val sharedPref by lazy { SharedPref(this) }

    /** Activity Lifecycles and Functionalities Start */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setContentView has already run, so these steps find the inflated views they touch.
        initNativeAd()
        setMoodPackAdapter()
        initializeViews()
        initializeClickListeners()
    }

    /**
     * Setting up all the Click Listeners for Activity Views
     */
    private fun initializeClickListeners() {
        // Both the toolbar back icon and the system back action end in backPress, so the two paths
        // behave the same.
        binding.toolbar.imgMenu.onSingleClick(this) {
            backPress()
        }
        activityBackPress(onBackPressedDispatcher) {
            backPress()
        }
    }

    private fun initializeViews() {
        binding.toolbar.apply {
            title.text = resources.getString(R.string.mood_packs)
            // INVISIBLE rather than GONE keeps the space of these icons in the toolbar.
            imgSetting.visibility = View.INVISIBLE
            imgSearch.visibility = View.INVISIBLE
            imgMenu.setImageResource(R.drawable.ic_back)
        }
    }

    private fun initNativeAd() {
        // The last argument is this screen's remote ad setting. It is null when the remote
        // settings or their moodPackScreen entry are absent, and refreshAd receives it as given.
        refreshAd(
            this,
            binding.nativeAdLayout.cvSplashNativeAd,
            binding.nativeAdLayout.shimmerContainerSetting,
            R.layout.admob_native_ad_layout,
            binding.nativeAdLayout.adFrame,
            getString(R.string.mood_pack_native_ad),
            RemoteClient.remoteAdSettings?.moodPackScreen?.value
        )
    }

    /**
     * Setting up Mood Pack from the List of Mood Packs in MoodPackAdapter
     */
    private fun setMoodPackAdapter() {
        // The activity is passed as the OnMoodPackClicked listener, so taps on the list arrive in
        // click.
        moodPackAdapter = MoodPackAdapter(Lists.getMoodPackList(this), this, dataStoreProvider, this)
        binding.rvMoodPack.layoutManager = LinearLayoutManager(this)
        binding.rvMoodPack.adapter = moodPackAdapter
    }

    /**
     * Receiving Callback and changing the Mood_Pack
     * based on the item/position clicked
     */
    override fun click(position: Int, model: MoodPackModel) {
        // The dialog is kept in the shared myDialog, which replaces any earlier reference held
        // there.
        myDialog = showLoadingDialog(this, getString(R.string.changing_mood_pack))
        // The ad layout comes back only when this dialog is dismissed, whether by the timer below
        // or in some other way.
        myDialog?.setOnDismissListener {
            showNativeLayout(this, binding.nativeAdLayout.root, RemoteClient.remoteAdSettings?.moodPackScreen?.value)
        }
        // The ad stays hidden while the loading dialog is up, and the dismiss listener above shows
        // it again.
        binding.nativeAdLayout.root.visibility = View.GONE
        lifecycleScope.launch {
            // This waits 2700 ms in lifecycleScope. If the activity is destroyed first, the
            // coroutine is cancelled and nothing is saved.
            delay(2700)
            // The check skips dismissing a dialog that has already been closed.
            if (myDialog?.isShowing == true) {
                myDialog?.dismiss()
            }
            // The title is written both to the data store and to shared preferences under
            // moodPackName, and the position goes to the data store, so every store holds the same
            // choice.
            dataStoreProvider.dataStores().writeMoodPack(this@MoodPackActivity, model.title)
            dataStoreProvider.dataStores().writeMoodPackPosition(this@MoodPackActivity, position)
            sharedPref.putString("moodPackName", model.title)
            // The completion callback is empty, so nothing runs after the interstitial.
            InterstitialAds.showInterstitialClick(
                this@MoodPackActivity
            ) {

            }
        }
    }

    //BackPress Function
    private fun backPress() {
        finish()
    }

    override fun onStop() {
        super.onStop()
        // cancelToast is called each time the screen stops.
        cancelToast()
    }
}
