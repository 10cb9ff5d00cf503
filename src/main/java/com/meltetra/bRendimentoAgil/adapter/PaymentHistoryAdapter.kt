/*
 * Shows Bill records as payment history rows with a description, a date and a colored amount,
 * using the rv_payment_history_item layout. The subject fills the description, reference fills the
 * date and title fills the amount. onBindViewHolder hands the bound Bill to the optional listener
 * on tap. A null list yields no rows, and a null listener leaves rows unclickable.
 */
package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.model.Bill
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener

class PaymentHistoryAdapter(
    private val context: Context,
    private val items: List<Bill>?,
    private val listener: ChargeItemClickListener?
) :
    RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder>() {

    inner class PaymentHistoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var description: TextView = view.findViewById(R.id.txtDescription)
        var date: TextView = view.findViewById(R.id.txtDate)
        var value: TextView = view.findViewById(R.id.txtValue)
    }

    override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
        val item = items?.get(position)
        holder.description.text = item?.subject
        holder.date.text = item?.reference

        // Red when the title has a '-' anywhere, e.g. "-80,00"; otherwise green, including for a
        // null title, which leaves the field empty.
        item?.title.let { value ->
            if (value?.contains("-") == true) {
                holder.value.setTextColor(context.resources.getColor(R.color.red, null))
            } else {
                holder.value.setTextColor(context.resources.getColor(R.color.green, null))
            }

            holder.value.text = value
        }

        // filterTouchesWhenObscured drops touches that arrive while another window covers the row.
        listener?.let { _listener  ->
            holder.itemView.filterTouchesWhenObscured = true
            holder.itemView.setOnClickListener {
                // Sends the Bill captured at bind time, not its position.
                _listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentHistoryViewHolder {
        return PaymentHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rv_payment_history_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
