/*
 * Shows the recharge receipt and closes the flow. Each time the page becomes visible it sets the
 * title and copies the activity's client fields into text views: document formatted as a phone,
 * phone as the operator, address as a currency amount using the "moeda" preference, and name as
 * the transaction number. The activity's locale fills the locale line. The OK button finishes the
 * host activity.
 */
package com.meltetra.bRendimentoAgil.fragment.chargephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.chargephone.ChargePhoneStepsActivity
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneStepThreeBinding

class ChargePhoneReceiptFragment : Fragment() {

    lateinit var binding: ChargePhoneStepThreeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View{
        binding = ChargePhoneStepThreeBinding.inflate(inflater)
        binding.btnOk.setOnClickListener(this::onCloseClick)

        return binding.root
    }

    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    /**
     * Fields are filled here rather than in onCreateView, so values set by earlier steps are read
     * each time the page is shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            activity?.setTitle(getString(R.string.charge_phone_extract_service_title))
            val recharge = (activity as ChargePhoneStepsActivity).client
            // With no client on the activity, the fields keep whatever text they had.
            recharge?.let { rechargeNotNull ->
                val document:String? = rechargeNotNull.document
                binding.txtPhoneCharge.text = document?.let {
                    FormatUtils.formatPhone(
                        it
                    )
                }
                binding.txtOperatorCharge.text = rechargeNotNull.phone
                binding.txtLocale.text = (activity as ChargePhoneStepsActivity).locale

                // A null address makes let yield null, and also then clears the value text.
                rechargeNotNull.address?.let { value ->
                    FormatUtils.formatCurrencyWithCode(
                        (activity as ChargePhoneStepsActivity).getPreference("moeda"),
                        value
                    )
                }.also {
                    binding.txtValueCharge.text = it
                }

                binding.txtTransactionNumber.text = rechargeNotNull.name
            }
        }
    }
}
