/*
 * Shows one Client record passed in by the history list. onCreate reads it as a Serializable extra
 * and copies its fields into text views. If the extra is missing, chargePhoneItem stays null and
 * the views keep their layout defaults.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import android.os.Bundle
import android.view.MenuItem
import br.com.solvezo.sdkandroid.model.Client
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneHistoryDetailBinding

class ChargePhoneHistoryDetailActivity : BaseActivity() {

    private lateinit var binding: ChargePhoneHistoryDetailBinding
    private var chargePhoneItem: Client? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChargePhoneHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        // The key must match the literal the history screen writes; an extra of another type would
        // make the cast throw.
        @Suppress("DEPRECATION")
        chargePhoneItem = intent.getSerializableExtra(EXTRA_ITEM_CHARGE_PHONE) as Client?
        bindItemToViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindItemToViews() {
        chargePhoneItem?.let {
            binding.txtDateCharge.text = it.description
            binding.txtOperatorCharge.text = it.phone
            // Only a non-null document goes through FormatUtils.formatPhone; a null one leaves the
            // text empty.
            binding.txtPhoneCharge.text = it.document?.let { d -> FormatUtils.formatPhone(d) }
            binding.txtValueCharge.text = it.address
            binding.txtOperationCodeCharge.text = it.name
        }
    }

    companion object {
        const val EXTRA_ITEM_CHARGE_PHONE = "ItemChargePhone"
    }
}
