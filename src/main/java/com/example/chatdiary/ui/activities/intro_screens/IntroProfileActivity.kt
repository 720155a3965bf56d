/*
 * Collects the user's name and an optional profile picture during the intro flow. Tapping the
 * picture opens the system document picker through resultLauncher, whose callback copies the
 * chosen image into app-private storage, saves that path in SharedPref and shows it. Next saves
 * the entered name through DataStoreProvider only after the interstitial callback runs, then opens
 * ThemeActivity. Skip, the back arrow and system back all go through backPressed, which reads the
 * launching intent's from_activity extra.
 */
package com.example.chatdiary.ui.activities.intro_screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.chatdiary.R
import com.example.chatdiary.ads.InterstitialAds
import com.example.chatdiary.data.local.data_store.DataStoreProvider
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivityIntroProfileBinding
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivity
import com.example.chatdiary.utils.showImage
import com.example.chatdiary.utils.showToast
import java.io.File
import java.io.FileOutputStream

class IntroProfileActivity : ThemeClass() {

    private val binding by lazy {
        ActivityIntroProfileBinding.inflate(layoutInflater)
    }

    private val dataStoreProvider by lazy {
        DataStoreProvider(this)
    }
    /**
     * Assigned in onCreate; the picker callback reads it with a safe call, so a path is stored
     * only once onCreate has run.
     */
    private var sharedPref: SharedPref? = null

    // Copies the picked image into app storage and remembers its path
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    // A fixed file name means each new pick replaces the previous picture instead
                    // of adding a file; deleting first clears the old copy before the new bytes
                    // are written.
                    val imageFile = File(this.filesDir, "profileImage.jpg")
                    if (imageFile.exists()) {
                        imageFile.delete()
                    }
                    val inputStream = this.contentResolver.openInputStream(it)
                    val outputStream = FileOutputStream(imageFile)

                    inputStream?.copyTo(outputStream)

                    inputStream?.close()
                    outputStream.close()

                    // The absolute path of the private copy is stored under imageUri, not the
                    // content URI returned by the picker.
                    sharedPref?.putString("imageUri", imageFile.absolutePath)
                    showImage(this, imageFile.absolutePath, binding.imgProfile)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        sharedPref = SharedPref(this)

        activityBackPress(this, onBackPressedDispatcher) {
            backPressed()
        }

        // Skip shows the same interstitial as Next but leaves the screen without saving a name.
        binding.tvSkip.onSingleClick(this) {
            InterstitialAds.showInterstitialClick(this) {
                backPressed()
            }
        }

        binding.imgBack.onSingleClick(this) {
            backPressed()
        }
        binding.btnNext.onSingleClick(this) {
            val name = binding.edtName.text.toString()
            // A name made only of spaces passes this check, because isNotEmpty looks only at
            // length.
            if (name.isNotEmpty()) {
                InterstitialAds.showInterstitialClick(this) {
                    // The name is written inside the ad callback, so it is saved only when that
                    // callback runs, right before moving on to ThemeActivity.
                    dataStoreProvider.dataStores().writeUserName(this@IntroProfileActivity, name)
                    openActivity(ThemeActivity::class.java)
                }
            } else {
                showToast(getString(R.string.name_can_t_be_empty))
            }
        }

        binding.imgProfile.onSingleClick(this) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            resultLauncher.launch(intent)
        }
    }

    private fun backPressed() {
        // When launched with from_activity set to subscription, going back opens MainActivity
        // without finishing this screen; any other or missing value just finishes it.
        if (intent.getStringExtra("from_activity") == "subscription") {
            openActivity(MainActivity::class.java)
        } else {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop so a toast from this screen, such as the empty-name message, is
        // cancelled once the screen leaves view.
        cancelToast()
    }
}
