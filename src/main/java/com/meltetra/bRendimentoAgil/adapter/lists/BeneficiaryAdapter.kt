/*
 * Builds the list rows for a set of Payment records, filling each row from the record's fields and
 * turning taps into listener callbacks. getCount and getItem read straight from the list given to
 * the constructor, and getView binds one row at a time, reusing a recycled view when the list
 * supplies one. Each bind sets up two click paths: the edit button reports the position and record
 * to selectionListener, and a tap on the row reports the record to actionListener. The adapter
 * keeps no state of its own beyond these constructor values and never changes the list.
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
import br.com.concrete.canarinho.formatador.Formatador
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import java.util.Random

class BeneficiaryAdapter (
    private val context: Context,
    private val beneficiaries: List<Payment>,
    private val actionListener: ChargeItemClickListener?,
    private val selectionListener: ItemClickListener?
) : BaseAdapter() {

    //region Actions

    private fun onEditClick(position: Int, beneficiary: Payment) {
        // If selectionListener is null, the edit tap does nothing. The position is the one
        // captured when the row was last bound.
        selectionListener?.onIndexedResult(position, beneficiary);
    }

    private fun onItemClick(beneficiary: Payment) {
        actionListener?.onItemClick(beneficiary)
    }

    //endregion

    //region Overridden Methods

    override fun getItem(position: Int): Payment {
        return beneficiaries[position]
    }

    override fun getCount(): Int {
        return beneficiaries.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.lv_bank_transfer_item,
            parent,
            false
        )

        val viewBackground = view.findViewById<View>(R.id.viewBackground)
        val colors = context.resources.getIntArray(R.array.upper_letter_name_colors)
        // A new Random is made on every bind, so a row can get a different background colour each
        // time it is rebound while scrolling.
        val random = Random()
        viewBackground.setBackgroundColor(colors[random.nextInt(colors.size)])
        val llItem = view.findViewById<LinearLayout>(R.id.llItemTransfer)
        val txtUpperLetterName = view.findViewById<TextView>(R.id.txtUpperLetterName)
        val txtBeneficiaryName = view.findViewById<TextView>(R.id.txtBeneficiaryName)
        val txtDocument = view.findViewById<TextView>(R.id.txtDocument)
        val txtBank = view.findViewById<TextView>(R.id.txtBank)
        val txtAgency = view.findViewById<TextView>(R.id.txtAgency)
        val txtAccount = view.findViewById<TextView>(R.id.txtAccount)
        val btnEdit = view.findViewById<ImageView>(R.id.btnEdit)

        val beneficiary = beneficiaries[position]

        // A null name leaves the initial empty. An empty name also leaves the initial empty.
        txtUpperLetterName.text = beneficiary.merchantName?.take(1)?.uppercase()
        txtBeneficiaryName.text = beneficiary.merchantName

        // Only spaces are removed, so any other separators still count towards the length test
        // below.
        val beneficiaryDocument = beneficiary.message.replace(" ", "")

        // The length picks the mask. For example, "123 456 789 01" becomes 11 characters and gets
        // the personal mask, while a 14-character value gets the company mask.
        val documentFormat = if (beneficiaryDocument.length > 11)
            context.getString(R.string.document_company_beneficiary_mask)
        else
            context.getString(R.string.document_personal_beneficiary_mask)

        // The library's CPF/CNPJ formatter shapes the digits, and the result fills the chosen
        // mask's placeholder.
        txtDocument.text = String.format(documentFormat, Formatador.CPF_CNPJ.formata(beneficiaryDocument))
        // currency must be non-null here. With a null value, !! throws NullPointerException before
        // the row is returned.
        txtBank.text = ResourceUtil.findBankName(context, beneficiary.currency!!)

        val txtAgencyFormat = context.getString(R.string.agency_beneficiary_mask)
        txtAgency.text = String.format(txtAgencyFormat, beneficiary.amount)

        val txtAccountFormat = context.getString(R.string.account_beneficiary_mask)
        txtAccount.text = String.format(txtAccountFormat, beneficiary.balance)


        // The button ignores touches made while another window covers it.
        btnEdit.filterTouchesWhenObscured = true
        btnEdit.setOnClickListener {
            onEditClick(position, beneficiary)
        }

        llItem.filterTouchesWhenObscured = true
        llItem.setOnClickListener {
            onItemClick(beneficiary)
        }

        return view
    }

    /**
     * The id is just the position, so ids change whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //endregion
}
