/*
 * Lets the user pick an app language from a spinner filled from the raw locale JSON resource.
 * setSpinnerData fills two parallel arrays, display names in country and codes in countryCode, so
 * one index refers to the same language in both. The spinner listener copies the chosen index,
 * code and name into pos, inputCode and countryName. These fields start from the values last saved
 * in TinyDB; Next writes them back, calls switchLocale with the code and name, then leaves through
 * backPress, which picks the next screen from the from_activity extra.
 */
package com.example.chatdiary.ui.activities.intro_screens

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.data.local.shared_pref.TinyDB
import com.example.chatdiary.databinding.ActivityLanguagesBinding
import com.example.chatdiary.ui.activities.MainActivity
import com.example.chatdiary.ui.activities.PermissionActivity
import com.example.chatdiary.utils.ThemeClass
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONArray

class LanguagesActivity : ThemeClass() {
    private val binding by lazy {
        ActivityLanguagesBinding.inflate(layoutInflater)
    }
    var inputCode: String = ""
    var countryName: String = ""
    private lateinit var country: Array<String>

    private lateinit var countryCode: Array<String>
    /**
     * Index of the selected entry, kept in step with inputCode and countryName and saved under p2
     * so the spinner can reopen on the same row.
     */
    private var pos: Int = -1
    private var isFromSplash: String? = null
    var sharedPref: SharedPref? = null
    private val tinyDB by lazy {
        TinyDB(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        sharedPref = SharedPref(this)
        isFromSplash = sharedPref!!.getString("fromSplash", "")
        setSpinnerData()
        // The listener is attached 100 ms later, after setSpinnerAdapter below has applied the
        // saved selection; until a selection reaches it, the fields keep the values loaded from
        // TinyDB.
        Handler(Looper.getMainLooper()).postDelayed({
            setSpinnerListener()
        }, 100)

        // p2 is read twice, once for the spinner's starting row and once for pos, so pressing Next
        // without touching the spinner saves the same row again.
        val savedPosition = tinyDB.getInt("p2")
        inputCode = tinyDB.getOutputCode("outputCodeKey").toString()
        countryName = tinyDB.getString("int").toString()
        pos = tinyDB.getInt("p2")
        setSpinnerAdapter(savedPosition)
        binding.btnNext.onSingleClick(this) {
            // All three values are written before switchLocale and navigation, so the next visit
            // restores the same selection.
            tinyDB.putOutputCode("outputCodeKey", inputCode)
            tinyDB.putString("int", countryName)
            tinyDB.putInt("p2", pos)
            switchLocale(this, inputCode, countryName)
            backPress()

        }

        activityBackPress(this,onBackPressedDispatcher){
            backPress()
        }
    }

    private fun setSpinnerListener() {
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                inputCode = countryCode[position]
                countryName = country[position]
                parent?.getItemAtPosition(position)
                pos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
    private fun setSpinnerData(){
        val inputStream = resources.openRawResource(R.raw.locale)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            var ctr = inputStream.read()
            // read returns -1 at end of stream; every other value is a single byte, copied one at
            // a time.
            while (ctr != -1) {
                byteArrayOutputStream.write(ctr)
                ctr = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Each entry must have nativeName and code strings. If one is missing, getString
            // throws, the loop stops, and later slots keep the empty strings from the array
            // initialisers: a bad entry at index 5 of 10 leaves indexes 5 to 9 empty. If the text
            // is not a JSON array at all, neither array is assigned.
            val jsonArr = JSONArray(byteArrayOutputStream.toString())
            country = Array(jsonArr.length()) { "" }
            countryCode = Array(jsonArr.length()) { "" }
            for (i in 0 until jsonArr.length()) {
                val jsonObj = jsonArr.getJSONObject(i)
                val nativeName = jsonObj.getString("nativeName")
                val isoCode = jsonObj.getString("code")
                country[i] = nativeName
                countryCode[i] = isoCode
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    private fun setSpinnerAdapter(savedPosition: Int) {
        try {
            // Any failure here, including reading arrays left unassigned by a parse error, is
            // swallowed and leaves the spinner without this adapter.
            val spinerAdapter = ArrayAdapter(this, R.layout.layout_spinner_items, country)
            spinerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_checked)
            binding.spinner.adapter = spinerAdapter
            binding.spinner.setSelection(savedPosition)
        } catch (ignored: Exception) {

        }
    }

    private fun backPress(){

        // splash continues the first-run flow to PermissionActivity, marked as coming from
        // appLanguage; main restarts MainActivity in a fresh task; any other value, or no extra,
        // simply closes this screen.
        when(intent.getStringExtra("from_activity")){
            "splash" ->{
                openActivityWithParameter(PermissionActivity::class.java,"from_activity","appLanguage")
                finish()
            }
            "main" ->{
                val intent = Intent(applicationContext, MainActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK removes every activity already in the
                    // task, so the new MainActivity becomes its only activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
                finish()
            }
            else ->{
                finish()
            }
        }
    }

}
