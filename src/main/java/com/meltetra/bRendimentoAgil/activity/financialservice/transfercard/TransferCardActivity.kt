/*
 * A screen that lists card beneficiaries and lets the user open one, add a new one, or exclude
 * one. Every onResume calls loadBeneficiaries, so the list reloads on first start and each time
 * the user returns from ManageCardBeneficiaryActivity or TransferCardOperationActivity. The
 * BeneficiaryViewModel observers route a loaded list into a new CardTransferAdapter or into the
 * empty-state text, and route errors into snackbars. An exclusion request comes from the adapter
 * through onIndexedResult. When it succeeds, the screen calls onResume directly, which starts a
 * fresh load.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transfercard

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.lists.CardTransferAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.TransferCardBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.viewmodel.BeneficiaryViewModel
import br.com.solvezo.sdkandroid.model.Payment
import java.io.Serializable

class TransferCardActivity : BaseActivity(), MessageView, ItemClickListener,
    ChargeItemClickListener {

    private val viewModel: BeneficiaryViewModel by lazy {
        ViewModelProvider(this, TransferCardViewModelFactory(this)).get(BeneficiaryViewModel::class.java)
    }

    /**
     * A new adapter replaces this one on every non-empty load.
     */
    private var beneficiaryAdapter: CardTransferAdapter? = null
    private lateinit var binding: TransferCardBinding
    /**
     * This view is looked up by id in the included layout and accessed with ?., so the visibility
     * calls are skipped if it is absent.
     */
    private var progressBar: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransferCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        bindProgressBar()
        setupClickListeners()
        // The first load starts in onResume, which runs after onCreate, so the observers are
        // registered before any result can arrive.
        observeViewModel()

    }

    private fun bindProgressBar() {
        progressBar = findViewById(R.id.includeProgressBar)
    }

    private fun setupClickListeners() {
        binding.btnAddBeneficiario.setOnClickListener { openManageBeneficiary(it) }
    }

    private fun openManageBeneficiary(view: View) {
        val myIntent = Intent(this, ManageCardBeneficiaryActivity::class.java)
        startActivity(myIntent)
    }

    private fun observeViewModel() {
        viewModel.beneficiaries.observe(this) { beneficiaries ->
            onBeneficiariesLoaded(beneficiaries)
        }

        //alert
        viewModel.listError.observe(this) { beneficiariesErrorList ->
            onAlertReceived(beneficiariesErrorList)
        }
        viewModel.beneficiaryExcluded.observe(this) { message ->
            onBeneficiaryExcluded(message)
        }

        viewModel.excludeError.observe(this) { message ->
            onExcludeError(message)
        }

    }

    /**
     * A non-empty list sets the adapter and calls onFailure(null) to hide the progress bar and
     * show the list. An empty list shows the empty-state text instead.
     */
    private fun onBeneficiariesLoaded(beneficiaries: List<Payment>) {
        if (beneficiaries.isNotEmpty()) {
            showBeneficiaries(beneficiaries)
            onFailure(null)
        } else {
            showEmptyState()
        }
    }

    private fun onAlertReceived(message: String?) {
        onMessage(message)
    }

    private fun onBeneficiaryExcluded(message: String?) {
        // This calls onResume() again, which reloads the list. Each exclusion therefore
        // starts a fresh load.
        reloadScreen()
        // After the reload starts, a non-null message is shown as a snackbar.
        onFailure(message)
    }

    private fun onExcludeError(message: String?) {
        onMessage(message)
    }

    private fun showEmptyState() {
        runOnUiThread { showEmptyStateOnUi() }
    }

    private fun showEmptyStateOnUi() {
        // The empty state hides both the list and the progress bar, leaving only the info text.
        binding.llListView.visibility = View.GONE
        progressBar?.visibility = View.GONE
        binding.txtInfoBeneficiaries.visibility = View.VISIBLE
        binding.txtInfoBeneficiaries.text = getString(R.string.empty_transfer)
    }

    private fun showBeneficiaries(beneficiaries: List<Payment>) {
        runOnUiThread { updateBeneficiaryList(beneficiaries) }
    }

    private fun updateBeneficiaryList(beneficiaries: List<Payment>) {
        // This activity is passed twice, once as the item-click listener and once as the
        // charge-item listener.
        beneficiaryAdapter = CardTransferAdapter(contextBase, beneficiaries, this, this)
        binding.lvBeneficiaries.adapter = beneficiaryAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Loading here rather than in onCreate refreshes the list whenever the screen returns to the
     * front.
     */
    override fun onResume() {
        super.onResume()
        loadBeneficiaries()
    }

    /**
     * No runOnUiThread is needed because this is only reached from onResume on the main thread.
     */
    private fun showProgress() {
        binding.llListView.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        binding.txtInfoBeneficiaries.visibility = View.GONE

    }

    private fun hideLoading() {
        runOnUiThread { hideProgressOnUi() }
    }

    /**
     * The empty-state text is not touched here because showProgress has already hidden it.
     */
    private fun hideProgressOnUi() {
        progressBar?.visibility = View.GONE
        binding.llListView.visibility = View.VISIBLE
    }

    private fun loadBeneficiaries() {
        val network = DeviceUtil.isNetworkConnected(contextBase)
        when (network) {
            true -> {
                showProgress()
                viewModel.loadBeneficiaries()
            }
            false -> {
                onMessage(getString(R.string.error_conn))
                // The order matters. onMessage calls hideLoading, which runs immediately on the
                // main thread and makes the list VISIBLE, so this INVISIBLE must come after it.
                binding.llListView.visibility = View.INVISIBLE
            }
        }
    }

    override fun onItemClick(item: Serializable?) {
        val myIntent = Intent(this, TransferCardOperationActivity::class.java)
        if (item != null) {
            // The extra is added only for a non-null item, so the next activity may find
            // "ItemBeneficiary" missing.
            myIntent.putExtra("ItemBeneficiary", item)
        }
        startActivity(myIntent)
    }

    override fun onIndexedResult(index: Int, rule: Serializable?) {
        // The index is ignored. A rule that is not a Payment would throw ClassCastException here.
        excludeBeneficiary(rule as Payment?)
    }


    override fun onFailure(message: String?) {
        hideLoading()
        if (message != null) {
            showSnackbar(binding.rootLayoutBeneficiaries, message)
        }
    }

    /**
     * This behaves the same as onFailure: it hides the progress bar and shows the list, then shows
     * a snackbar only for a non-null message.
     */
    override fun onMessage(message: String?) {
        hideLoading()
        if (message != null) {
            showSnackbar(binding.rootLayoutBeneficiaries, message)
        }
    }

    private fun reloadScreen() {
        runOnUiThread { reloadOnUi() }
    }

    private fun reloadOnUi() {
        dismissLoading()
        // Calling onResume directly runs super.onResume again and then loadBeneficiaries.
        onResume()
    }

    private fun excludeBeneficiary(payment: Payment?) {
        val network = DeviceUtil.isNetworkConnected(contextBase)
        if (network) {
            // The transactionId is the token sent for exclusion. A null payment or a null
            // transactionId does nothing, and no message is shown.
            val token = payment?.transactionId
            if (token != null) {
                showMessage(null, getString(R.string.wait))
                viewModel.excludeBeneficiary(token)
            }
        } else {
            onMessage(getString(R.string.error_conn))
        }
    }

}
