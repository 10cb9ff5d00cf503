/*
 * Reads the periods string array into a new list in resource order; a null context yields an empty
 * list.
 */
package com.meltetra.bRendimentoAgil.model

import android.content.Context
import com.meltetra.bRendimentoAgil.R
import kotlin.jvm.JvmStatic

class Period {
    private var value: String? = null

    companion object PeriodFactory {
        @JvmStatic
        fun loadPeriods(context: Context?) : MutableList<String> {
            val labelArray: Array<String>? = if (context != null) {
                context.resources.getStringArray(R.array.periods)
            } else {
                null
            }

            val periods = arrayListOf<String>()
            labelArray?.forEach {
                // Each Period only holds the value for a moment; the list receives plain strings,
                // and because array entries are non-null, none are skipped.
                val period = Period()
                period.value = it
                if (period.value != null) {
                    periods.add(period.value!!)
                }
            }
            return periods
        }
    }
}
