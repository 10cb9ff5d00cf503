/*
 * Serves as the password menu. It opens the electronic password, card password and token settings
 * screens, and it handles the send-password flow. Sending first looks up the card by the "proxy"
 * preference through CardViewModel; the contact result opens SendPasswordDialog, and the two flags
 * arriving in onToggle go to recoverPassword. Each of CardViewModel's four LiveData streams leads
 * to the dialog, to an alert with this activity as listener, or to a plain alert for errors, and
 * each of these dismisses the loading overlay. Row visibility is fixed from preferences in
 * onCreate, while the token icon is refreshed in every onResume.
 */
package com.meltetra.bRendimentoAgil.activity.password

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.contract.ToggleListener
import br.com.solvezo.sdkandroid.model.ContactInfo
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.PasswordsBinding
import com.meltetra.bRendimentoAgil.feature.token.config.SettingsTokenActivity
import com.meltetra.bRendimentoAgil.fragment.dialog.SendPasswordDialog
import com.meltetra.bRendimentoAgil.util.TokenStatus
import com.meltetra.bRendimentoAgil.viewmodel.CardViewModel

class PasswordsActivity : BaseActivity(), MessageView, ToggleListener, CompleteListener {
    lateinit var binding: PasswordsBinding
    private val viewModel: CardViewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(CardViewModel::class.java) }

    private class ViewModelFactory(private val activity: PasswordsActivity) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a CardViewModel, so the unchecked cast holds only
         * for the class this activity requests.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CardViewModel(activity.application) as T
    }

    private fun setupClickListeners() {
        binding.eletronicPasswordLayout.setOnClickListener(::onChangePasswordClick)
        binding.cardPasswordLayout.setOnClickListener(::onCardPasswordClick)
        binding.sendPasswordLayout.setOnClickListener(::onProxyClick)
        binding.tokenLayout.setOnClickListener(::onTokenSettingsClick)
    }

    private fun onChangePasswordClick(v: View) {
        intent = Intent(this, ChangePasswordsActivity::class.java)
        startActivity(intent)
    }

    private fun onCardPasswordClick(v: View) {
        intent = Intent(this, ChangeCardPasswordsActivity::class.java)
        startActivity(intent)
    }

    private fun onProxyClick(v: View) {
        val proxy = SharedPrefsHelper.getString(contextBase, "proxy")
        showMessage(null, getString(R.string.wait))
        // The card lookup needs the stored proxy. Its result arrives later through cardResult or
        // cardError, not from this call.
        if (proxy != null) viewModel.fetchCardResult(proxy)
    }

    private fun onTokenSettingsClick(v: View) {
        intent = Intent(this, SettingsTokenActivity::class.java)
        startActivity(intent)
    }

    private fun observeViewModel() {
        viewModel.cardResult.observe(this) { contact ->
            onDialogRequested(contact)
        }
        viewModel.cardError.observe(this) { err ->
            onProxyError(err)
        }
        viewModel.messageText.observe(this) { msg ->
            onProxySuccess(msg)
        }
        viewModel.secondaryError.observe(this) { err ->
            onTokenError(err)
        }
    }

    private fun onDialogRequested(contactInfo: ContactInfo) {
        showDialog(contactInfo)
    }
    private fun onProxyError(message: String?) {
        onFailure(message)
    }
    private fun onProxySuccess(message: String?) {
        onMessage(message)
    }
    private fun onTokenError(message: String?) {
        onFailure(message)
    }

    private fun showDialog(contactInfo: ContactInfo) {
        // This activity is passed as the dialog's ToggleListener; onToggle below is the method
        // that interface requires.
        SendPasswordDialog.show(supportFragmentManager, contactInfo, this)
        // Loading is dismissed only after the dialog is shown, so the overlay covers the whole
        // lookup.
        dismissLoading()
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        // Errors get the alert title, and unlike onMessage no CompleteListener is passed, so
        // onComplete is not handed to this dialog.
        showAlertDialog(getString(R.string.alert), message)
    }

    override fun onComplete() {
        finish()
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) showAlertDialog(null, message, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        observeViewModel()
        setupClickListeners()
        // Stored as strings, and only "true" in any case counts. A missing key therefore shows the
        // send row and hides the token row.
        val sendPassword = SharedPrefsHelper.getString(this, "envioCartaSenha").toBoolean()
        binding.sendPasswordLayout.visibility = if (sendPassword) View.GONE else View.VISIBLE
        val requiresToken = java.lang.Boolean.valueOf(SharedPrefsHelper.getString(this, "exigeToken"))
        binding.tokenLayout.visibility = if (requiresToken) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Checked in onResume rather than onCreate, so returning from SettingsTokenActivity after
        // installing a token replaces the badged icon with the plain one.
        if (TokenStatus.isTokenRequired() && !TokenStatus.isTokenInstalled()) {
            val icon = DrawableBadge.Builder(this)
                .drawableResId(R.mipmap.ic_menu_token)
                .badgeColor(R.color.light_red)
                .badgeSize(R.dimen.badge_token)
                .badgePosition(BadgePosition.TOP_RIGHT)
                .textColor(R.color.white)
                .build()
            // The badge is drawn with the count 1 as a marker that a required token is not yet
            // installed.
            val badge = icon.get(1)
            binding.tokenImage.setImageDrawable(badge)
        } else {
            val icon = ContextCompat.getDrawable(this, R.mipmap.ic_menu_token)
            binding.tokenImage.setImageDrawable(icon)
        }
    }

    override fun onToggle(page: Boolean, width: Boolean) {
        val proxy = SharedPrefsHelper.getString(contextBase, "proxy")
        showMessage(null, getString(R.string.wait))
        // Both flags are sent to recoverPassword as the strings "true" or "false". Its reply comes
        // back through messageText or secondaryError.
        if (proxy != null) viewModel.recoverPassword(proxy, page.toString(), width.toString())
    }
}
