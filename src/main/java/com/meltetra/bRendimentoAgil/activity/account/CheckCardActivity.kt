/*
 * Screen that takes a card or account number and a masked document, checks connectivity and that
 * both fields are filled, shows a progress dialog and asks CheckCardViewModel to validate them.
 * Results come back through LiveData: cardResult is stored, and registrationReady or
 * registrationPending opens CreateAccountActivity or PreAccountActivity with that card, titled
 * with the typed number, then finishes. Errors from cardMessage dismiss the progress dialog and
 * show an alert whose dismissal returns to onComplete. The screen closes there only when the
 * latest action is ACTION_FINISH.
 */
package com.meltetra.bRendimentoAgil.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.FormConfig
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityCheckCardBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.CheckCardViewModel

class CheckCardActivity : BaseActivity(), MessageView, CompleteListener {

    /**
     * Set by the action LiveData or setActionWithMessage and read in onComplete; null keeps the
     * screen open after an alert.
     */
    private var currentAction: ActionTypes.FinishAction? = null
    lateinit var binding: ActivityCheckCardBinding
    /**
     * A custom factory is needed because the view model takes the application. ViewModelProvider
     * returns the existing instance after a configuration change, so the factory runs only when
     * none exists.
     */
    private val viewModel: CheckCardViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CheckCardViewModel(application) as T
            }
        }).get(CheckCardViewModel::class.java)
    }
    /**
     * Replaced by every cardResult value; the navigation observers forward whatever it holds at
     * that moment.
     */
    private var cardItem: FormConfig = FormConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView so the toolbar can be found, and precede enableHomeButton,
        // which uses the action bar set there.
        setupToolbarTypeface()
        enableHomeButton()
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.edtDocument.addTextChangedListener(
            FieldValidator.addMaskWatcher(
                "###.###.###-##",
                binding.edtDocument
            )
        )
        binding.btnCheck.setOnClickListener {
            if (!DeviceUtil.isNetworkConnected(contextBase)) {
                showSnackbar(binding.root, getString(R.string.error_conn))
                return@setOnClickListener
            }
            // Failed validation returns before the progress dialog is shown, so nothing is left to
            // dismiss.
            if (!validateFields()) return@setOnClickListener
            // The progress dialog shown here is dismissed by the success observers or by the error
            // path through onFailure.
            showMessage(null, getString(R.string.wait))
            viewModel.validateCard(
                binding.edtCardNumberAccount.text.toString(),
                binding.edtDocument.text.toString()
            )
        }
    }

    fun validateFields(): Boolean {
        // && short-circuits: when the card field fails, the document field is not validated.
        return FieldValidator.validateRequired(
            binding.edtCardNumberAccount,
            getString(R.string.cardnumber_account_error)
        ) &&
                FieldValidator.validateRequired(
                    binding.edtDocument,
                    getString(R.string.document_attendance_error)
                )
    }

    private fun observeViewModel() {
        // Observers bound to this activity get values only while it is started, and a re-created
        // activity receives the latest value again.
        viewModel.cardResult.observe(this) { cardItem = it }
        viewModel.cardMessage.observe(this) { onFailure(it) }
        viewModel.action.observe(this) { currentAction = it }
        viewModel.registrationReady.observe(this) { created ->
            if (created) {
                // The title is overwritten with the currently typed number before the card is
                // passed as the "itemCard" extra.
                cardItem.title = binding.edtCardNumberAccount.text.toString()
                dismissLoading()
                val intent = Intent(this@CheckCardActivity, CreateAccountActivity::class.java)
                intent.putExtra("itemCard", cardItem)
                startActivity(intent)
                finish()
            }
        }
        // Same steps as the ready path, but opens PreAccountActivity; false values are ignored.
        viewModel.registrationPending.observe(this) { linked ->
            if (linked) {
                dismissLoading()
                cardItem.title = binding.edtCardNumberAccount.text.toString()
                startActivity(
                    Intent(this@CheckCardActivity, PreAccountActivity::class.java)
                        .putExtra("itemCard", cardItem)
                )
                finish()
            }
        }
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        message?.let { showAlertDialog(null, it, this) }
    }

    fun setActionWithMessage(action: ActionTypes.FinishAction?, message: String?) {
        // Set before onMessage so that onComplete sees it when the alert closes.
        this.currentAction = action
        onMessage(message)
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        // Passing this as the callback routes the alert's dismissal to onComplete.
        showAlertDialog(getString(R.string.alert), message, this)
    }

    override fun onComplete() {
        if (currentAction == ActionTypes.FinishAction.ACTION_FINISH) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation finishes the screen, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
