/*
 * Draws a digit pad from an inflated layout and keeps the typed digits in a StringBuilder,
 * redrawing the entry field through showCode after each change. Styled attributes fix the length,
 * tips and colours once at construction, and each assignment to passcodeType clears the entry and
 * resets the tip. OK runs checkCode: for a new code it holds the first entry in firstInput until a
 * second one arrives, otherwise it compares the entry with localPasscode, and the outcome goes to
 * the listener given to setListener.
 */
package com.example.chatdiary.utils.passcodeview

import android.content.Context
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.example.chatdiary.R
import com.example.chatdiary.data.local.shared_pref.SharedPref
import com.example.chatdiary.databinding.LayoutPasscodeViewBinding

/**
 * Number pad for the app passcode. Type 0 sets a new code: it is entered twice, and the second
 * entry must match the first. Type 1 checks the entry against localPasscode. The code is checked
 * when OK is pressed; one shorter than passcodeLength only shows wrongLengthTip.
 */
class PasscodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onFail receives the rejected entry and onSuccess the accepted one; both are always
     * full-length.
     */
    interface PasscodeViewListener {
        fun onFail(wrongNumber: String?)
        fun onSuccess(number: String?)
        fun onFingerPrintClick()
    }

    /**
     * Inflated with attach set to true, so the layout becomes this view's child.
     */
    private val binding = LayoutPasscodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: PasscodeViewListener? = null
    /**
     * Never longer than passcodeLength, because digit taps stop appending once it is full.
     */
    private val code = StringBuilder()
    // Type 0 only: the first entry, waiting for the second one to match it.
    private var firstInput: String? = null
    private var isMasked = true

    private val passcodeLength: Int
    private val firstInputTip: String
    private val secondInputTip: String
    private val wrongLengthTip: String
    private val wrongInputTip: String
    private val correctInputTip: String
    private val normalStateColor: Int
    private val correctStateColor: Int
    private val wrongStateColor: Int

    /**
     * While it is null, a type 1 entry can never equal it, so every full entry fails.
     */
    var localPasscode: String? = null

    /**
     * The fingerprint button shows only when unlocking and when fingerprint unlock is enabled.
     */
    var passcodeType: Int = 0
        set(value) {
            // Clearing firstInput makes a type switch drop any half-set new code.
            field = value
            firstInput = null
            clearCode()
            showTip(firstInputTip, normalStateColor)
            // The fingerprint preference is read again on every assignment, not cached.
            binding.useBiometric.isVisible =
                value == 1 && SharedPref(context).getBoolean("isFingerprintEnabled", false)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PasscodeView)
        // Defaults to 4 digits when the attribute is absent.
        passcodeLength = a.getInt(R.styleable.PasscodeView_passcodeLength, 4)
        firstInputTip = a.getString(R.styleable.PasscodeView_firstInputTip)
            ?: context.getString(R.string.enter_pincode)
        secondInputTip = a.getString(R.styleable.PasscodeView_secondInputTip)
            ?: context.getString(R.string.reenter_new_pass)
        wrongLengthTip = a.getString(R.styleable.PasscodeView_wrongLengthTip)
            ?: context.getString(R.string.enter_4_digits)
        wrongInputTip = a.getString(R.styleable.PasscodeView_wrongInputTip)
            ?: context.getString(R.string.wrong_pass)
        correctInputTip = a.getString(R.styleable.PasscodeView_correctInputTip)
            ?: context.getString(R.string.passcode_correct)
        normalStateColor = a.getColor(R.styleable.PasscodeView_normalStateColor, Color.GRAY)
        correctStateColor = a.getColor(R.styleable.PasscodeView_correctStateColor, Color.GREEN)
        wrongStateColor = a.getColor(R.styleable.PasscodeView_wrongStateColor, Color.RED)
        // The list's index equals the digit, which the click setup below relies on to append the
        // right number.
        val numbers = with(binding) {
            listOf(number0, number1, number2, number3, number4, number5, number6, number7, number8, number9)
        }
        // Without the attribute, the digits keep the colour set in the layout.
        if (a.hasValue(R.styleable.PasscodeView_numberTextColor)) {
            val numberTextColor = a.getColor(R.styleable.PasscodeView_numberTextColor, Color.BLACK)
            numbers.forEach { it.setTextColor(numberTextColor) }
        }
        // Assigned only after the tips and colours are read, because its setter uses firstInputTip
        // and normalStateColor; it also runs before recycle.
        passcodeType = a.getInt(R.styleable.PasscodeView_passcodeViewType, 0)
        a.recycle()

        numbers.forEachIndexed { digit, number ->
            number.setOnClickListener {
                // Taps beyond passcodeLength are ignored rather than replacing digits.
                if (code.length < passcodeLength) {
                    code.append(digit)
                    showCode()
                }
            }
        }
        binding.numberB.setOnClickListener {
            // Backspace on an empty entry does nothing.
            if (code.isNotEmpty()) {
                code.deleteCharAt(code.length - 1)
                showCode()
            }
        }
        binding.numberOK.setOnClickListener { checkCode() }
        binding.useBiometric.setOnClickListener { listener?.onFingerPrintClick() }
        // Flips between masked and plain digits and redraws at once.
        binding.viewPassword.setOnClickListener {
            isMasked = !isMasked
            showCode()
        }
        binding.cursor.startAnimation(AnimationUtils.loadAnimation(context, R.anim.blink_animation))
        showCode()
    }

    fun setListener(listener: PasscodeViewListener) {
        this.listener = listener
    }

    private fun checkCode() {
        val number = code.toString()
        // Returns before clearCode, so a short entry stays on screen to be finished.
        if (number.length < passcodeLength) {
            showTip(wrongLengthTip, wrongStateColor)
            return
        }
        // Cleared before the comparison, so the pad is empty whatever the outcome.
        clearCode()
        // Type 0: "1234" is stored and the second tip shows; "1234" again succeeds, while "1235"
        // fails and resets firstInput, so the next entry counts as a first one.
        if (passcodeType == 0 && firstInput == null) {
            firstInput = number
            showTip(secondInputTip, normalStateColor)
        } else if (number == (if (passcodeType == 0) firstInput else localPasscode)) {
            showTip(correctInputTip, correctStateColor)
            listener?.onSuccess(number)
        } else {
            // A new code starts over from its first entry.
            firstInput = null
            showTip(wrongInputTip, wrongStateColor)
            listener?.onFail(number)
        }
    }

    private fun clearCode() {
        code.clear()
        showCode()
    }

    private fun showCode() {
        // The mask is set before the text, so the digits are never drawn unmasked while masking is
        // on.
        binding.etPassword.transformationMethod =
            if (isMasked) PasswordTransformationMethod.getInstance() else null
        binding.etPassword.text = code.toString()
        // The toggle shows what a tap does: "Show" while masked, "Hide" while the digits show.
        binding.viewPassword.setImageResource(
            if (isMasked) R.drawable.visibility_off else R.drawable.visibility
        )
    }

    /**
     * The tip text and the line below it share one colour for each state.
     */
    private fun showTip(tip: String, color: Int) {
        binding.tvInputTip.text = tip
        binding.tvInputTip.setTextColor(color)
        binding.lineBelow.setBackgroundColor(color)
    }
}
