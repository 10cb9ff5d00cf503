/*
 * Shows a non-null list of Transaction records as statement rows with a category icon, a
 * description, a date and a signed amount. onCreateViewHolder inflates rv_extract_item, and
 * onBindViewHolder fills it for one position and makes the row clickable. Each tap reports that
 * row's Transaction to the listener. The icon is chosen by matching the transaction's brand
 * against fixed category keys in getCategoryIcon and is then loaded through Picasso.
 */
package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.model.Transaction
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.squareup.picasso.Picasso

class ExtractAdapter(
    private val context: Context,
    private val itemExtractList: List<Transaction>,
    private val itemExtractOnClickListener: ChargeItemClickListener
) : RecyclerView.Adapter<ExtractAdapter.ExtractViewHolder>() {

    inner class ExtractViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView = view.findViewById(R.id.imgEstablishmentTypeIcon)
        var description: TextView = view.findViewById(R.id.txtDescription)
        var date: TextView = view.findViewById(R.id.txtDate)
        var value: TextView = view.findViewById(R.id.txtValue)
    }

    /**
     * Maps a category key to a drawable. Matching is exact and case-sensitive, so "alimentacao",
     * an unknown key, or null (turned into "") all fall through to icon_statement_undefined.
     */
    private fun getCategoryIcon(category: String?): Int {
        return when (category ?: "") {
            "Alimentacao" -> R.drawable.icon_statement_food
            "Entretenimento" -> R.drawable.icon_statement_entertainment
            "Saque" -> R.drawable.icon_statement_withdrawal
            "ComprasEmLojas" -> R.drawable.icon_statement_shopping
            "ComprasEmSites" -> R.drawable.icon_statement_ecommerce
            "Outros" -> R.drawable.icon_statement_others
            else -> R.drawable.icon_statement_undefined
        }
    }

    override fun onBindViewHolder(holder: ExtractViewHolder, position: Int) {
        val item = itemExtractList[position]
        // Joins the installments and transactionId values with " - ", so values 3 and A1 give "3 -
        // A1".
        val description = "${item.installments} - ${item.transactionId}"
        holder.description.text = description
        holder.date.text = item.reference
        val value = item.formatAmount()
        // A bare "-" stays green, as does any text without a minus sign, while "-10,00" turns red.
        if (value.contains("-") && value != "-") {
            holder.value.setTextColor(context.resources.getColor(R.color.red, null))
        } else {
            holder.value.setTextColor(context.resources.getColor(R.color.green, null))
        }
        holder.value.text = value

        // Picasso shows icon_statement_undefined while the chosen drawable loads and also if
        // loading fails.
        Picasso.get()
            .load(getCategoryIcon(item.brand))
            .placeholder(R.drawable.icon_statement_undefined)
            .error(R.drawable.icon_statement_undefined)
            .into(holder.icon)

        // This runs on every bind, so a recycled holder gets a new handler that captures the
        // current item.
        holder.itemView.filterTouchesWhenObscured = true
        holder.itemView.setOnClickListener {
            itemExtractOnClickListener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExtractViewHolder {
        return ExtractViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_extract_item, parent, false)
        )
    }

    override fun getItemCount(): Int = itemExtractList.size
}
