/*
 * Lets the user install or remove the token from one settings screen that switches between two
 * states. onCreate picks the starting state from TokenStatus. showInstallView and
 * showUninstallView then swap the text, icon and click listener of the same llRemoveToken row.
 * Installing starts InstallTokenActivity for a result and moves to the uninstall state only on
 * RESULT_OK. Removing runs TokenStatusTask and, on success, clears both installed flags and goes
 * back to the install state.
 */
package com.meltetra.bRendimentoAgil.feature.token.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.token.TokenActivity
import com.meltetra.bRendimentoAgil.databinding.SettingsTokenBinding
import com.meltetra.bRendimentoAgil.feature.FeatureActivity
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.token.install.InstallTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.task.TokenRequest
import com.meltetra.bRendimentoAgil.feature.token.task.TokenResult
import com.meltetra.bRendimentoAgil.feature.token.task.TokenStatusTask
import com.meltetra.bRendimentoAgil.util.TokenStatus

class SettingsTokenActivity : FeatureActivity() {
    /**
     * Set in onCreate before any show method runs, and every view method reads it, so none of them
     * may be called before onCreate.
     */
    lateinit var binding: SettingsTokenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsTokenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        // This listener is set only once, here; the two show methods just hide or show this row
        // and never replace its listener.
        binding.llShowToken.setOnClickListener(::onOpenTokenClick)

        if (TokenStatus.isTokenInstalled()) {
            showUninstallView()
        } else {
            showInstallView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed install leaves the install view as it was, because only this exact
        // request code with RESULT_OK switches the screen.
        if (requestCode == REQUEST_INSTALL_TOKEN && resultCode == Activity.RESULT_OK) {
            showUninstallView()
        }
    }

    private fun showInstallView() {
        binding.tvMessageInstalledToken.visibility = View.GONE
        binding.llShowToken.visibility = View.GONE

        binding.tvMessageRemove.text = getString(R.string.label_install_token)
        // Setting the listener replaces the earlier one, so a tap runs only the install action;
        // showUninstallView swaps it back the same way.
        binding.llRemoveToken.setOnClickListener(createInstallClickListener())
        binding.ivTest2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_install_token))
    }

    private fun createInstallClickListener(): View.OnClickListener {
        return View.OnClickListener(::onInstallClick)
    }

    private fun onInstallClick(view: View) {
        startActivityForResult(
            Intent(contextBase, InstallTokenActivity::class.java),
            REQUEST_INSTALL_TOKEN
        )
    }

    private fun showUninstallView() {
        binding.tvMessageInstalledToken.visibility = View.VISIBLE
        // When the token is on another device, only the message differs and the show-token row
        // stays hidden; otherwise the row is shown so onOpenTokenClick can be reached.
        if (TokenStatus.isTokenInstalledOnAnotherDevice()) {
            binding.tvMessageInstalledToken.text = getString(R.string.label_you_have_another_token)
            binding.llShowToken.visibility = View.GONE
        } else {
            binding.tvMessageInstalledToken.text = getString(R.string.label_you_have_token)
            binding.llShowToken.visibility = View.VISIBLE
        }

        binding.tvMessageRemove.setText(R.string.label_unistall_token)
        binding.llRemoveToken.setOnClickListener(createUninstallClickListener())
        binding.ivTest2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_remove_token))
    }

    private fun createUninstallClickListener(): View.OnClickListener {
        return View.OnClickListener(::onUninstallClick)
    }

    private fun onUninstallClick(view: View) {
        uninstallToken()
    }

    private fun uninstallToken() {
        // CreditCard's fields carry three stored preferences into TokenRequest: proxy goes in
        // cardHolder, token in cardNumber and documento in expiryMonth.
        val creditCard = CreditCard()

        creditCard.cardHolder = getPreference("proxy")
        creditCard.cardNumber = getPreference("token")
        creditCard.expiryMonth = getPreference("documento")

        // The loading indicator stays up until one of the two callback branches dismisses it, on
        // success or on error.
        showLoading()
        TokenStatusTask()
            .setRequest(TokenRequest(creditCard))
            .setCallback(object : FeatureCallback<TokenResult?> {
                override fun onSuccess(result: TokenResult?) {
                    dismissLoading()

                    // A null result counts as a failure, the same as isSuccess being false; the
                    // flags stay set and the screen remains in the uninstall state.
                    if (null != result && result.isSuccess) {
                        this@SettingsTokenActivity.showAlertDialog(
                            null,
                            getString(R.string.msg_token_removed)
                        )
                        // Only this branch resets the state; the flag changes and the view swap
                        // are posted together to the UI thread, so the screen changes only after
                        // the flags are cleared.
                        runOnUiThread {
                            clearTokenFlags(this@SettingsTokenActivity)
                        }
                    } else {
                        this@SettingsTokenActivity.showAlertDialog(
                            null,
                            getString(R.string.msg_no_token_removed)
                        )
                    }
                }

                override fun onError(error: Throwable?) {
                    dismissLoading()
                    showError(error)
                }
            }).execute()
    }

    /**
     * Both flags are cleared before the redraw, so the install view is shown only after the stored
     * state no longer marks a token as installed.
     */
    private fun clearTokenFlags(activity: SettingsTokenActivity) {
        TokenPreferenceKey.TOKEN_INSTALLED.setFlag(false)
        TokenPreferenceKey.TOKEN_INSTALLED_ANOTHER_DEVICE.setFlag(false)
        activity.showInstallView()
    }

    private fun onOpenTokenClick(view: View) {
        startActivity(Intent(contextBase, TokenActivity::class.java))
    }

    companion object {
        /**
         * The request code that onActivityResult matches to recognise the result from
         * InstallTokenActivity.
         */
        private const val REQUEST_INSTALL_TOKEN = 0x01
    }
}
