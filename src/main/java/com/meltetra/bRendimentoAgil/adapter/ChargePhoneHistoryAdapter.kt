package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.model.Client
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener

/**
 * Recharge history rows: description holds the date, phone the operator and address the value.
 */
class ChargePhoneHistoryAdapter(
    private val context: Context,
    private val items: List<Client>?,
    private val listener: ChargeItemClickListener?
) :
    RecyclerView.Adapter<ChargePhoneHistoryAdapter.ChargePhoneHistoryViewHolder>() {

    inner class ChargePhoneHistoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var date: TextView = view.findViewById(R.id.txtDate)
        var description: TextView = view.findViewById(R.id.txtDescription)
        var value: TextView = view.findViewById(R.id.txtValue)
    }

    override fun onBindViewHolder(holder: ChargePhoneHistoryViewHolder, position: Int) {
        val item = items?.get(position)
        // Labels are cross-mapped: the date view shows description, the description view shows
        // phone and the value view shows address.
        holder.date.text = item?.description
        holder.description.text = item?.phone
        holder.value.text = item?.address

        // Without a listener rows get no click handler and no touch filtering. With one, taps are
        // ignored while another visible window covers the row.
        listener?.let { _listener ->
            holder.itemView.filterTouchesWhenObscured = true
            holder.itemView.setOnClickListener {
                _listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargePhoneHistoryViewHolder {
        return ChargePhoneHistoryViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rv_charge_phone_history_item,
                parent,
                false
            )
        )
    }

    /**
     * A null list shows no rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
