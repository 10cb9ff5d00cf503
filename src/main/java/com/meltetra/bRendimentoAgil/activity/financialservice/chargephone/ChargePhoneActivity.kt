/*
 * Menu screen with two rows: one opens ChargePhoneStepsActivity and the other
 * ChargePhoneHistoryActivity. onCreate inflates the layout, sets up the toolbar and home button,
 * then binds both click listeners.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import android.content.Intent
import android.os.Bundle
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneBinding

class ChargePhoneActivity : BaseActivity() {

    private lateinit var binding: ChargePhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChargePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.llChargePhone.setOnClickListener {
            // Each tap builds a fresh Intent and stores it in the activity's own intent property
            // before launching, so getIntent() afterwards returns that launch Intent.
            intent = Intent(this, ChargePhoneStepsActivity::class.java)
            startActivity(intent)
        }

        binding.llHistoryChargePhone.setOnClickListener {
            intent = Intent(this, ChargePhoneHistoryActivity::class.java)
            startActivity(intent)
        }
    }
}
