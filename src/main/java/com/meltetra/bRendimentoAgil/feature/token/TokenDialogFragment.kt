/*
 * Shows a token dialog inflated from dialog_token, with a text field, a confirm button, a remove
 * link and a close icon. Confirm passes the typed text to the RemoveTokenListener and closes.
 * Remove runs TokenStatusTask using values read from the host's preferences; on success it clears
 * the installed-token flag and opens InstallTokenActivity. The host activity must be a
 * BaseActivity, because every host access casts to it.
 */
package com.meltetra.bRendimentoAgil.feature.token

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.token.install.InstallTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult
import com.meltetra.bRendimentoAgil.feature.token.task.TokenStatusTask
import kotlin.jvm.JvmStatic

/**
 * Token dialog fragment
 */
class TokenDialogFragment: DialogFragment() {

    /**
     * When null, confirm clicks do nothing and the dialog stays open.
     */
    private var listener: RemoveTokenListener? = null

    fun setListener(listener: RemoveTokenListener?) {
        this.listener = listener
    }

    /**
     * A host that is not a BaseActivity throws ClassCastException; a detached fragment yields
     * null.
     */
    private fun getHostActivity(): BaseActivity? {
        return getActivity() as BaseActivity?
    }

    /**
     * Must only run while attached, because the host is dereferenced with !!.
     */
    private fun getPref(key: String): String? {
        val host= getHostActivity()
        return host!!.getPreference(key)
    }

    private fun bindViews(v: View) {
        val tvRemove = v.findViewById<TextView>(R.id.tv_remove_token)
        val etToken = v.findViewById<EditText>(R.id.et_token)
        val closeIv = v.findViewById<View>(R.id.iv_close)
        val confirmBtn = v.findViewById<Button>(R.id.btn_pay)

        // ORs in the underline flag so any paint flags already set are kept.
        tvRemove.paintFlags = tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Touches are dropped while another window covers the view; the close icon and confirm
        // button below get the same setting.
        tvRemove.filterTouchesWhenObscured = true
        tvRemove.setOnClickListener { v2: View -> onRemoveClicked(this, v2) }

        closeIv.filterTouchesWhenObscured = true
        closeIv.setOnClickListener { v2: View -> onCloseClicked(this, v2) }

        // The label comes from the text given to newInstance.
        confirmBtn.text = arguments?.getString(ARG_TEXT)
        confirmBtn.filterTouchesWhenObscured = true
        confirmBtn.setOnClickListener { v2: View -> onConfirmClicked(this, etToken, v2) }
    }

    /**
     * Does nothing when detached; otherwise shows the throwable's message in an alert.
     */
    private fun showError(e: Throwable?) {
        val host= getHostActivity()
        if (host != null) {
            host.showAlertDialog(
                getString(R.string.alert),
                e!!.message
            )
        }
    }

    /**
     * Fills a CreditCard with stored preferences (proxy as cardHolder, token as cardNumber,
     * documento as expiryMonth) and sends it in a TokenRequest.
     */
    private fun requestRemoval() {
        val card = CreditCard()
        card.cardHolder = getPref("proxy")
        card.cardNumber = getPref("token")
        card.expiryMonth = getPref("documento")
        val host= getHostActivity()
        // This wait message is dismissed in both callbacks below.
        host!!.showMessage(getString(R.string.alert), getString(R.string.wait))
        TokenStatusTask()
            .setRequest(TokenRequest(card))
            .setCallback(object : FeatureCallback<TokenResult?> {
                override fun onSuccess(p: TokenResult?) {
                    val host= getHostActivity()
                    host!!.dismissLoading()
                    dismiss()
                    // A null result or one whose isSuccess is false shows msg_no_token_removed
                    // instead of reinstalling.
                    if (p != null && p.isSuccess) {
                        // Clears the stored installed flag before the install screen is launched.
                        TokenPreferenceKey.TOKEN_INSTALLED.remove()
                        val intent = Intent(context, InstallTokenActivity::class.java)
                        startActivity(intent)
                    } else {
                        val host1= getHostActivity()
                        if (host1 != null) {
                            host1.showAlertDialog(
                                null,
                                getString(R.string.msg_no_token_removed)
                            )
                        }
                    }
                }

                override fun onError(e: Throwable?) {
                    val host= getHostActivity()
                    // Uses a safe call, so the error path tolerates a detached fragment for the
                    // dismiss step.
                    host?.dismissLoading()
                    showError(e)
                }
            })
            .execute()
    }

    fun show(manager: FragmentManager) {
        // Uses the class's simple name as the fragment tag.
        super.show(manager, TokenDialogFragment::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no context, the builder is null and the create call below throws.
        val builder = if (context == null) null else AlertDialog.Builder(
            (context) as Context
        )
        val inflater = activity?.layoutInflater
        // Inflated with a null root; the views are bound only when inflation produced a view.
        val v = inflater?.inflate(R.layout.dialog_token, null)
        if (v != null) this.bindViews(v)
        builder?.setView(v)
        return builder!!.create()
    }

    companion object TokenDialogCompanion{
        private const val ARG_TEXT = "key_text"

        @JvmStatic
        fun newInstance (text:String?): TokenDialogFragment {
            val localBundle = Bundle()
            localBundle.putString(ARG_TEXT, text)
            val localTokenDialogFragment = TokenDialogFragment()
            localTokenDialogFragment.setArguments(localBundle)
            return localTokenDialogFragment
        }
        private fun onRemoveClicked(f: TokenDialogFragment, view: View) {
            f.requestRemoval()
        }
        private fun onCloseClicked(f: TokenDialogFragment, view: View) {
            f.dismiss()
        }
        private fun onConfirmClicked(f: TokenDialogFragment, etToken: EditText, view: View) {
            if (f.listener!=null){
                // Empty input sets an error on the field and keeps the dialog open; non-empty
                // input reaches the listener and then dismisses.
                if (etToken.text.toString().isEmpty()) {
                    etToken.error = f.getString(R.string.label_token_required)
                    return
                }
                f.listener!!.onTokenEntered(etToken.text.toString())
                f.dismiss()
            }
        }
    }

    /**
     * Called only with non-empty text from the confirm path.
     */
    interface RemoveTokenListener {
        fun onTokenEntered(s: String?)
    }
}
