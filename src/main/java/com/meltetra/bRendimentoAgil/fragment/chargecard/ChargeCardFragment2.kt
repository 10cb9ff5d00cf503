/*
 * Shows the second step of a card charge: either boleto details or bank-transfer details, both
 * taken from the hosting ChargeCardStepsActivity. onCreateView inflates the binding and wires the
 * confirm button and three copy buttons. setUserVisibleHint(true) later fills the text views and
 * picks which panel is visible. The binding must be inflated before the page is shown, and the
 * copy buttons read whatever text that last fill wrote.
 */
package com.meltetra.bRendimentoAgil.fragment.chargecard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.cardservice.ChargeCardStepsActivity
import com.meltetra.bRendimentoAgil.databinding.FragmentChargeCardStepTwoBinding

class ChargeCardFragment2 : Fragment() {

    /**
     * Assigned only in onCreateView, so setUserVisibleHint(true) arriving before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChargeCardStepTwoBinding

    private fun copyToClipboard(
        label: String,
        text: String
    ) {
        // The cast is non-nullable, so if the fragment is detached and context is null, the cast
        // throws rather than skipping the copy.
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        // This replaces whatever clip the system clipboard held before.
        clipboard.setPrimaryClip(clip)
    }

    // Fills in the boleto or transfer details when called with true.
    override fun setUserVisibleHint(z: Boolean) {
        super.setUserVisibleHint(z)
        if (z) {
            // The activity's isSuccessful flag decides the panel: true shows the boleto panel,
            // false shows the transfer panel.
            if ((activity as ChargeCardStepsActivity).isSuccessful) {
                (activity as ChargeCardStepsActivity).invoice?.let { doc ->
                    binding.txtBarcode.text = doc.expiration
                    binding.txtDueDate.text = doc.currency
                    binding.txtPaymentDate.text = doc.email
                    // The e-mail comes from the activity itself, not from the invoice.
                    binding.txtEmailBoleto.text = (activity as ChargeCardStepsActivity).email
                }
                // The panels switch even when invoice is null, showing a panel with no new
                // text.
                binding.viewChargeCardBoletoInfo.visibility = View.VISIBLE
                binding.viewChargeCardTransferInfo.visibility = View.GONE
            } else {
                (activity as ChargeCardStepsActivity).receipt?.let { doc ->
                    binding.tvIdentificacao.text = doc.reference
                    binding.tvCorrentista.text = doc.amount
                    binding.tvCpfCnpj.text = doc.date
                    binding.tvAgencia.text = doc.description
                    binding.tvConta.text = doc.currency
                }
                // This mirrors the boleto branch, so exactly one of the two panels is visible
                // after any call with true.
                binding.viewChargeCardBoletoInfo.visibility = View.GONE
                binding.viewChargeCardTransferInfo.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and no parent, so the
        // root is attached only when the fragment manager adds it.
        binding = FragmentChargeCardStepTwoBinding.inflate(layoutInflater)

        binding.btnConfirmCharge.setOnClickListener { v ->
            closeScreen(v)
        }

        // Only the CPF/CNPJ, agency and account fields get copy buttons, and each label string
        // serves as both the clip label and the toast text.
        setCopyListener(
            binding.btnCopyCpfCnpj,
            binding.tvCpfCnpj,
            getString(R.string.charge_cpf_cnpj)
        )
        setCopyListener(
            binding.btnCopyAgencia,
            binding.tvAgencia,
            getString(R.string.charge_agencia)
        )
        setCopyListener(
            binding.btnCopyConta,
            binding.tvConta,
            getString(R.string.charge_conta)
        )

        return binding.root
    }

    private fun setCopyListener(
        view: View,
        source: TextView,
        description: String
    ) {
        // Taps are ignored while another window covers the button.
        view.filterTouchesWhenObscured = true
        view.setOnClickListener {
            // The source text is read at tap time, so the copy reflects the latest fill.
            copyLabelToClipboard(description, source, it)
        }
    }

    private fun closeScreen(v: View) {
        // This finishes the whole host activity, not just this step, and does nothing when the
        // fragment is detached.
        activity?.finish()
    }

    private fun copyLabelToClipboard(
        description: String,
        source: TextView,
        it: View
    ) {
        copyToClipboard(
            description,
            source.text.toString()
        )
        // charge_copy is formatted with the field label as its argument.
        val toastText = getString(R.string.charge_copy, description)
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
    }
}
