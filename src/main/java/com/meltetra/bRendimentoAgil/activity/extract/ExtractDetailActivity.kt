/*
 * Shows the details of one card transaction passed in through the launching intent. onCreate
 * inflates the layout, reads the Transaction stored under EXTRA_ITEM and hands it to
 * populateViews, which fills the text fields, loads an icon through Picasso and colors the two
 * money fields by sign. The toolbar home button closes the screen.
 */
package com.meltetra.bRendimentoAgil.activity.extract

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import br.com.solvezo.sdkandroid.model.Transaction
import com.meltetra.bRendimentoAgil.databinding.ActivityExtractDetailBinding
import com.squareup.picasso.Picasso

class ExtractDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityExtractDetailBinding
    /**
     * Set once in onCreate from the intent extra; while it is null, populateViews fills only the
     * card number.
     */
    private var item: Transaction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        // The caller must put a Transaction under EXTRA_ITEM, because a missing extra makes this
        // non-null cast throw.
        item = intent.getSerializableExtra(EXTRA_ITEM) as Transaction
        populateViews(contextBase)
    }

    private fun populateViews(context: Context) {
        // The card number comes from the stored "proxy" preference, not from the transaction, so
        // it is shown even when item is null.
        binding.txtCardNumber.text = getPreference("proxy")

        item?.let {
            Picasso.get()
                    .load(iconForCategory(it.brand))
                    .placeholder(R.drawable.icon_statement_undefined)
                    .error(R.drawable.icon_statement_undefined)
                    .into(binding.imgExtractDetail)

            binding.txtDateTime.text = it.reference
            binding.txtEstablishment.text = it.transactionId
            binding.txtLocale.text = it.holder
            binding.txtTransactionType.text = it.installments

            // Negative values are shown in red, the rest in green
            val fee = it.formatFee()
            binding.txtLocalMoney.text = fee
            // The sign check is a plain substring test: "-12,50" turns red and "12,50" green,
            // while a null fee leaves the text empty and the color green.
            binding.txtLocalMoney.setTextColor(if (fee?.contains("-") == true) context.resources.getColor(R.color.red, null) else context.resources.getColor(R.color.green, null))

            val amount = it.formatAmount()
            binding.txtCardMoney.text = amount
            binding.txtCardMoney.setTextColor(if (amount?.contains("-") == true) context.resources.getColor(R.color.red, null) else context.resources.getColor(R.color.green, null))

            binding.txtAuthorizationCode.text = it.authCode
            binding.txtTransactionNumber.text = it.description
        }
    }

    /**
     * Maps the brand string to a detail icon by exact, case-sensitive match; null or any other
     * value gets the undefined icon, which Picasso also uses as placeholder and error image.
     */
    private fun iconForCategory(category: String?): Int {
        return when (category) {
            "Alimentacao" -> R.drawable.icon_statement_detail_food
            "ComprasEmLojas" -> R.drawable.icon_statement_detail_shopping
            "ComprasEmSites" -> R.drawable.icon_statement_detail_ecommerce
            "Entretenimento" -> R.drawable.icon_statement_detail_entertainment
            "Saque" -> R.drawable.icon_statement_detail_withdrawal
            "Outros" -> R.drawable.icon_statement_detail_others
            else -> R.drawable.icon_statement_undefined
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_ITEM = "ItemExtract"
    }
}
