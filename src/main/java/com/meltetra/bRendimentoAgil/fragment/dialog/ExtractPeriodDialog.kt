/*
 * Lets the user pick a start date and an end date, then passes them to the host activity's
 * SelectionListener as yyyy-MM-dd strings. The companion functions remove any dialog already
 * registered under the same tag. They can also store a maximum span in static fields that every
 * instance reads. A confirm click runs onConfirmClicked, which calls confirmPeriod to parse both
 * pickers and check them in isPeriodValid. That check also records withinLimit and startBeforeEnd,
 * which onConfirmClicked then reads to choose the error toast. The dialog closes only after the
 * listener has received the period.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.contract.SelectionListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ExtractPeriodDialog : DialogFragment() {
    companion object {
        private const val TAG = "period_dialog"

        /**
         * Shared by all instances, and show() resets neither this nor limitDays, so a dialog
         * opened through show() keeps whatever showWithLimit last stored.
         */
        var limitEnabled = false

        var limitDays = 0

        @JvmStatic
        fun show(fm: FragmentManager) {
            val ft: FragmentTransaction = fm.beginTransaction()
            val prev = fm.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            // Create and show the dialog.
            val newFragment = ExtractPeriodDialog()
            newFragment.show(ft, TAG)
        }

        @JvmStatic
        fun showWithLimit(fm: FragmentManager, enabled: Boolean, days: Int = 31) {
            limitEnabled = enabled
            limitDays = days

            val ft: FragmentTransaction = fm.beginTransaction()
            val prev = fm.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)

            // Create and show the dialog.
            val newFragment = ExtractPeriodDialog()
            newFragment.show(ft, TAG)
        }
    }

    private var listener: SelectionListener? = null
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd", Locale("pt", "BR"))
    private var startBeforeEnd = true
    private var withinLimit = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.select_extract_period_dialog, null)
        // The host activity must implement SelectionListener, since the cast throws for any other
        // activity type and gives null only when there is no activity.
        listener = activity as SelectionListener?

        val startDatePicker: DatePicker = view.findViewById(R.id.datePickerFrom)
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        // The start date can go no later than yesterday, while the end date can reach the current
        // moment.
        startDatePicker.maxDate = yesterday.time.time

        val endDatePicker: DatePicker = view.findViewById(R.id.datePickerTo)
        endDatePicker.maxDate = Date().time

        val btnClose: Button = view.findViewById(R.id.btnConfirmPeriod)
        btnClose.setFilterTouchesWhenObscured(true)
        btnClose.setOnClickListener { v ->
            onConfirmClicked(startDatePicker, endDatePicker, v)
        }

        return AlertDialog.Builder(activity)
            .setView(view)
            .create()
    }

    private fun onConfirmClicked(fromDate: DatePicker, toDate: DatePicker, v: View) {
        if (confirmPeriod(fromDate, toDate)) {
            dialog?.dismiss()
        } else {
            var errorMessage = getString(R.string.date_selected_error)

            // withinLimit changes only when both dates parse, so after a parse failure it keeps
            // its previous value, which starts as true.
            if (limitEnabled && !withinLimit) {
                errorMessage = getString(R.string.max_number_of_days, limitDays)
            }

            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    private fun confirmPeriod(startDateView: DatePicker, endDateView: DatePicker): Boolean {
        val period = arrayOf("", "")
        try {
            val startDate = parseDate(startDateView)
            val endDate = parseDate(endDateView)

            if (startDate == null || endDate == null) return false

            if (isPeriodValid(startDate, endDate)) {
                period[0] = formatDate(startDate)
                period[1] = formatDate(endDate)
                // A valid period with no listener still returns false, so the dialog stays open
                // and shows the error toast.
                if (listener != null) {
                    listener!!.onSelected(period)
                    return true
                }
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false
    }

    @Throws(ParseException::class)
    private fun parseDate(datePickerView: DatePicker): Date? {
        // DatePicker months are 0-based, hence the +1. Month and day are not zero-padded, which
        // SimpleDateFormat still parses, giving midnight in the default time zone.
        val strDate: String = "${datePickerView.year}-" +
                "${datePickerView.month + 1}-${datePickerView.dayOfMonth}"
        return dateFormat.parse(strDate)
    }

    private fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }

    private fun isPeriodValid(startDate: Date, endDate: Date): Boolean {
        val dateDiff = endDate.time - startDate.time
        // 86,400,000 ms per day fits in an Int, and the Long division truncates. For example,
        // 2,678,400,000 ms gives 31 days, while a span one hour shorter, as across a
        // daylight-saving change, gives 30.
        val diffInDays = dateDiff / (1000 * 60 * 60 * 24)

        withinLimit = diffInDays <= limitDays
        // before() is strict, so a start date equal to the end date fails.
        startBeforeEnd = startDate.before(endDate);

        // With the limit off, only the order matters. With the default limit of 31, a 31-day span
        // passes and a 32-day span fails.
        return if (limitEnabled) withinLimit && startBeforeEnd else startBeforeEnd
    }
}
