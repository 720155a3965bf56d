/*
 * Runs a chat screen where the user types or dictates a message. The message is shown as a bubble
 * and posted through a Retrofit client with a per-install user id, and the reply is added as a bot
 * bubble. chatList is the one list shared with ChatBotAdapter, so each add is followed by
 * notifyItemInserted and a scroll to the new last index. A free-message counter kept in SharedPref
 * under "free_attempts" drops after each successful reply. Once it reaches zero, non-purchased
 * users are sent to SubscriptionActivity. Speech input fills the text field, text-to-speech reads
 * bubbles aloud, and the lifecycle callbacks stop and release both.
 */
package com.example.chatdiary.ui.activities

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.chatdiary.R
import com.example.chatdiary.data.local.adapters.ChatBotAdapter
import com.example.chatdiary.data.local.model.ChatBotRecyclerModel
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.ActivityChatBotBinding
import com.example.chatdiary.interfaces.OnChatBotItemClick
import com.example.chatdiary.retrofit.ApiClient
import com.example.chatdiary.retrofit.ApiInterface
import com.example.chatdiary.retrofit.ApiModel
import com.example.chatdiary.retrofit.ApiResponseModel
import com.example.chatdiary.utils.PermissionUtils
import com.example.chatdiary.utils.SpeechRecognitionIntent
import com.example.chatdiary.utils.activityBackPress
import com.example.chatdiary.utils.afterDelay
import com.example.chatdiary.utils.cancelToast
import com.example.chatdiary.utils.diaryLog
import com.example.chatdiary.utils.hideKeyboard
import com.example.chatdiary.utils.isAlreadyPurchased
import com.example.chatdiary.utils.isNetworkConnected
import com.example.chatdiary.utils.onSingleClick
import com.example.chatdiary.utils.openActivityWithParameter
import com.example.chatdiary.utils.showToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import java.util.UUID

class ChatBotActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later view
     * reference shares this one binding.
     */
    private val binding by lazy { ActivityChatBotBinding.inflate(layoutInflater) }

    private val sharedPref by lazy { SharedPref(this) }
    private val speechRecognizer by lazy { SpeechRecognitionIntent(this) }
    /**
     * Starts at 3 but is overwritten in onCreate from the stored value; only a successful reply
     * lowers it, and only while it is above zero.
     */
    private var remainingAttempts = 3
    private lateinit var textToSpeech: TextToSpeech

    /**
     * Handed to ChatBotAdapter by reference, so every addition here must be followed by a notify
     * call or the list and the view drift apart.
     */
    private val chatList = ArrayList<ChatBotRecyclerModel>()
    private lateinit var chatBotAdapter: ChatBotAdapter

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED. On denial, the rationale dialog is shown when the system says a
     * rationale is due; otherwise the other alert is shown.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startSpeechRecognizer()
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    PermissionUtils.showRationalAlert(this, Manifest.permission.RECORD_AUDIO)
                } else {
                    PermissionUtils.showNoRationalAlert(this)
                }
            }
        }

    /**
     * Stays null if ApiClient.getInstance returns null, in which case sendResponse skips the
     * request through its safe calls.
     */
    private var apiClient: ApiInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An id is generated only when none is stored, so the same random UUID is reused on every
        // later launch and sent with each request.
        if (sharedPref.getString("user_id", "") == "") {
            sharedPref.putString("user_id", UUID.randomUUID().toString())
        }
        diaryLog("User id is: ${sharedPref.getString("user_id", "")}")

        // Purchased users never see the counter, although it is still read here and still lowered
        // in sendResponse.
        if (isAlreadyPurchased(this)) {
            binding.tvCreditsLeft.visibility = View.GONE
        }
        remainingAttempts = sharedPref.getInt("free_attempts", 3)!!
        binding.tvCreditsLeft.text = "$remainingAttempts ${getString(R.string.messages_left)}"

        setAdapter()
        initTextToSpeech()

        // Adds the greeting as a bot bubble 300 ms after creation; setAdapter must already have
        // run because the posted block uses chatBotAdapter.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val message = getString(R.string.start_chating_with_ai)
            chatList.add(ChatBotRecyclerModel(message, false))
            chatBotAdapter.notifyItemInserted(chatList.size - 1)
            binding.rvChat.smoothScrollToPosition(chatList.size - 1)
        }, 300)


        // The base address comes from a system property when one is set, otherwise from the
        // default given here.
        apiClient = ApiClient.getInstance(System.getProperty("chatdiary.api.base", "https://api-server.example/"))
            ?.create(ApiInterface::class.java)
        diaryLog("apiClient is: $apiClient")

        binding.toolBar.apply {
            imgMenu.setImageResource(R.drawable.ic_back)
            imgSetting.visibility = View.INVISIBLE
            imgSearch.visibility = View.INVISIBLE
            title.text = resources.getString(R.string.ai_chat)
        }
        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        activityBackPress(this, onBackPressedDispatcher) {
            finish()
        }

        // Tapping the listening animation stops recognition; the visibility check ignores taps
        // while the animation is hidden.
        binding.animationMic.onSingleClick(this) {
            if (binding.animationMic.isVisible) {
                stopRecognition()
            }
        }

        // Starts dictation at once when audio recording is already granted; otherwise the launcher
        // asks for permission and starts dictation if it is granted.
        binding.ivSpeak.onSingleClick(this) {
            if (PermissionUtils.hasPermissions(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                startSpeechRecognizer()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        binding.toolBar.imgMenu.onSingleClick(this) {
            finish()
        }

        binding.ivSend.onSingleClick(this) {
            // Whitespace-only input counts as empty, so nothing is added or sent.
            if (binding.etUserMessage.text.toString().trim().isEmpty()) {
                showToast(
                    this,
                    getString(R.string.please_enter_text_to_continue)
                )
            } else {
                hideKeyboard(binding.etUserMessage)
                if (isNetworkConnected(this)) {
                    // Free users without remaining attempts are sent to the subscription screen
                    if (!isAlreadyPurchased(this)) {
                        // Example: with a stored count of 0, a free user is redirected and this
                        // screen closes; with 1, the message is sent and the count reaches 0 only
                        // after the reply succeeds.
                        if (remainingAttempts == 0) {
                            openActivityWithParameter(
                                this,
                                SubscriptionActivity::class.java,
                                "from_activity",
                                "chatbot"
                            )
                            finish()
                        } else {
                            addToListAndFetchResponse()
                        }
                    } else {
                        addToListAndFetchResponse()
                    }
                    // Cleared only after addToListAndFetchResponse, which reads this field twice,
                    // for the chat bubble and for the request. Clearing earlier would send an
                    // empty message. It also runs after the subscription redirect.
                    binding.etUserMessage.text.clear()
                } else {
                    showToast(
                        this,
                        getString(R.string.connect_to_internet)
                    )
                }
            }
        }
    }

    /**
     * Reads the field twice, once for the user bubble and once for the request, so both carry the
     * same untrimmed text. The typing indicator shown here is hidden again by either callback in
     * sendResponse.
     */
    private fun addToListAndFetchResponse() {
        chatList.add(ChatBotRecyclerModel(binding.etUserMessage.text.toString(), true))
        chatBotAdapter.notifyItemInserted(chatList.size - 1)
        binding.rvChat.smoothScrollToPosition(chatList.size - 1)

        binding.animationMessage.visibility = View.VISIBLE
        sendResponse(binding.etUserMessage.text.toString())
    }

    /**
     * Works as a toggle. When already listening, it stops the recognizer, tears down its handler,
     * restores the speak icon and cancels any toast after 500 ms; otherwise it starts English
     * recognition with four callbacks.
     */
    private fun startSpeechRecognizer() {
        if (!speechRecognizer.isListening) {
            speechRecognizer.apply {
                // The first callback shows the mic animation and hides the speak icon, the second
                // and fourth put them back, and the third receives the recognized text.
                startSpeechRecognizer("en", {
                    binding.animationMic.visibility = View.VISIBLE
                    binding.animationMic.playAnimation()
                    binding.ivSpeak.visibility = View.INVISIBLE
                }, {
                    binding.animationMic.visibility = View.GONE
                    binding.animationMic.cancelAnimation()
                    binding.ivSpeak.visibility = View.VISIBLE
                }, {
                    // Recognized text is only placed in the input field through handleData; the
                    // user still has to press send.
                    if (it != "") {
                        handleData(it)
                    } else {
                        showToast(
                            this@ChatBotActivity,
                            getString(R.string.please_try_again)
                        )
                    }
                }, {
                    binding.animationMic.visibility = View.GONE
                    binding.animationMic.cancelAnimation()
                    binding.ivSpeak.visibility = View.VISIBLE
                })
            }
        } else {
            speechRecognizer.apply {
                stopSpeechRecognizer()
                destroyHandler()
                binding.animationMic.visibility = View.GONE
                binding.animationMic.cancelAnimation()
                binding.ivSpeak.visibility = View.VISIBLE
                afterDelay(500) { cancelToast() }
            }
        }
    }

    private fun handleData(spokenMessage: String) {
        binding.etUserMessage.setText(spokenMessage)
    }

    /**
     * Builds the request from the stored user id and the raw input and enqueues it asynchronously;
     * when apiClient is null, requestCall is null and neither callback runs. Retrofit on Android
     * delivers these callbacks on the main thread, which lets them update views directly.
     */
    private fun sendResponse(userInput: String) {
        val userId = sharedPref.getString("user_id", "")
        val apiModel = ApiModel(userId.toString(), userInput)
        val requestCall = apiClient?.getMessage(apiModel)
        diaryLog("apiModel is: $apiModel")
        diaryLog("requestCall is: $requestCall")

        requestCall?.enqueue(object : Callback<ApiResponseModel> {
            override fun onResponse(
                call: Call<ApiResponseModel>,
                response: Response<ApiResponseModel>
            ) {
                diaryLog("onResponse successful or fail : ${response.isSuccessful}")
                diaryLog("onResponse : $response")
                if (response.isSuccessful) {
                    binding.animationMessage.visibility = View.INVISIBLE
                    // A missing body or response field adds no bubble, yet the scroll and the
                    // attempt count below still run.
                    response.body()?.response?.let { ChatBotRecyclerModel(it, false) }
                        ?.let { chatList.add(it); chatBotAdapter.notifyItemInserted(chatList.size - 1) }
                    diaryLog("answer is : ${response.body()?.response}")
                    binding.rvChat.smoothScrollToPosition(chatList.size - 1)

                    // Example: with 3 left, a successful reply stores 2 and the label shows 2
                    // followed by the messages_left text; at 0 nothing changes here.
                    if (remainingAttempts > 0) {
                        remainingAttempts--
                        sharedPref.putInt("free_attempts", remainingAttempts)
                        binding.tvCreditsLeft.text =
                            "$remainingAttempts ${getString(R.string.messages_left)}"
                    }
                } else {
                    // A non-success status hides the indicator and shows a toast without adding a
                    // bubble or lowering the count.
                    binding.animationMessage.visibility = View.INVISIBLE
                    showToast(
                        this@ChatBotActivity,
                        getString(R.string.oops_could_not_fetch_result_please_try_again_later)
                    )
                }
            }

            // Network or conversion failures end the same way as a non-success status, with the
            // count unchanged.
            override fun onFailure(call: Call<ApiResponseModel>, t: Throwable) {
                diaryLog("onFailure : $t")
                Log.e("TAG", "onFailure: $t")
                binding.animationMessage.visibility = View.INVISIBLE
                showToast(
                    this@ChatBotActivity,
                    getString(R.string.oops_could_not_fetch_result_please_try_again_later)
                )
            }
        })
    }

    private fun initTextToSpeech() {
        // The engine initializes asynchronously, and the language is set to English only when the
        // reported status is not ERROR.
        textToSpeech = TextToSpeech(this) { status ->
            if (status != TextToSpeech.ERROR) {
                textToSpeech.language = Locale.ENGLISH
            }
        }
    }

    private fun setAdapter() {
        // Both item callbacks behave the same way: they stop any current utterance, then speak the
        // tapped text with QUEUE_FLUSH so it replaces anything still queued.
        chatBotAdapter = ChatBotAdapter(this, this, chatList, object : OnChatBotItemClick {
            override fun onUserInputSpeakClick(text: String) {
                if (textToSpeech.isSpeaking) {
                    textToSpeech.stop()
                }
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }

            override fun onOutputSpeakClick(text: String) {
                Log.e("TAG", "onOutputSpeakClick: $text")
                if (textToSpeech.isSpeaking) {
                    textToSpeech.stop()
                }
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        })
        binding.rvChat.layoutManager = LinearLayoutManager(this)
        binding.rvChat.adapter = chatBotAdapter

    }

    /**
     * Speech output stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        textToSpeech.stop()
    }

    /**
     * Cancels any visible toast and stops dictation whenever the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        cancelToast()
        stopRecognition()
    }

    /**
     * Releases the recognizer and the text-to-speech engine at the end of the activity's life.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyRecognition()
        textToSpeech.shutdown()
    }

    /**
     * Restores the idle mic UI and calls stopSpeechRecognizer rather than destroyRecognizer, which
     * is kept for onDestroy.
     */
    private fun stopRecognition() {
        binding.animationMic.visibility = View.GONE
        binding.animationMic.cancelAnimation()
        binding.ivSpeak.visibility = View.VISIBLE
        speechRecognizer.stopSpeechRecognizer()
    }

    /**
     * Unlike stopRecognition, this destroys the recognizer, and it is called only from onDestroy.
     */
    private fun destroyRecognition() {
        binding.animationMic.visibility = View.GONE
        binding.animationMic.cancelAnimation()
        binding.ivSpeak.visibility = View.VISIBLE
        speechRecognizer.destroyRecognizer()
    }
}
