/*
 * Entry screen for bill payment: it inflates its binding, sets up the toolbar and home button,
 * then wires two tappable layouts. One starts the payment steps activity and the other starts the
 * payment history activity.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.ActivityPayBillBinding

class PayBillActivity : BaseActivity() {

    lateinit var binding: ActivityPayBillBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayBillBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        setupClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow closes this screen; every other item falls through to the
            // superclass.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupClickListeners() {
        // Both listeners use plain startActivity, so neither target sends a result back here.
        binding.payBillLayout.setOnClickListener { openPaymentSteps(it) }
        binding.historyBillLayout.setOnClickListener { openPaymentHistory(it) }
    }

    private fun openPaymentSteps(view: View) {
        this.intent = Intent(this, PayBillStepsActivity::class.java)
        startActivity(this.intent)
    }

    private fun openPaymentHistory(view: View) {
        this.intent = Intent(this, PaymentHistoryActivity::class.java)
        startActivity(this.intent)
    }
}
