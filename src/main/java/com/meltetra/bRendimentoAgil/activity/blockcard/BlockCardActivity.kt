/*
 * Screen that either blocks or unblocks the card, with the mode chosen once in onCreate from
 * isStatusSuccess(). A click validates the fields, shows a wait message and calls the
 * AuthViewModel. Its failure and success LiveData feed onFailure and onMessage, and onMessage
 * passes this activity as the CompleteListener to the alert. onComplete then returns RESULT_OK and
 * the mode to the caller.
 */
package com.meltetra.bRendimentoAgil.activity.blockcard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityBlockCardBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.AuthViewModel
import com.squareup.picasso.Picasso

class BlockCardActivity : BaseActivity(), MessageView, CompleteListener {

    private lateinit var binding: ActivityBlockCardBinding

    /**
     * Created on first use. The custom factory supplies an AuthViewModel, and ViewModelProvider
     * keeps the same instance for this activity across configuration changes.
     */
    private val viewModel: AuthViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(AuthViewModel::class.java)
    }

    /**
     * True for the unblock flow and false for block. It is set only in onCreate, and updateViews,
     * the click handler, isInputValid and onComplete read it.
     */
    private var isUnblock: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        initViews()

        isUnblock = isStatusSuccess()
        updateViews()

        observeViewModel()
    }

    private fun updateViews() {
        setTitle(
            if (isUnblock) {
                R.string.unblock_card_title
            } else {
                R.string.block_card_title
            }
        )
        binding.llContPassword.visibility = if (isUnblock) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.edtReasonBlockCard.setHint(
            if (isUnblock) {
                R.string.hint_unblock
            } else {
                R.string.hint_block
            }
        )
        binding.btnBlockCard.setText(
            if (isUnblock) {
                R.string.unblock
            } else {
                R.string.block
            }
        )
        binding.btnBlockCard.setBackgroundResource(
            if (isUnblock) {
                R.drawable.button_unblock
            } else {
                R.drawable.button_block
            }
        )

        // Picasso loads the local drawable into the status icon. It shows the undefined icon while
        // loading and if loading fails.
        Picasso.get()
            .load(
                if (isUnblock) {
                    R.drawable.icon_unblock_card_detail
                } else {
                    R.drawable.icon_block_card_detail
                }
            )
            .placeholder(R.drawable.icon_detail_undefined)
            .error(R.drawable.icon_detail_undefined)
            .into(binding.imgIconStatusCode)
    }

    private fun initViews() {
        binding.btnBlockCard.setOnClickListener {
            // Without a network no request is made: only a snackbar is shown, and the fields are
            // not validated.
            if (DeviceUtil.isNetworkConnected(contextBase)) {
                if (isInputValid()) {
                    // The loading dialog stays up until onFailure or onMessage dismisses it.
                    showMessage(null, getString(R.string.wait))
                    if (!isUnblock) {
                        viewModel.authenticate(binding.edtReasonBlockCard.text.toString())
                    } else {
                        viewModel.authenticateWithPassword(
                            binding.edtReasonBlockCard.text.toString(),
                            binding.edtCurrentCardPassword.text.toString()
                        )
                    }
                }
            } else {
                showSnackbar(binding.rootLayoutBlockCard, getString(R.string.error_conn))
            }
        }
        // Touches that arrive while another window covers the button are discarded, so the request
        // needs an unobscured tap.
        binding.btnBlockCard.filterTouchesWhenObscured = true

        binding.txtCardNumber.setText(getPreference("proxy"))
        // Unless the stored contraSenha value reads as true (the case-insensitive text "true"),
        // the password label switches to the current card password text.
        if (!SharedPrefsHelper.getString(this, "contraSenha").toBoolean()) {
            binding.txtPassword.setText(R.string.current_card_password)
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to this activity's lifecycle, so messages arrive only while it
        // is started and stop when it is destroyed.
        viewModel.failureMessage.observe(this, ::onFailure)
        viewModel.successMessage.observe(this, ::onMessage)
    }

    override fun onFailure(errorMessage: String?) {
        dismissLoading()
        showSnackbar(binding.rootLayoutBlockCard, errorMessage)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        showAlertDialog(null, message, this)
    }

    /**
     * In unblock mode the password is checked first and && short-circuits. An empty password
     * returns false without validating or flagging the reason field.
     */
    fun isInputValid(): Boolean {
        if (isUnblock) {
            return FieldValidator.validateRequired(
                binding.edtCurrentCardPassword,
                getString(R.string.password_block_card_error)
            ) && FieldValidator.validateRequired(
                binding.edtReasonBlockCard,
                getString(R.string.block_card_error)
            )
        }
        return FieldValidator.validateRequired(
            binding.edtReasonBlockCard,
            getString(R.string.block_card_error)
        )
    }

    /**
     * Sends the extra data = !isUnblock, which is true after a block and false after an unblock,
     * then closes.
     */
    override fun onComplete() {
        val intent = Intent()
        intent.putExtra("data", !isUnblock)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Up finishes the activity and still passes the item to super, returning super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
