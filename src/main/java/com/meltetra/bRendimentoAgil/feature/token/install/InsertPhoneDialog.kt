/*
 * Shows the phone number passed to newInstance and lets the user either confirm it or switch to
 * typing a new one, then hands the chosen number to a listener. newInstance stores the number in
 * the fragment arguments, and getInitialPhone reads it back both for display and for the confirm
 * path. The edit icon swaps the read-only row for the input row, and that row's visibility later
 * decides which number is validated and returned. setListener must be called before confirming, or
 * the resend button does nothing and the dialog stays open.
 */
package com.meltetra.bRendimentoAgil.feature.token.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.util.FieldValidator

class InsertPhoneDialog: DialogFragment() {

    fun interface PhoneListener {
        fun onPhoneConfirmed(phone: String?)
    }

    private var phoneNumberView: TextView? = null
    private var phoneInput: EditText? = null
    private var phoneNumberLayout: LinearLayout? = null
    private var newPhoneLayout: LinearLayout? = null
    private var listener: PhoneListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_insert_phone, container)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneNumberView = view.findViewById(R.id.tv_phone_number)
        phoneInput = view.findViewById(R.id.et_phone)
        phoneNumberLayout = view.findViewById(R.id.ll_number)
        newPhoneLayout = view.findViewById(R.id.ll_new_phone)
        // newInstance(null) shows an empty text, because Bundle.getString with a default returns
        // the default for a null value.
        phoneNumberView?.text = getInitialPhone()

        phoneInput?.let {
            // The watcher from FieldValidator is built for this input and then registered on it,
            // so it reacts to every edit.
            val textPhoneWatcher = FieldValidator.addPhoneWatcher(it)
            phoneInput?.addTextChangedListener(textPhoneWatcher)
        }

        // Touches are discarded while another window covers this view, here and for the two
        // buttons below.
        view.findViewById<View>(R.id.iv_edit).filterTouchesWhenObscured = true
        view.findViewById<View>(R.id.iv_edit).setOnClickListener {
            phoneNumberLayout?.visibility = View.GONE
            newPhoneLayout?.visibility = View.VISIBLE
        }

        view.findViewById<View>(R.id.btn_cancel).filterTouchesWhenObscured = true
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        view.findViewById<View>(R.id.btn_resend).filterTouchesWhenObscured = true
        view.findViewById<View>(R.id.btn_resend).setOnClickListener {
            // Only a visible new-number row is validated; otherwise the original argument is
            // returned unchecked.
            val phone = if (newPhoneLayout?.visibility == View.VISIBLE) {
                // The mask is stripped for the cellphone check only, while the value returned
                // below keeps the typed text with its formatting.
                val phone = FormatUtils.stripPhoneMask(phoneInput?.text.toString())
                if (!FieldValidator.isValidCellphone(phone)) {
                    phoneInput?.error = getString(R.string.msg_invalid_phone)
                    return@setOnClickListener
                }
                if (!FieldValidator.validateRequired(phoneInput, getString(R.string.msg_required_phone))) {
                    return@setOnClickListener
                }
                phoneInput?.text.toString()
            } else {
                getInitialPhone()
            }

            // The dialog is dismissed before the callback, so the listener runs after the dialog
            // is closed.
            listener?.let {
                dismiss()
                it.onPhoneConfirmed(phone)
            }
        }
    }

    fun setListener(l: PhoneListener?) {
        listener = l
    }

    private fun getInitialPhone(): String {
        return arguments?.getString(KEY_PHONE, "").toString()
    }

    companion object {
        private const val KEY_PHONE = "key_phone"

        @JvmStatic
        fun newInstance(phone: String?): InsertPhoneDialog {
            val args = Bundle()
            args.putString(KEY_PHONE, phone)

            val dialog = InsertPhoneDialog()
            dialog.arguments = args

            return dialog
        }
    }
}
