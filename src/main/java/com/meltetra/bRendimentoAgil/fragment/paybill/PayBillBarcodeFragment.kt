/*
 * Collects a bill's barcode, either typed through a mask or returned by a scanning activity, and
 * hands it to the host PayBillStepsActivity to move the wizard to step two. onCreateView wires the
 * mask and the click listeners. onClick either starts the scanner for a result or submits the
 * code. onActivityResult writes the scanned code back and enables the next button. The host is
 * cast directly, so it must be a PayBillStepsActivity.
 */
package com.meltetra.bRendimentoAgil.fragment.paybill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillBarcodeActivity
import com.meltetra.bRendimentoAgil.activity.financialservice.paybill.PayBillStepsActivity
import com.meltetra.bRendimentoAgil.databinding.PayBillStepOneBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.BarcodeFormatter
import com.meltetra.bRendimentoAgil.util.DeviceUtil

class PayBillBarcodeFragment : Fragment(), View.OnClickListener {

    companion object {
        /**
         * This request code ties the scanner launch in onClick to its result in onActivityResult.
         */
        private const val REQUEST_BARCODE = 17
    }

    private lateinit var binding: PayBillStepOneBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled scans are ignored, which leaves the field and the
        // button as they were.
        if (requestCode == REQUEST_BARCODE && resultCode == Activity.RESULT_OK) {
            val extras = data?.extras
            // The scanned value comes from the "code" extra and is null if the intent or the extra
            // is missing.
            val barcode = extras?.getString("code")
            binding.edtBarcode.setText(barcode)
            binding.btnNextStep.isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PayBillStepOneBinding.inflate(inflater)

        // The watcher is added once per inflation and also reacts to text set programmatically,
        // including a scanned code.
        binding.edtBarcode.addTextChangedListener(BarcodeFormatter.createMaskWatcher(binding.edtBarcode))

        binding.btnNextStep.setOnClickListener(this)
        binding.takeBarcodeButton.setOnClickListener(this)

        return binding.root
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnNextStep -> {
                // Submitting needs a network connection. When offline, a snackbar appears on the
                // host's rootView and nothing is sent.
                if (DeviceUtil.isNetworkConnected(requireContext())) {
                    (activity as PayBillStepsActivity)
                        .processPayment(
                            ActionTypes.WizardStep.STEP_TWO,
                            ActionTypes.PaymentAction.CHECK_PAYMENT,
                            binding.edtBarcode.text.toString(),
                        )
                } else {
                    val stepsActivity = (activity as PayBillStepsActivity)
                    stepsActivity.showSnackbar(
                        (activity as PayBillStepsActivity).rootView,
                        getString(R.string.error_conn)
                    )
                }
            }
            // The field is cleared before the scanner starts, so a cancelled scan leaves it empty.
            R.id.imgTakeBarcode -> {
                binding.edtBarcode.setText("")
                val intent = Intent(activity, PayBillBarcodeActivity::class.java)
                startActivityForResult(intent, REQUEST_BARCODE)
            }
        }
    }
}
