/*
 * Shows the payment summary for the bill the host PayBillStepsActivity holds and lets the user
 * send a receipt or close the flow. onCreateView only builds the view and its buttons.
 * setUserVisibleHint writes the fields when the page turns visible and caches the bill that the
 * receipt button later sends. A total is derived from three text amounts of the bill, and a
 * due-date row appears only when the host returns a payment code.
 */
package com.meltetra.bRendimentoAgil.fragment.paybill

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.solvezo.sdkandroid.model.Bill
import br.com.solvezo.sdkandroid.util.FormatUtils.formatCurrencyWithCode
import br.com.solvezo.sdkandroid.util.FormatUtils.normalizeAmount
import br.com.solvezo.sdkandroid.util.FormatUtils.reformatDate
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillSendReceiptActivity
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillStepsActivity
import com.meltetra.bRendimentoAgil.databinding.PayBillStepThreeBinding
import java.text.SimpleDateFormat
import java.util.Date

class PayBillSummaryFragment : Fragment() {

    private lateinit var binding: PayBillStepThreeBinding

    /**
     * This is null until the page is first shown with a bill selected, and it is reassigned on
     * every later showing.
     */
    private var bill: Bill? = null

    /**
     * The fields are filled when the page becomes visible. The values come from the activity's
     * selected bill at that moment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // This needs binding to be inflated already and the host to be a PayBillStepsActivity.
            val stepsActivity = activity as PayBillStepsActivity
            this.bill = stepsActivity.bill
            if (bill != null) {
                binding.barcodeText.text = bill!!.code
                binding.typePaymentText.text = bill!!.company
                binding.dueDateText.text = bill!!.observation
                // The payment date is the device's current date at the moment the page turns
                // visible, formatted as dd/MM/yyyy.
                binding.paymentDateText.text = SimpleDateFormat("dd/MM/yyyy").format(Date())
                binding.billValueText.text = bill!!.amount
                binding.taxText.text = bill!!.discount
                // The row is hidden only when discount equals this exact literal, so a null value
                // or a differently written zero keeps it visible. Nothing here makes it visible
                // again.
                if (bill!!.discount == "R$0,00") {
                    binding.taxBillLayout.visibility = View.GONE
                }
                binding.discountText.text = bill!!.issuer
                val billValue = normalizeAmount(bill!!.amount)
                val discountValue = normalizeAmount(bill!!.issuer ?: "R$0,00")
                val taxValue = normalizeAmount(bill!!.discount ?: "R$0,00")
                // The total is amount plus the discount field minus the issuer field. For example,
                // 100.00 + 2.50 - 10.00 gives 92.5, which is then formatted with the BRL code. A
                // null discount or issuer falls back to "R$0,00", but amount has no fallback.
                val amountValue = billValue.toDouble() + taxValue.toDouble() - discountValue.toDouble()
                binding.amountText.text = formatCurrencyWithCode("BRL", amountValue.toString())
                binding.descPaymentText.text = bill!!.subject
                binding.paymentCodeText.text = bill!!.customer
                binding.authorizationCodeText.text = bill!!.category
                binding.lateFeeText.text = bill!!.payer

                // The row is reset to hidden on every showing, so a row shown for an earlier code
                // does not stay visible when the host now returns null.
                binding.paymentDueDateLayout.visibility = View.GONE
                val code = (activity as PayBillStepsActivity).getPaymentCode()

                if(code != null) {
                    binding.paymentDueDateLayout.visibility = View.VISIBLE
                    binding.paymentDueDateText.text = reformatDate(code)
                }

                binding.interestText.text = bill!!.expiration
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayBillStepThreeBinding.inflate(inflater)

        binding.sendReceiptButton.setOnClickListener {
            val sendReceiptIntent = Intent(context, PayBillSendReceiptActivity::class.java)
            // Sends whatever bill was last loaded. It is null if the page was never shown after a
            // bill was selected.
            sendReceiptIntent.putExtra("ItemBill", bill)
            startActivity(sendReceiptIntent)
        }

        // Finishes the whole host activity, which ends the payment flow.
        binding.okButton.setOnClickListener { activity?.finish() }

        activity?.title = getString(R.string.pay_bill_payment_service_title)

        return binding.root
    }
}
