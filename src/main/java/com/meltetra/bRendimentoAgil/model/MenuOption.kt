/*
 * Builds the menu option list from three parallel resource arrays of titles, activity names and
 * images, read at the same index. getOptions leaves out some titles based on its arguments and
 * recycles the image array once the loop ends.
 */
package com.meltetra.bRendimentoAgil.model

import android.content.Context
import android.content.res.TypedArray
import com.meltetra.bRendimentoAgil.R

class MenuOption {

    var title: String? = null
    var activity: String? = null
    var imageResId: Int = 0

    companion object OptionFactory {
        /**
         * Returns an empty list when context is null. Any title equal to statusCode is skipped,
         * and when showPayment or showCardData is false, titles containing the matching localized
         * string are skipped too.
         */
        fun getOptions(context: Context?, statusCode: String, showPayment: Boolean, showCardData: Boolean): MutableList<MenuOption> {
            val imageArray: TypedArray?
            val labelArray: Array<String>?
            val activityArray: Array<String>?

            if (context != null) {
                imageArray = context.resources.obtainTypedArray(R.array.item_options_images)
                labelArray = context.resources.getStringArray(R.array.item_options_titles)
                activityArray = context.resources.getStringArray(R.array.item_options_activitys)
            } else {
                imageArray = null
                labelArray = null
                activityArray = null
            }

            val options : MutableList<MenuOption> = arrayListOf()
            if (labelArray == null) return options

            labelArray.indices.forEach {
                val option: MenuOption?

                if (statusCode == labelArray[it]) return@forEach

                // Payment and card data options are only listed when enabled
                if (!showPayment && context != null
                    && labelArray[it].contains(context.getString(R.string.item_options_title_payment))) return@forEach
                if (!showCardData && context != null
                    && labelArray[it].contains(context.getString(R.string.item_options_show_card_data))) return@forEach

                option = MenuOption()
                option.title = labelArray[it]
                option.activity = activityArray?.get(it)
                // Falls back to -1 when there is no image array; getResourceId also returns -1 for
                // an index that has no resource.
                option.imageResId = imageArray?.getResourceId(it, -1) ?: -1
                options.add(option)
            }

            imageArray?.recycle()

            return options
        }
    }
}
