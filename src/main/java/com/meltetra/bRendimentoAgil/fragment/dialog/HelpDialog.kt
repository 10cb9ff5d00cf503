/*
 * Shows a help dialog whose single attendance row opens AttendanceActivity and then dismisses the
 * dialog. Callers use show, which removes any earlier help dialog in the same transaction before
 * adding a new one.
 */
package com.meltetra.bRendimentoAgil.fragment.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.attendance.AttendanceActivity

class HelpDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.help_dialog, null)
        val llAttendance:  LinearLayout = dialogView.findViewById(R.id.llAttendance)
        // Touches are dropped while another window covers this row.
        llAttendance.filterTouchesWhenObscured = true
        llAttendance.setOnClickListener { view: View -> onAttendanceClick() }
        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
    }

    private fun onAttendanceClick() {
        startActivity(Intent(requireContext(), AttendanceActivity::class.java))
        dialog?.dismiss()
    }

    companion object {
        private const val DIALOG_TAG = "help_dialog"

        fun show(manager: FragmentManager) {
            val ft: FragmentTransaction = manager.beginTransaction()
            // Removing an earlier instance with the same tag keeps only one help dialog on screen.
            manager.findFragmentByTag(DIALOG_TAG)?.let {
                ft.remove(it)
            }
            // The back stack entry lets Back undo the whole transaction, including the removal.
            ft.addToBackStack(null)
            HelpDialog().show(ft, DIALOG_TAG)
        }
    }
}
