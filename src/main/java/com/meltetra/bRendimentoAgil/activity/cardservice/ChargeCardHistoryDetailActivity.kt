/*
 * Shows the fields of one invoice received through an Intent extra; it must be started with that
 * extra under EXTRA_ITEM_CHARGE_CARD. The invoice is read once in onCreate and then copied into
 * four text views.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

import android.os.Bundle
import android.view.MenuItem
import br.com.solvezo.sdkandroid.model.Invoice
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.ChargeCardHistoryDetailBinding

/**
 * Shows the fields of one Invoice passed by the history screen.
 */
class ChargeCardHistoryDetailActivity : BaseActivity() {
	private lateinit var itemChargeCard: Invoice
	
	private lateinit var binding: ChargeCardHistoryDetailBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ChargeCardHistoryDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		setupToolbarTypeface()
		enableHomeButton()
		// The cast throws if the extra is missing or is not an Invoice, so the screen cannot open
		// without one.
		itemChargeCard = intent.getSerializableExtra(EXTRA_ITEM_CHARGE_CARD) as Invoice
		populateFields()
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
		}
		
		return super.onOptionsItemSelected(item)
	}
	
	private fun populateFields() {
		binding.txtDateCharge.text = itemChargeCard.code
		binding.txtDateDueCharge.text = itemChargeCard.name
		binding.txtValueCharge.text = itemChargeCard.reference
		binding.txtOperationBarcodeCharge.text = itemChargeCard.company
	}
	
	companion object {
		/**
		 * Shared key, also used by ChargeCardHistoryActivity when it puts the tapped item.
		 */
		const val EXTRA_ITEM_CHARGE_CARD = "ItemChargeCard"
	}
}
