package com.meltetra.bRendimentoAgil.feature.token.install.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.feature.token.install.InsertPhoneDialog
import com.meltetra.bRendimentoAgil.fragment.dialog.MessageDialog

class SmsCodeFragment : InstallTokenBaseFragment() {

    private lateinit var edtCodes: MutableList<EditText>
    private var focusedIndex: Int = 0

    override val layoutResId: Int get() = R.layout.fragment_second

    private fun joinDigits(fields: List<EditText>?): String =
        buildString { if (fields != null) for (field in fields) append(field.text.toString()) }

    // Moves the focus to the next digit field once a character is typed
    private fun createDigitWatcher(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only insertions advance; deletions report count 0, so backspace leaves focus where
            // it is.
            if (count != 0 && focusedIndex + 1 < edtCodes.size) {
                // focusedIndex is advanced before requestFocus, and the focus listener then sets
                // it to the same index.
                edtCodes[++focusedIndex].requestFocus()
            }
        }
        override fun afterTextChanged(s: Editable) {}
    }

    private fun createFocusListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus -> onDigitFocused(view, hasFocus) }

    private fun onDigitFocused(view: View, hasFocus: Boolean) {
        if (!hasFocus || view !is EditText) return
        val editText: EditText = view
        // Places the cursor at the end, so typing follows any existing digit.
        editText.setSelection(editText.text.toString().length)
        val position: Int = indexOfDigit(editText)
        // Stays unchanged if the view is not among the digit fields.
        if (position >= 0) focusedIndex = position
    }

    private fun indexOfDigit(editText: EditText): Int {
        for (i in edtCodes.indices) {
            if (editText === edtCodes[i]) return i
        }
        return -1
    }

    /**
     * Joins the six fields in layout order; empty fields add nothing, so gaps shorten the code.
     */
    private fun getCode(): String = joinDigits(edtCodes)

    private fun onResendClick(view: View) {
        // The dialog is seeded with the phone kept in cvv by the first step.
        InsertPhoneDialog.newInstance(model?.cvv).also { dialog ->
            dialog.setListener { phone -> postCode(phone) }
            dialog.show(childFragmentManager, InsertPhoneDialog::class.java.simpleName)
        }
    }

    private fun postCode(phone: String?) {
        // The dialog callback may arrive off the main thread; the presenter call is moved to the
        // UI thread.
        getInstallTokenActivity()?.runOnUiThread { applyCodeOnMain(phone) }
    }

    private fun applyCodeOnMain(phone: String?) {
        // The newly chosen phone replaces the stored one before activation is confirmed again.
        model?.cvv = phone
        getInstallTokenActivity()?.presenter?.confirmActivation(model)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SmsCodeFragment = SmsCodeFragment().also { fragment -> fragment.arguments = Bundle() }
    }

    /**
     * Only the length is checked: six single characters, e.g. "123456".
     */
    private fun isCompleteCode(code: String): Boolean = code.length == 6

    override fun initViews(view: View) {
        edtCodes = mutableListOf(view.findViewById<View>(R.id.tv_sms_digit1) as EditText)
        edtCodes.add(view.findViewById<View>(R.id.tv_sms_digit2) as EditText)
        edtCodes.add(view.findViewById<View>(R.id.tv_sms_digit3) as EditText)
        edtCodes.add(view.findViewById<View>(R.id.tv_sms_digit4) as EditText)
        edtCodes.add(view.findViewById<View>(R.id.tv_sms_digit5) as EditText)
        edtCodes.add(view.findViewById<View>(R.id.tv_sms_digit6) as EditText)
        for (editText: EditText in edtCodes) {
            editText.addTextChangedListener(createDigitWatcher())
            editText.onFocusChangeListener = createFocusListener()
        }
        // Ignores taps while another window covers the link.
        view.findViewById<View>(R.id.tv_link_resend).filterTouchesWhenObscured = true
        view.findViewById<View>(R.id.tv_link_resend).setOnClickListener { v -> onResendClick(v) }
    }

    override fun validateInput(): Boolean {
        val code: String = getCode()
        if (!isCompleteCode(code)) {
            MessageDialog.show(childFragmentManager, getString(R.string.alert), "Código informado inválido!", null)
            return false
        }
        return true
    }

    override fun fillModel(): CreditCard? {
        // The SMS code travels in the nickname field.
        model?.nickname = getCode()
        return model
    }
}
