/*
 * Builds list rows for saved Address records and lets the caller remove them by position. The
 * constructor's list is used by reference, so removeItem changes the caller's own list and then
 * asks the list view to rebind. getView picks an initial, a label and a formatted phone number
 * from the address fields, gives each row a random colour and wires the remove button to
 * selectionListener and the row tap to actionListener.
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
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import java.util.Random

class FavoriteItemsAdapter (
    private val context: Context,
    private val favorites: MutableList<Address>,
    private val actionListener: ChargeItemClickListener?,
    private val selectionListener: ItemClickListener?
) : BaseAdapter() {

    //region Actions

    private fun onEditClick(position: Int, address: Address) {
        selectionListener?.onIndexedResult(position, address);
    }

    private fun onItemClick(address: Address) {
        actionListener?.onItemClick(address)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list. notifyDataSetChanged makes
     * the rows rebind, so the positions captured in the click handlers match the shorter list.
     */
    fun removeItem(position: Int) {
        favorites.removeAt(position)
        notifyDataSetChanged()
    }

    //endregion

    //region Overridden Methods

    override fun getCount(): Int {
        return favorites.size
    }

    override fun getItem(position: Int): Any {
        return favorites[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.lv_charge_phone_favorite_item,
            parent,
            false
        )

        val viewBackground = view.findViewById<View>(R.id.viewBackground)
        val colors = context.resources.getIntArray(R.array.upper_letter_name_colors)
        val random = Random()
        viewBackground.setBackgroundColor(colors[random.nextInt(colors.size)])
        val llItem = view.findViewById<LinearLayout>(R.id.llItemFavorite)
        val txtUpperLetterName = view.findViewById<TextView>(R.id.txtUpperLetterName)
        val txtFavoriteName = view.findViewById<TextView>(R.id.txtFavoriteName)
        val txtPhoneNumber = view.findViewById<TextView>(R.id.txtPhoneNumber)
        val btnRemove = view.findViewById<ImageView>(R.id.btnRemove)

        val address = favorites[position]
        // The initial is the first character of street, or "C" when street is null. An empty
        // street leaves the initial empty.
        val name = address.street?.take(1) ?: "C"

        // Unlike the other list adapters, this initial is not uppercased.
        txtUpperLetterName.text = name
        // A city equal to the string "0" gets the my_phone label. Otherwise the label is street,
        // or phone_added when street is null. For example, a city of "0" with street "Casa" still
        // shows my_phone.
        if(address.city == "0") txtFavoriteName.text = context.getString(R.string.my_phone)
        else txtFavoriteName.text = address.street ?: context.getString(R.string.phone_added)

        // A null state leaves the number empty. Otherwise FormatUtils.formatPhone formats the
        // value.
        txtPhoneNumber.text = address.state?.let { FormatUtils.formatPhone(it) }

        btnRemove.filterTouchesWhenObscured = true
        // The remove tap only reports the position and address to selectionListener. The caller
        // must call removeItem itself for the row to disappear.
        btnRemove.setOnClickListener {
            onEditClick(position, address)
        }

        llItem.filterTouchesWhenObscured = true
        llItem.setOnClickListener {
            onItemClick(address)
        }

        return view
    }

    /**
     * The id is the position, so ids are not stable after removeItem.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //endregion
}
