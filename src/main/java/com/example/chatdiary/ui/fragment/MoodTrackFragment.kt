/*
 * Shows mood statistics for one period: it counts mood emojis and entry types through
 * ItemViewModel, turns the five emoji counts into a weighted score and draws the results into
 * disabled seekbars and labels. onCreateView passes the saved mood pack to checkMoodPack, loads
 * all-time data, starts a native ad and registers a menu callback on MainActivity. That callback
 * reloads data for all time, seven days or thirty days and relabels the period texts. Each loader
 * writes the shared count fields and moodTrackScore on the IO dispatcher and sets the score text
 * on Main. It then runs setValues on Main, which reads those fields, so setValues shows nothing
 * new until a loader has filled them.
 */
package com.example.chatdiary.ui.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.chatdiary.R
import com.example.chatdiary.ads.refreshAd
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.network.remoteConfig.RemoteClient
import com.example.chatdiary.databinding.FragmentMoodTrackBinding
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.utils.checkMoodPack
import com.example.chatdiary.viewModels.ItemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoodTrackFragment : Fragment() {

    /**
     * Stays null if the fragment has no context when onCreateView runs, and then setEmojis does
     * nothing.
     */
    private var sharedPref: SharedPref? = null
    private val itemViewModel: ItemViewModel by viewModel()
    /**
     * Assigned in onCreateView. setValues and the loader coroutines write to it, so calling them
     * before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoodTrackBinding
    private lateinit var mContext: MainActivity

    /**
     * All count fields are shared by the three loaders. Each loader overwrites every field on an
     * IO thread, and setValues reads them on Main, so when two period loads overlap, the last
     * write to each field decides what is drawn.
     */
    private var countJournal: Int = 0
    private var countMedia: Int = 0
    private var countEmojis: Int = 0
    private var countWorstEmojis: Int = 0
    private var countBadEmojis: Int = 0
    private var countOkayEmojis: Int = 0
    private var countGoodEmojis: Int = 0
    private var countExcellentEmojis: Int = 0
    /**
     * Holds 0 when the period has no emojis. Otherwise it is the weighted mean of the emoji
     * counts, which stays between 1 and 5 while the counts are non-negative.
     */
    private var moodTrackScore: Float = 0F

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than MainActivity throws ClassCastException here. The fragment needs
        // MainActivity for menuItemClicked.
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters. With attachToParent false, the
        // fragment manager attaches the returned root.
        binding = FragmentMoodTrackBinding.inflate(inflater, container, false)
        // A new SharedPref is built each time the view is created.
        sharedPref = context?.let { SharedPref(it) }
        // Needs both binding and sharedPref, so it must stay after the two lines above.
        setEmojis()
        // The first load is always all-time, matching the all-time labels until a menu item is
        // picked.
        getDataFromDb()
        initNativeAds()
        // Replaces any earlier callback on MainActivity with one that captures this fragment and
        // its current binding. Ids other than the three listed do nothing. Each branch starts an
        // asynchronous reload and sets all three period labels to the same string right away,
        // before the counts arrive.
        mContext.menuItemClicked = { itemId ->
            when (itemId) {
                R.id.all_time -> {
                    getDataFromDb()
                    binding.tvTimePeriod.text = mContext.getString(R.string.all_time)
                    binding.tvAllTime.text = mContext.getString(R.string.all_time)
                    binding.textView4.text = mContext.getString(R.string.all_time)
                }
                R.id.seven_days -> {
                    getSevenDaysDataFromDb()
                    binding.tvTimePeriod.text = mContext.getString(R.string.last_seven_days)
                    binding.tvAllTime.text = mContext.getString(R.string.last_seven_days)
                    binding.textView4.text = mContext.getString(R.string.last_seven_days)
                }
                R.id.thirty_days -> {
                    getThirtyDaysDataFromDb()
                    binding.tvTimePeriod.text = mContext.getString(R.string.last_thirty_days)
                    binding.tvAllTime.text = mContext.getString(R.string.last_thirty_days)
                    binding.textView4.text = mContext.getString(R.string.last_thirty_days)
                }
            }
        }

        return binding.root
    }

    private fun initNativeAds() {
        // Runs only while the fragment is attached to an activity, which is passed to refreshAd as
        // its context.
        activity?.let { context ->
            binding.nativeAdLayout.cvSplashNativeAd.let {
                // Passes the ad unit string from resources and the nativeMoodTrack value from
                // remote config, which is null when RemoteClient.remoteAdSettings is null.
                refreshAd(
                    context,
                    it,
                    binding.nativeAdLayout.shimmerContainerSetting,
                    R.layout.admob_native_ad_layout,
                    binding.nativeAdLayout.adFrame,
                    getString(R.string.mood_track_native_ad),
                    RemoteClient.remoteAdSettings?.nativeMoodTrack?.value
                )
            }
        }
    }

    private fun setEmojis() {
        // Reads the pack name under "moodPackName" with "Mood Pack 1" as the fallback and passes
        // it with the five emoji image views, from worst to excellent, to checkMoodPack.
        sharedPref?.getString("moodPackName", "Mood Pack 1")?.let {
            context?.let { ctx ->
                ctx.checkMoodPack(
                    it,
                    binding.imgWorst,
                    binding.imgBad,
                    binding.imgOkay,
                    binding.imgGood,
                    binding.imgExcellent
                )
            }
        }
    }

    /**
     * Draws the score label and all eight bars from the count fields. It sets the score text only
     * for a zero score; for a nonzero score it expects the loader to have set tvScore already.
     */
    fun setValues() {
        //---------- Score SetText Values Here ---------//
        if (moodTrackScore == 0F) {
            binding.tvMoodContent.text = resources.getString(R.string.no_mood)
            binding.tvScore.text = "0.0"
            // Copies tvMoodScore's color list so that a red or green color left over from an
            // earlier period is cleared.
            binding.tvScore.setTextColor(binding.tvMoodScore.textColors)
        } else if (moodTrackScore <= 1F) {
            // The thresholds are checked from low to high. For example, 1.0 shows bad mood in red,
            // 2.3 shows average mood, and 3.4 or 5.0 shows excellent mood in green.
            binding.tvMoodContent.text = resources.getString(R.string.bad_mood)
            binding.tvScore.setTextColor(resources.getColor(R.color.bg_seekbar_red))
        } else if (moodTrackScore <= 3F) {
            binding.tvMoodContent.text = resources.getString(R.string.average_mood)
            binding.tvScore.setTextColor(resources.getColor(R.color.bg_seekbar))
        } else if (moodTrackScore <= 5F) {
            binding.tvMoodContent.text = resources.getString(R.string.excellent_mood)
            binding.tvScore.setTextColor(resources.getColor(R.color.bg_seekbar_green))
        }

        //---------- Vertical SeekBar Values here ----------//
        val worstSeekbar = binding.seekbarWorst.verticalSeekBar
        // Disabled so the bar only displays the count and cannot be dragged.
        worstSeekbar.isEnabled = false
        // A zero count shows "0" as text but still sets progress 1. Any other count becomes the
        // progress as it is.
        if (countWorstEmojis == 0) {
            binding.tvWorstCounter.text = "0"
            worstSeekbar.progress = 1
        } else {
            binding.tvWorstCounter.text = countWorstEmojis.toString()
            worstSeekbar.progress = countWorstEmojis
        }
        // The cast requires the progress drawable to be a LayerDrawable with at least two layers.
        // Layer 1 is tinted, and SRC_IN keeps that layer's shape while replacing its color.
        val layerDrawable1 = worstSeekbar.progressDrawable as LayerDrawable
        val progressDrawable1 = layerDrawable1.getDrawable(1)
        progressDrawable1.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(worstSeekbar.context, R.color.bg_seekbar_red),
            PorterDuff.Mode.SRC_IN
        )


        // The same steps repeat for each emoji bar with its own color: pink for bad, the plain
        // seekbar color for okay, light green for good and green for excellent.
        val badSeekbar = binding.seekbarBad.verticalSeekBar
        badSeekbar.isEnabled = false
        if (countBadEmojis == 0) {
            badSeekbar.progress = 1
            binding.tvBadCounter.text = "0"
        } else {
            binding.tvBadCounter.text = countBadEmojis.toString()
            badSeekbar.progress = countBadEmojis
        }
        val layerDrawable2 = badSeekbar.progressDrawable as LayerDrawable
        val progressDrawable2 = layerDrawable2.getDrawable(1)
        progressDrawable2.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(badSeekbar.context, R.color.bg_seekbar_pink),
            PorterDuff.Mode.SRC_IN
        )


        val okaySeekbar = binding.seekbarOkay.verticalSeekBar
        okaySeekbar.isEnabled = false
        if (countOkayEmojis == 0) {
            binding.tvOkayCounter.text = "0"
            okaySeekbar.progress = 1
        } else {
            binding.tvOkayCounter.text = countOkayEmojis.toString()
            okaySeekbar.progress = countOkayEmojis
        }
        val layerDrawable3 = okaySeekbar.progressDrawable as LayerDrawable
        val progressDrawable3 = layerDrawable3.getDrawable(1)
        progressDrawable3.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(okaySeekbar.context, R.color.bg_seekbar),
            PorterDuff.Mode.SRC_IN
        )

        val goodSeekbar = binding.seekbarGood.verticalSeekBar
        goodSeekbar.isEnabled = false
        if (countGoodEmojis == 0) {
            binding.tvGoodCounter.text = "0"
            goodSeekbar.progress = 1
        } else {
            binding.tvGoodCounter.text = countGoodEmojis.toString()
            goodSeekbar.progress = countGoodEmojis
        }
        val layerDrawable4 = goodSeekbar.progressDrawable as LayerDrawable
        val progressDrawable4 = layerDrawable4.getDrawable(1)
        progressDrawable4.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(goodSeekbar.context, R.color.bg_seekbar_lite_green),
            PorterDuff.Mode.SRC_IN
        )

        val excellentSeekbar = binding.seekbarExcellent.verticalSeekBar
        excellentSeekbar.isEnabled = false
        if (countExcellentEmojis == 0) {
            binding.tvExcellentCounter.text = "0"
            excellentSeekbar.progress = 1
        } else {
            binding.tvExcellentCounter.text = countExcellentEmojis.toString()
            excellentSeekbar.progress = countExcellentEmojis
        }
        val layerDrawable5 = excellentSeekbar.progressDrawable as LayerDrawable
        val progressDrawable5 = layerDrawable5.getDrawable(1)
        progressDrawable5.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(excellentSeekbar.context, R.color.bg_seekbar_green),
            PorterDuff.Mode.SRC_IN
        )

        //---------- Horizontal SeekBar Values here ----------//
        val journalSeekbar = binding.layoutJournalStatus
        // The three horizontal bars share one included layout, so each one gets its icon set here
        // on every call.
        journalSeekbar.imgIcon.setImageResource(R.drawable.img_journal)
        val seekbar1 = journalSeekbar.horizontalSeekBar
        seekbar1.isEnabled = false
        if (countJournal == 0) {
            journalSeekbar.tvCount.text = "0"
            seekbar1.progress = 1
        } else {
            journalSeekbar.tvCount.text = countJournal.toString()
            seekbar1.progress = countJournal
        }
        val layerDrawable6 = seekbar1.progressDrawable as LayerDrawable
        val progressDrawable6 = layerDrawable6.getDrawable(1)
        progressDrawable6.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(seekbar1.context, R.color.bg_journal_seekbar),
            PorterDuff.Mode.SRC_IN
        )

        // countMedia already holds the sum of the type "1" and type "2" rows.
        val imageSeekbar = binding.layoutImagesStatus
        imageSeekbar.imgIcon.setImageResource(R.drawable.img_gallery)
        val seekbar2 = imageSeekbar.horizontalSeekBar
        seekbar2.isEnabled = false
        if (countMedia == 0) {
            imageSeekbar.tvCount.text = "0"
            seekbar2.progress = 1
        } else {
            imageSeekbar.tvCount.text = countMedia.toString()
            seekbar2.progress = countMedia
        }
        val layerDrawable7 = seekbar2.progressDrawable as LayerDrawable
        val progressDrawable7 = layerDrawable7.getDrawable(1)
        progressDrawable7.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(seekbar2.context, R.color.bg_photos_seekbar),
            PorterDuff.Mode.SRC_IN
        )

        // countEmojis is the total of the five emoji counts, so this bar is the sum of the five
        // vertical bars.
        val emojiSeekbar = binding.layoutEmojisStatus
        emojiSeekbar.imgIcon.setImageResource(R.drawable.img_emoji)
        val seekbar3 = emojiSeekbar.horizontalSeekBar
        seekbar3.isEnabled = false
        if (countEmojis == 0) {
            emojiSeekbar.tvCount.text = "0"
            seekbar3.progress = 1
        } else {
            emojiSeekbar.tvCount.text = countEmojis.toString()
            seekbar3.progress = countEmojis
        }
        val layerDrawable8 = seekbar3.progressDrawable as LayerDrawable
        val progressDrawable8 = layerDrawable8.getDrawable(1)
        progressDrawable8.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(seekbar3.context, R.color.bg_emojis_seekbar),
            PorterDuff.Mode.SRC_IN
        )

    }

    private fun getDataFromDb() {
        // Counting runs on the IO dispatcher, then switches to Main for setValues because it
        // updates views. The work ends with the view, so no result reaches a screen that is gone.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            //============== Query of Emojis ===============//
            countWorstEmojis = itemViewModel.countEmojisWithName("Angry")
            // The five names are queried one after another on the IO thread. Angry, Sad, Happy,
            // Excited and Love fill the worst, bad, okay, good and excellent fields in that order.
            countBadEmojis = itemViewModel.countEmojisWithName("Sad")
            countOkayEmojis = itemViewModel.countEmojisWithName("Happy")
            countGoodEmojis = itemViewModel.countEmojisWithName("Excited")
            countExcellentEmojis = itemViewModel.countEmojisWithName("Love")

            //============== Query of Image Journal ===============//
            countJournal = itemViewModel.countRowWithType("0")
            // Rows of type "0" become countJournal, and the counts for types "1" and "2" are added
            // into countMedia.
            val gallery = itemViewModel.countRowWithType("1")
            val camera = itemViewModel.countRowWithType("2")
            countMedia = gallery + camera

            //================= Mood Track Score calculation ================//
            countEmojis =
                (countWorstEmojis + countBadEmojis + countOkayEmojis + countGoodEmojis + countExcellentEmojis)
            // Weights run from 1 for the worst to 5 for the excellent field. For example, 2 Angry
            // and 1 Love give score 2*1 + 1*5 = 7 and countEmojis 3, so moodTrackScore is about
            // 2.33.
            val score: Long =
                ((countWorstEmojis * 1) + (countBadEmojis * 2) + (countOkayEmojis * 3) + (countGoodEmojis * 4)).toLong() + (countExcellentEmojis * 5)
            // Without this guard, 0F divided by 0 would give NaN. With it, the score stays at 0,
            // which setValues shows as no mood.
            if (countEmojis == 0) {
                moodTrackScore = 0F
                Log.d("TAG", "getDataFromDb: No Emojis")
            } else {
                moodTrackScore = score.toFloat() / countEmojis
                // Formats with one decimal in the default locale, so 2.333 becomes "2.3", or "2,3"
                // where the locale uses a decimal comma.
                val roundedValue = String.format("%.1f", moodTrackScore)
                // The text is set here because setValues only writes tvScore for a zero score.
                withContext(Dispatchers.Main) { binding.tvScore.text = roundedValue }
                Log.d("TAG", "moodTrackScore: $moodTrackScore")
            }

            // Runs last so that setValues reads every field written above.
            withContext(Dispatchers.Main) {
                setValues()
            }
        }
    }

    /**
     * Runs the same steps as getDataFromDb with seven-day queries. Here setValues is started from
     * a completion handler instead of inside the IO block.
     */
    private fun getSevenDaysDataFromDb() {
        // Kept in a local so that the completion handler launches into the same view lifecycle
        // scope.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(Dispatchers.IO) {
            //============== Query of Emojis ===============//
            countWorstEmojis = itemViewModel.countEmojisWithNameLastSevenDays("Angry")
            countBadEmojis = itemViewModel.countEmojisWithNameLastSevenDays("Sad")
            countOkayEmojis = itemViewModel.countEmojisWithNameLastSevenDays("Happy")
            countGoodEmojis = itemViewModel.countEmojisWithNameLastSevenDays("Excited")
            countExcellentEmojis = itemViewModel.countEmojisWithNameLastSevenDays("Love")

            //============== Query of Image Journal ===============//
            countJournal = itemViewModel.countRowWithTypeLastSevenDays("0")
            val gallery = itemViewModel.countRowWithTypeLastSevenDays("1")
            val camera = itemViewModel.countRowWithTypeLastSevenDays("2")
            countMedia = gallery + camera

            //================= Mood Track Score calculation ================//
            countEmojis =
                (countWorstEmojis + countBadEmojis + countOkayEmojis + countGoodEmojis + countExcellentEmojis)
            val score: Long =
                ((countWorstEmojis * 1) + (countBadEmojis * 2) + (countOkayEmojis * 3) + (countGoodEmojis * 4)).toLong() + (countExcellentEmojis * 5)
            if (countEmojis == 0) {
                moodTrackScore = 0F
                Log.d("TAG", "getDataFromDb: No Emojis")
            } else {
                moodTrackScore = score.toFloat() / countEmojis
                val roundedValue = String.format("%.1f", moodTrackScore)
                withContext(Dispatchers.Main) { binding.tvScore.text = roundedValue }
                Log.d("TAG", "moodTrackScore: $moodTrackScore")
            }
        }.invokeOnCompletion {
            // The handler runs whether the IO block finished, failed or was cancelled. After a
            // failure, fields assigned before the failing query hold new values and the rest keep
            // the previous load's values, and setValues draws that mix.
            scope.launch(Dispatchers.Main) {
                setValues()
            }
        }
    }

    /**
     * Runs the same steps as getSevenDaysDataFromDb with thirty-day queries, including the
     * completion handler that starts setValues.
     */
    private fun getThirtyDaysDataFromDb() {
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(Dispatchers.IO) {
            //============== Query of Emojis ===============//
            countWorstEmojis = itemViewModel.countEmojisWithNameLastThirtyDays("Angry")
            countBadEmojis = itemViewModel.countEmojisWithNameLastThirtyDays("Sad")
            countOkayEmojis = itemViewModel.countEmojisWithNameLastThirtyDays("Happy")
            countGoodEmojis = itemViewModel.countEmojisWithNameLastThirtyDays("Excited")
            countExcellentEmojis = itemViewModel.countEmojisWithNameLastThirtyDays("Love")

            //============== Query of Image Journal ===============//
            countJournal = itemViewModel.countRowWithTypeLastThirtyDays("0")
            val gallery = itemViewModel.countRowWithTypeLastThirtyDays("1")
            val camera = itemViewModel.countRowWithTypeLastThirtyDays("2")
            countMedia = gallery + camera

            //================= Mood Track Score calculation ================//
            countEmojis =
                (countWorstEmojis + countBadEmojis + countOkayEmojis + countGoodEmojis + countExcellentEmojis)
            val score: Long =
                ((countWorstEmojis * 1) + (countBadEmojis * 2) + (countOkayEmojis * 3) + (countGoodEmojis * 4)).toLong() + (countExcellentEmojis * 5)
            if (countEmojis == 0) {
                moodTrackScore = 0F
                Log.d("TAG", "getDataFromDb: No Emojis")
            } else {
                moodTrackScore = score.toFloat() / countEmojis
                val roundedValue = String.format("%.1f", moodTrackScore)
                withContext(Dispatchers.Main) { binding.tvScore.text = roundedValue }
                Log.d("TAG", "moodTrackScore: $moodTrackScore")
            }
        }.invokeOnCompletion {
            // Like the seven-day handler, this runs on failure or cancellation too, not only after
            // a normal finish.
            scope.launch(Dispatchers.Main) {
                setValues()
            }
        }
    }
}
