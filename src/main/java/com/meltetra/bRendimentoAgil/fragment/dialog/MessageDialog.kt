/*
 * Shows a message dialog whose title, message, cancel flag and listener live in companion fields
 * shared by every instance. The static show overloads write those fields and then go through the
 * overridden show. That show builds a fresh instance in a transaction that first removes any
 * dialog with the same tag. onCreateDialog reads the shared fields when the dialog is built, so a
 * later show call changes what any recreated dialog displays.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.CompleteListener

class MessageDialog: DialogFragment(){

    companion object {
        /**
         * Each call to show overwrites these values, and they are read when a dialog is built.
         */
        private var title: String? = null
        private var message: String? = null
        private var closeEnabled: Boolean? = null
        private var listener: CompleteListener? = null

        private const val DIALOG_TAG = "message_dialog"

        @JvmStatic
        fun show(fm: FragmentManager, title: String?, message: String?, listener: CompleteListener?) {
            this.title = title
            this.message = message
            this.listener = listener
            // The overridden show builds and adds another new MessageDialog, so the instance
            // created here is never added.
            MessageDialog().show(fm, DIALOG_TAG)
        }

        @JvmStatic
        fun show(
            fm: FragmentManager,
            title: String?,
            message: String?,
            closeEnabled: Boolean,
            listener: CompleteListener?
        ) {
            this.title = title
            this.message = message
            this.listener = listener
            this.closeEnabled = closeEnabled
            MessageDialog().show(fm, DIALOG_TAG)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.message_dialog, null)

        val txtTitle: TextView = dialogView.findViewById(R.id.txtTitle)
        // A null title leaves the title view as the layout defines it.
        title?.let {
            txtTitle.visibility = View.VISIBLE
            txtTitle.text = it
        }

        // Null or false means neither Back nor an outside tap closes the dialog, leaving only the
        // confirm button.
        isCancelable = closeEnabled == true

        val txtMessage: TextView = dialogView.findViewById(R.id.txtMessage)
        txtMessage.text = message

        val btnConfirm: Button = dialogView.findViewById(R.id.btnConfirmMessage)
        btnConfirm.filterTouchesWhenObscured = true
        btnConfirm.setOnClickListener {view: View -> onConfirmButtonClick(view) }

        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
    }

    private fun onConfirmButtonClick(view: View) {
        // The listener is called before dismissal.
        listener?.onComplete()
        this.dialog?.dismiss()
    }

    /**
     * Removes a previous instance and shows a fresh one in the same transaction. An
     * IllegalStateException (state already saved) is swallowed, so the dialog may not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            manager.findFragmentByTag(tag)?.let {
                ft.remove(it)
            }
            ft.addToBackStack(null)
            // Showing through the transaction commits it, with the removal and the new dialog in
            // one step.
            MessageDialog().show(ft, tag)
        } catch (e: IllegalStateException) {
        }
    }


}
