/*
 * Builds list rows for Payment records that stand for cards. Each row shows an initial, the
 * merchant name and the card token. getView reuses a recycled row when one is given, paints it a
 * random colour from a resource array and wires two taps. The remove button sends the position and
 * record to selectionListener, and a row tap sends the record to actionListener. The adapter never
 * changes its list, so a removal shows only if the caller changes the list and refreshes it.
 */
package com.meltetra.bRendimentoAgil.adapter.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import java.util.Locale
import java.util.Random

class CardTransferAdapter (
    private val context: Context,
    private val beneficiaries: List<Payment>,
    private val actionListener: ChargeItemClickListener?,
    private val selectionListener: ItemClickListener?
) : BaseAdapter() {

    //region Actions

    private fun onEditClick(position: Int, beneficiary: Payment) {
        selectionListener?.onIndexedResult(position, beneficiary);
    }

    private fun onItemClick(beneficiary: Payment) {
        actionListener?.onItemClick(beneficiary)
    }

    //endregion

    //region Overridden Methods

    override fun getCount(): Int {
        return beneficiaries.size
    }

    /**
     * Returns Any, unlike BeneficiaryAdapter, so callers must cast the result to Payment.
     */
    override fun getItem(position: Int): Any {
        return beneficiaries[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.lv_card_transfer_item,
            parent,
            false
        )

        val viewBackground = view.findViewById<View>(R.id.viewBackground)
        val colors = context.resources.getIntArray(R.array.upper_letter_name_colors)
        // A fresh Random on every bind means the colour can change whenever the row is rebound.
        val random = Random()
        viewBackground.setBackgroundColor(colors[random.nextInt(colors.size)])
        val llItem = view.findViewById<LinearLayout>(R.id.llItemTransfer)
        val txtUpperLetterName = view.findViewById<TextView>(R.id.txtUpperLetterName)
        val txtBeneficiaryName = view.findViewById<TextView>(R.id.txtBeneficiaryName)
        val txtNumberSerie = view.findViewById<TextView>(R.id.txtNumberSerie)
        val btnRemove = view.findViewById<ImageView>(R.id.btnRemove)

        val beneficiary = beneficiaries[position]

        // A null name leaves the initial empty. An empty name also leaves the initial empty.
        txtUpperLetterName.text = beneficiary.merchantName?.take(1)?.uppercase(Locale.getDefault())
        txtBeneficiaryName.text = beneficiary.merchantName

        // A null cardToken leaves the text empty.
        txtNumberSerie.text = beneficiary.cardToken

        // The remove button ignores touches while another window covers it. Its tap is handed to
        // selectionListener through onEditClick, and nothing is removed here.
        btnRemove.filterTouchesWhenObscured = true
        btnRemove.setOnClickListener {
            onEditClick(position, beneficiary)
        }

        llItem.filterTouchesWhenObscured = true
        // The row tap hands only the record to actionListener. A null listener makes it a no-op.
        llItem.setOnClickListener {
            onItemClick(beneficiary)
        }

        return view
    }

    //endregion
}
