/*
 * Shows the contact's phone and email beside checkboxes and reports the ticked channels to a
 * ToggleListener. show() must run first: it stores the contact and listener in companion fields
 * and removes any dialog under the same tag. Only then does it create the fragment, whose
 * onCreateDialog reads those fields. A row whose value is null or blank is hidden. Confirming
 * needs at least one box ticked; otherwise a toast appears and the dialog stays open.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import br.com.solvezo.sdkandroid.contract.ToggleListener
import br.com.solvezo.sdkandroid.model.ContactInfo
import com.meltetra.bRendimentoAgil.R

class SendPasswordDialog : DialogFragment() {
    companion object {
        private const val TAG = "send_password_dialog"

        /**
         * Held statically, so each show() call overwrites the values that every instance sees.
         */
        private var contact: ContactInfo? = null
        private var listener: ToggleListener? = null

        @JvmStatic
        fun show(fm: FragmentManager, contactInfo: ContactInfo?, toggleListener: ToggleListener?) {
            contact = contactInfo
            listener = toggleListener

            val ft: FragmentTransaction = fm.beginTransaction()
            val prev = fm.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }

            // Create and show the dialog.
            val newFragment = SendPasswordDialog()
            newFragment.show(ft, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutNeededToCreateView = LayoutInflater.from(activity).inflate(R.layout.send_password_dialog, null)

        val txtSMS = layoutNeededToCreateView.findViewById<TextView>(R.id.txtSMS)
        val txtEmail = layoutNeededToCreateView.findViewById<TextView>(R.id.txtEmail)
        val chkSMS = layoutNeededToCreateView.findViewById<CheckBox>(R.id.chkSMS)
        val chkEmail = layoutNeededToCreateView.findViewById<CheckBox>(R.id.chkEmail)

        // With no contact, both rows stay visible with whatever text the layout provides.
        if (contact != null) {
            val phone = contact?.phone
            // The trim drops every character at or below a space, so a phone of only spaces or
            // control characters counts as blank and hides the SMS row.
            if (phone != null && phone.trim { it <= ' ' }.isNotEmpty()) {
                txtSMS.text = phone
            } else {
                layoutNeededToCreateView.findViewById<View>(R.id.smsView)
                    .setVisibility(View.GONE)
            }
            val email = contact?.email
            if (email != null && email.trim { it <= ' ' }.isNotEmpty()) {
                txtEmail.text = email
            } else {
                layoutNeededToCreateView.findViewById<View>(R.id.emailView)
                    .setVisibility(View.GONE)
            }
        }

        val btnConfirm = layoutNeededToCreateView.findViewById<Button>(R.id.btnConfirmSend)
        btnConfirm.filterTouchesWhenObscured = true
        btnConfirm.setOnClickListener { v ->
            onSendClicked(chkEmail, chkSMS, v)
        }

        val alertDialog: AlertDialog = AlertDialog
            .Builder(requireContext())
            .setView(layoutNeededToCreateView)
            .create();
        return alertDialog
    }

    private fun onSendClicked(chkEmail: CheckBox, chkSMS: CheckBox, v: View) {
        val email = chkEmail.isChecked
        val sms = chkSMS.isChecked
        if (!email && !sms) {
            Toast
                .makeText(context, R.string.error_selected, Toast.LENGTH_LONG)
                .show()
        } else {
            // With a null listener the choice is dropped, yet the dialog still dismisses.
            listener?.onToggle(email, sms)
            dialog?.dismiss()
        }
    }
}
