/*
 * Shows a list of Invoice records as rows of rv_charge_card_history_item, each with three text
 * fields and an optional tap callback. RecyclerView calls onCreateViewHolder to inflate a row,
 * then onBindViewHolder to fill it from the list entry at that position, and getItemCount bounds
 * those positions. The list and the listener may both be null: a null list yields zero rows, and a
 * null listener leaves rows unclickable.
 */
package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.model.Invoice
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener

class ChargeCardHistoryAdapter(
    private val context: Context,
    private val items: List<Invoice>?,
    private val listener: ChargeItemClickListener?
) :
    RecyclerView.Adapter<ChargeCardHistoryAdapter.ChargeCardHistoryViewHolder>() {

    inner class ChargeCardHistoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var textDate: TextView = view.findViewById(R.id.txtDate)
        var textDueDate: TextView = view.findViewById(R.id.txtDueDate)
        var textValue: TextView = view.findViewById(R.id.txtValue)
    }

    override fun onBindViewHolder(holder: ChargeCardHistoryViewHolder, position: Int) {
        // getItemCount reports 0 when items is null, so RecyclerView does not ask to bind a row in
        // that case.
        val item = items?.get(position)
        // The date field shows the invoice code and the due-date field shows its name.
        holder.textDate.text = item?.code
        holder.textDueDate.text = item?.name
        // Text holding a '-' anywhere, e.g. "-12,50", turns red; "12,50" or a null reference turns
        // green, and a null reference leaves the field empty.
        item?.reference.let { value ->
            if (value?.contains("-") == true) {
                holder.textValue.setTextColor(context.resources.getColor(R.color.red, null))
            } else {
                holder.textValue.setTextColor(context.resources.getColor(R.color.green, null))
            }
            holder.textValue.text = value
        }

        // The handler is attached only when a listener exists; filterTouchesWhenObscured makes the
        // row drop touches that arrive while another window covers it.
        listener?.let { _listener ->
            holder.itemView.filterTouchesWhenObscured = true
            holder.itemView.setOnClickListener {
                // Passes the Invoice captured at bind time rather than a position.
                _listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargeCardHistoryViewHolder {
        return ChargeCardHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rv_charge_card_history_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
