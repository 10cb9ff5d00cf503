/*
 * Builds the list of financial service entries from Merchant objects. Each entry gets a title,
 * target activity name and image from three parallel resource arrays, all read at the same index.
 * getItemsFinancialServices loads the arrays and recycles the image array afterwards, and
 * loadedItems does the lookup and filtering for each merchant.
 */
package com.meltetra.bRendimentoAgil.model

import android.content.Context
import android.content.res.TypedArray
import android.util.Log
import br.com.solvezo.sdkandroid.model.Merchant
import com.meltetra.bRendimentoAgil.R

class FinancialServiceItem {

    var title: String? = null
    var activity: String? = null
    var imageResId: Int = 0

    /**
     * Returns null when context is null, because there is then no title array; otherwise returns a
     * new list, possibly empty, built by loadedItems.
     */
    fun getItemsFinancialServices(context: Context?, itemServiceList: List<Merchant>): MutableList<FinancialServiceItem>? {
        val imageArray: TypedArray?
        val labelArray: Array<String>?
        val activityArray: Array<String>?

        if (context != null) {
            imageArray = context.resources.obtainTypedArray(R.array.item_financial_services_images)
            labelArray = context.resources.getStringArray(R.array.item_financial_services_titles)
            activityArray = context.resources.getStringArray(R.array.item_financial_services_activitys)
        } else {
            activityArray = null
            imageArray = null
            labelArray = null
        }

        if (labelArray == null) {
            return null
        }

        val loadedItems = loadedItems(itemServiceList, labelArray, imageArray, activityArray)
        imageArray?.recycle()

        return loadedItems
    }

    private fun loadedItems(itemServiceList: List<Merchant>, labelArray: Array<String>, imageArray: TypedArray?, activityArray: Array<String>?): MutableList<FinancialServiceItem> {
        val items = ArrayList<FinancialServiceItem>()
        itemServiceList.forEach {
            val item = FinancialServiceItem()
            // The service id is a 1-based position in the resource arrays
            val nameId = it.name?.toInt()?.minus(1)

            // For example, a name of "3" reads index 2 of each array, while "0" gives -1, which
            // throws, is logged and leaves the item without an activity.
            if (nameId != null) {
                try {
                    item.title = labelArray[nameId]
                    item.activity = activityArray?.get(nameId)
                    item.imageResId = imageArray?.getResourceId(nameId, -1) ?: 0
                } catch (exception: IndexOutOfBoundsException) {
                    Log.e("getItemsFinancialServic", exception.message!!)
                }
            }

            // Only merchants whose state converts to true and whose activity lookup succeeded are
            // kept, so a bad index is dropped without any other sign.
            if (it.state.toBoolean() && item.activity != null)
                items.add(item)
        }
        return items
    }
}
