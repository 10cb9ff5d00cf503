/*
 * Shows MenuOption entries as tiles with an icon and a title, and reports taps by view and
 * position through ItemViewClickListener. When the tile at position 1 is bound, its icon may be
 * replaced by a badged version of the same drawable, depending on the token state read from
 * TokenStatus at that moment. Other tiles, and position 1 when that condition fails, load their
 * icon through Picasso with a fallback drawable. Token state is read only inside onBindViewHolder,
 * so a change in it shows only after the row is bound again.
 */
package com.meltetra.bRendimentoAgil.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ItemViewClickListener
import com.meltetra.bRendimentoAgil.model.MenuOption
import com.meltetra.bRendimentoAgil.util.TokenStatus
import com.squareup.picasso.Picasso

class OptionsAdapter(
    private val context: Context,
    private val cards: List<MenuOption>,
    private val listener: ItemViewClickListener?
) : RecyclerView.Adapter<OptionsAdapter.OptionsViewHolder>() {

    inner class OptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.imgIconOptions)
        var label: TextView = itemView.findViewById(R.id.txtOption)
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        val item = cards[position]

        holder.label.text = item.title

        // The second option gets a badge while a token is required but not yet installed
        if (position == 1 && TokenStatus.isTokenRequired() && !TokenStatus.isTokenInstalled()) {
            // Builds a badged drawable from the option's own image resource, with a light red
            // badge at the top right and white text.
            val badge = DrawableBadge.Builder(context).drawableResId(item.imageResId).badgeColor(R.color.light_red)
                .badgeSize(R.dimen.default_badge_size)
                .badgePosition(BadgePosition.TOP_RIGHT).textColor(R.color.white).build()
            // Passes a count of 1 to get to obtain the drawable that is placed into the icon view.
            val drawable = badge.get(1)
            holder.icon.setImageDrawable(drawable)
        } else {
            // A non-positive resource id, e.g. 0 for an option without an image, is swapped for
            // icon_tiles_undefined before loading.
            val imageResId =
                if (item.imageResId <= 0) R.drawable.icon_tiles_undefined else item.imageResId
            Picasso.get()
                .load(imageResId)
                .placeholder(R.drawable.icon_tiles_undefined)
                .error(R.drawable.icon_tiles_undefined)
                .into(holder.icon)
        }

        // The handler is attached only when a listener exists; the click reports the position
        // captured at bind time.
        listener?.let { listener ->
            holder.itemView.filterTouchesWhenObscured = true
            holder.itemView.setOnClickListener {
                listener.onItemClick(holder.itemView, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        return OptionsViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_options_item, parent, false)
        )
    }
}
