package com.meltetra.bRendimentoAgil.adapter.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageButton
import android.widget.TextView
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.DismissListener

class EmailListAdapter(
    emails: List<String>,
    private val listener: DismissListener
) : BaseAdapter() {

    // region Variables

    private var emails: MutableList<String>

    //endregion

    //region Initialisations

    init {
        // Works on the caller's list itself, not on a copy
        this.emails = emails as MutableList<String>
    }

    //endregion

    //region Actions

    private fun onRemoveClick(position: Int, view: View?) {
        // This also removes the address from the caller's list. The adapter is notified before the
        // listener, so the emptied list is redrawn first. onDismiss fires only when the last
        // address is removed.
        this.emails.removeAt(position)
        notifyDataSetChanged()

        if (emails.size == 0) {
            listener.onDismiss()
        }
    }

    //endregion

    //region Overridden Methods

    override fun getCount(): Int {
        return emails.size
    }

    override fun getItem(position: Int): Any {
        return emails.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A recycled convertView is reused; otherwise the row is inflated.
     * The click handler keeps this bind's position, and notifyDataSetChanged rebinds the rows so
     * it stays current.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = emails.get(position)
        val view: View = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.lv_send_receipt_item, parent, false)

        val txtEmail = view.findViewById<TextView>(R.id.txtEmail)
        val btnRemove = view.findViewById<ImageButton>(R.id.btnRemove)

        txtEmail.text = item
        btnRemove.filterTouchesWhenObscured = true

        btnRemove.setOnClickListener {
            this.onRemoveClick(position, it)
        }

        return view
    }

    //endregion
}
