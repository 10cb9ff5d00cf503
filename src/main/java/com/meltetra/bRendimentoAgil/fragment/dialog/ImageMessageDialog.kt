package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltetra.bRendimentoAgil.databinding.DialogReceivedDataVirtualCardBinding

/**
 * Constructor arguments are not saved in a Bundle, so the image and message exist only for this
 * instance.
 */
class ImageMessageDialog(
    private val imageRes: Int,
    private val message: String
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogReceivedDataVirtualCardBinding.inflate(LayoutInflater.from(activity))

        binding.ivSuccess.setImageResource(imageRes)
        binding.tvSuccess.text = message

        binding.btnClose.setOnClickListener(this::onCloseClick)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
