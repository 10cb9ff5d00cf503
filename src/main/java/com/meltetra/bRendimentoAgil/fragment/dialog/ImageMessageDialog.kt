/*
 * Shows an image and a message in a dialog with a close button.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltetra.bRendimentoAgil.databinding.DialogReceivedDataVirtualCardBinding

/**
 * The image and message are kept in the arguments, so a dialog the system creates again shows them
 * too.
 */
class ImageMessageDialog() : DialogFragment() {

    /**
     * imageRes is a drawable resource id that is later passed to setImageResource.
     */
    constructor(imageRes: Int, message: String) : this() {
        arguments = Bundle().apply {
            putInt("imageRes", imageRes)
            putString("message", message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogReceivedDataVirtualCardBinding.inflate(LayoutInflater.from(activity))

        // requireArguments throws if the dialog was built with the no-argument constructor and
        // given no arguments; a missing key gives an image id of 0.
        binding.ivSuccess.setImageResource(requireArguments().getInt("imageRes"))
        binding.tvSuccess.text = requireArguments().getString("message")

        binding.btnClose.setOnClickListener(this::onCloseClick)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
