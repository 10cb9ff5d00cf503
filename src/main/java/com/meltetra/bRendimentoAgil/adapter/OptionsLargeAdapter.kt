/*
 * Shows FinancialServiceItem entries as large option tiles. Each tile's container takes the
 * caller's TableRow.LayoutParams, so the caller controls the tile size. onCreateViewHolder
 * inflates rv_options_large_item, and onBindViewHolder sets the title, the container params, an
 * icon loaded through Picasso and an optional click handler that reports view and position. A null
 * items list gives zero rows.
 */
package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ItemViewClickListener
import com.meltetra.bRendimentoAgil.model.FinancialServiceItem
import com.squareup.picasso.Picasso

class OptionsLargeAdapter(
    private val context: Context,
    private val items: List<FinancialServiceItem>?,
    private val listener: ItemViewClickListener?,
    private val layoutParams: TableRow.LayoutParams
    ) : RecyclerView.Adapter<OptionsLargeAdapter.OptionsLargeViewHolder>() {
    /**
     * Nested rather than inner, so it holds no reference to the adapter; it only caches the three
     * views.
     */
    class OptionsLargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.llContainer)
        var icon: ImageView = itemView.findViewById(R.id.imgIconOptions)
        var label: TextView = itemView.findViewById(R.id.txtOption)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: OptionsLargeViewHolder, position: Int) {
        val item = items?.get(position)
        item?.let { _item ->
            holder.label.text = _item.title
            // The same layoutParams instance is assigned to the container of every row.
            holder.container.layoutParams = layoutParams

            // Non-positive ids fall back to icon_undefined, while the placeholder and the error
            // image use icon_tiles_undefined.
            val imageResId = if (item.imageResId <= 0) R.drawable.icon_undefined else item.imageResId
            Picasso.get()
                .load(imageResId)
                .placeholder(R.drawable.icon_tiles_undefined)
                .error(R.drawable.icon_tiles_undefined)
                .into(holder.icon)

            // A null listener leaves the row without a click handler; otherwise a tap reports the
            // position captured at bind time.
            listener?.let { listener ->
                holder.itemView.filterTouchesWhenObscured = true
                holder.itemView.setOnClickListener {
                    listener.onItemClick(holder.itemView, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsLargeViewHolder {
        return OptionsLargeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_options_large_item, parent, false)
        )
    }
}
