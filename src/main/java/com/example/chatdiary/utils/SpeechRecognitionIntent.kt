/*
 * Runs speech-recognition sessions through one SpeechRecognizer bound to this context wrapper,
 * reporting readiness, end, result text or error code through the callbacks given to
 * startSpeechRecognizer. The shared isListening flag and the main-thread handler tie together the
 * listener, the 5-second auto-stop and stopSpeechRecognizer. Because of the flag, a timeout or
 * manual stop does nothing once a session has already ended. Each start first checks connectivity,
 * and when offline it only shows a toast. destroyRecognizer releases the recognizer and clears any
 * pending timeout.
 */
package com.example.chatdiary.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

import com.example.chatdiary.R

class SpeechRecognitionIntent(context: Context) : ContextWrapper(context) {
    /**
     * Created once per instance and reused across sessions; each start replaces its listener.
     */
    private val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
    /**
     * Set true when the recognizer reports readiness; cleared by end of speech, error, results or
     * a stop. The pending timeout and stopSpeechRecognizer act only while it is true.
     */
    var isListening = false
    /**
     * Bound to the main looper so the timeout runs on the main thread; it holds only the auto-stop
     * callback, which destroyHandler clears.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Auto-stop delay in milliseconds, counted from readiness rather than from the start call.
     */
    private val listeningDuration: Long = 5000

    fun startSpeechRecognizer(
        languageCode: String, onSpeechReady: () -> Unit,
        onSpeechEnded: () -> Unit,
        onResultsReceived: (result: String) -> Unit,
        onError: (errorMess: String) -> Unit
    ) {
        // When offline, no listener is attached and listening never starts, so none of the
        // callbacks run.
        if (isNetworkConnected())
        {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
            // Free-form model for dictation; the language code is passed through unchanged.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)

            speechRecognizer.setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {
                    onSpeechReady()
                    isListening = true
                    // An earlier session's timeout must not stop this one.
                    destroyHandler()

                    // Stop listening automatically once the listening duration has passed
                    handler.postDelayed({
                        // A session that ended by itself has already cleared the flag, so the
                        // timeout then does nothing. Otherwise, for example during a single
                        // utterance still going at 5000 ms, it stops listening and reports the end
                        // itself.
                        if (isListening) {
                            stopSpeechRecognizer()
                            onSpeechEnded()
                        }
                    }, listeningDuration)
                }

                override fun onBeginningOfSpeech() {

                }

                override fun onRmsChanged(rmsdB: Float) {

                }

                override fun onBufferReceived(buffer: ByteArray?) {

                }

                override fun onEndOfSpeech() {
                    // Clearing the flag here turns the pending 5-second callback into a no-op.
                    isListening = false
                    onSpeechEnded()
                    afterDelay(500) {
                        cancelToast()
                    }
                }

                override fun onError(error: Int) {
                    isListening = false
                    // The recognizer's numeric error code is handed on converted to a string, not
                    // as a readable message.
                    onError.invoke(error.toString())
                    afterDelay(500) {
                        cancelToast()
                    }
                }

                override fun onResults(results: Bundle?) {
                    isListening = false
                    val result = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    // Only the first candidate in the recognition list is passed on.
                    onResultsReceived.invoke(result!![0])
                    afterDelay(500) {
                        cancelToast()
                    }
                }

                override fun onPartialResults(partialResults: Bundle?) {

                }

                override fun onEvent(eventType: Int, params: Bundle?) {

                }

            })
            speechRecognizer.startListening(intent)
        }
        else
        {
            showToast(getString(R.string.connect_to_internet))
            afterDelay(500) {
                cancelToast()
            }
        }

    }

    /**
     * Does nothing unless a session is listening. Otherwise it asks the recognizer to stop, after
     * which results can still arrive, and drops the pending timeout.
     */
    fun stopSpeechRecognizer() {
        if (isListening) {
            isListening = false
            speechRecognizer.stopListening()
            destroyHandler()
        }
    }

    fun destroyRecognizer()
    {
        // The timeout is cleared before the recognizer is released, so the delayed callback cannot
        // call into a destroyed recognizer.
        destroyHandler()
        speechRecognizer.destroy()
    }

    fun destroyHandler()
    {
        // A null token removes every pending callback and message on this handler, including a
        // timeout left from an earlier session.
        handler.removeCallbacksAndMessages(null)
    }
}
