/*
 * Shows a yes/no/close dialog. Only the yes button calls Listener.onConfirm; the other two buttons
 * just dismiss.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltetra.bRendimentoAgil.databinding.DialogReceiveVirtualCardBinding

class ConfirmDialog(val listener: Listener) : DialogFragment() {

    /**
     * The no-argument form gives a listener that does nothing, so a copy the system recreates
     * still confirms safely but has no effect.
     */
    constructor() : this(object : Listener {
        override fun onConfirm() {}
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        val binding = DialogReceiveVirtualCardBinding.inflate(LayoutInflater.from(activity))
        binding.btnClose.setOnClickListener(this::onFirstButtonClick)
        binding.btnNo.setOnClickListener(this::onSecondButtonClick)
        binding.btnYes.setOnClickListener(this::onConfirmClick)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    private fun onFirstButtonClick(view: View) {
        this.dismiss()
    }

    private fun onSecondButtonClick(view: View) {
        this.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The listener runs before dismissal, while the dialog is still attached.
        listener.onConfirm()
        this.dismiss()
    }

    interface Listener {
        fun onConfirm()
    }
}
