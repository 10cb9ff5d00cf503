/*
 * Shows alert, confirm, progress and snackbar messages on behalf of the app's screens. Alerts and
 * confirms go through one private builder that wires the OK button to a CompleteListener and the
 * optional Cancel button to a RefreshListener. The progress functions share one dialog held in a
 * field across calls: showProgress or ensureProgressDialog create it, and dismissProgressDialog
 * closes it and clears the field so the next call builds a new one for the calling screen.
 */
package com.meltetra.bRendimentoAgil.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.RefreshListener
import com.meltetra.bRendimentoAgil.widget.MessageProgressDialog

object DialogUtil {
    private const val TAG = "InflateCustomViewUtil"
    /**
     * The one progress dialog shared by all callers; null until a progress call creates it and
     * again after dismissProgressDialog.
     */
    private var progressDialog: ProgressDialog? = null

    private fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonTitle: String,
        completeListener: CompleteListener?,
        negativeButtonTitle: String?,
        refreshListener: RefreshListener?
    ) {
        // Any failure while building or showing is logged and swallowed, so the caller gets
        // neither a dialog nor a listener callback.
        try {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonTitle) { dialog, which ->
                    onPositiveClick(
                        completeListener,
                        dialog,
                        which
                    )
                }
            // With a null title the dialog has only the OK button, which is how showAlert gets a
            // single-button dialog.
            if (negativeButtonTitle != null) {
                builder.setNegativeButton(negativeButtonTitle) { dialog, which ->
                    onNegativeClick(
                        refreshListener,
                        dialog,
                        which
                    )
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (exception: Exception) {
            Log.e(TAG, exception.message, exception)
        }
    }

    private fun onPositiveClick(
        completeListener: CompleteListener?,
        dialog: DialogInterface,
        which: Int
    ) {
        // The dialog and button index are not used; the standard AlertDialog button closes the
        // dialog after this runs.
        completeListener?.onComplete()
    }

    private fun onNegativeClick(
        completeListener: RefreshListener?,
        dialog: DialogInterface,
        which: Int
    ) {
        completeListener?.onRefresh()
    }

    fun showAlert(
        context: Context,
        title: String,
        message: String?,
        listener: CompleteListener?
    ) {
        // A null message, such as an exception without one, is shown as an empty body.
        val validMessage: String = message ?: ""
        val positiveButtonTitle = context.getString(R.string.ok)
        showDialog(context, title, validMessage, positiveButtonTitle, listener, null, null)
    }

    fun showConfirm(
        context: Context,
        title: String,
        message: String,
        completeListener: CompleteListener?,
        refreshListener: RefreshListener?
    ) {
        val positiveButtonTitle = context.getString(R.string.ok)
        val negativeButtonTitle = context.getString(R.string.label_cancel)
        // OK leads to completeListener.onComplete and Cancel leads to refreshListener.onRefresh;
        // either listener may be null, in which case that button only closes the dialog.
        showDialog(
            context,
            title,
            message,
            positiveButtonTitle,
            completeListener,
            negativeButtonTitle,
            refreshListener
        )
    }

    private fun showProgressDialogOnUi() {
        // Reads the field when the posted runnable runs, so a dismiss that happens first leaves
        // nothing to show.
        progressDialog?.show()
    }

    private fun reshowProgressDialog() {
        progressDialog?.show()
    }

    /**
     * Cleared also when it is not showing, so a created but never shown dialog is not reused by the
     * next screen.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
    }

    fun showProgress(
        context: Context,
        title: String?,
        message: String?
    ) {
        // An existing dialog is reused as it is, so the title and message of a later call are
        // ignored until it is dismissed.
        if (progressDialog == null) progressDialog =
            MessageProgressDialog.create(context, title, message)

        // The context must be a BaseActivity when the dialog is not showing, because the cast runs
        // only then; a finishing activity gets no dialog.
        if (progressDialog?.isShowing == false && !(context as BaseActivity).isFinishing)
            context.runOnUiThread {
                showProgressDialogOnUi()
            }
    }

    fun ensureProgressDialog(
        context: Context,
        title: String?,
        message: String?
    ) {
        // Unlike showProgress, a first call only creates the dialog without showing it; a second
        // call while it is hidden shows it.
        progressDialog =
            if (progressDialog == null) {
                MessageProgressDialog.create(context, title, message)
            } else {
                if (progressDialog?.isShowing == false && !(context as BaseActivity).isFinishing)
                    context.runOnUiThread {
                        reshowProgressDialog()
                    }
                progressDialog
            }
    }

    fun showSnackbar(
        context: Context,
        view: View,
        msg: String?
    ) {
        // A null message becomes an empty snackbar, shown for the long duration with an OK action
        // that only closes it.
        val message = msg ?: ""
        //Show snack bar
        Snackbar.make(view, message, BaseTransientBottomBar.LENGTH_LONG)
            .setAction(context.resources.getString(R.string.ok)) { v: View ->
                this.onSnackbarAction(
                    v
                )
            }.show()
    }

    private fun onSnackbarAction(v: View) {
        //Do nothing
    }
}
