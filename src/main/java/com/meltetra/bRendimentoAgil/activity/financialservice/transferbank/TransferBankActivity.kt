/*
 * Shows a list of Payment beneficiaries that a ListViewModel loads each time the screen resumes,
 * and switches between a progress bar, the list and an empty-state text. The ViewModel reports
 * back through two observed LiveData streams: errors go to onFailure, and lists go to the empty
 * state or a new adapter. The adapter calls back into this activity. A plain item click opens
 * TransferBankOperationActivity, while onIndexedResult and the add button open
 * ManageBankBeneficiaryActivity. Both screens receive the item under the "ItemBeneficiary" extra
 * when there is one.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.transferbank

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Payment
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.lists.BeneficiaryAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.TransferBankActivityBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.viewmodel.ListViewModel
import java.io.Serializable

class TransferBankActivity : BaseActivity(), MessageView, ChargeItemClickListener, ItemClickListener {

    private lateinit var binding: TransferBankActivityBinding

    private var beneficiariesAdapter: BeneficiaryAdapter? = null

    private lateinit var mProgressBar: View

    /**
     * Built on first access, which is observeViewModel during onCreate. ViewModelProvider keeps
     * the same instance for this activity across configuration changes.
     */
    private val viewModel: ListViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(ListViewModel::class.java)
    }

    /**
     * create ignores modelClass and always returns a ListViewModel built from the application, so
     * this factory only serves ListViewModel requests.
     */
    private class ViewModelFactory constructor(private val activity: TransferBankActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ListViewModel(activity.application) as T
        }
    }

    private fun initProgressBar() {
        // Taken from an included layout with findViewById instead of the binding. This must run in
        // onCreate before onResume uses the lateinit field.
        mProgressBar = findViewById(R.id.includeProgressBar)
    }

    private fun bindClickListeners() {
        binding.addBeneficiaryButton.setOnClickListener {
            // Reuses the indexed-result path with no item, so the manage screen opens without an
            // "ItemBeneficiary" extra.
            onIndexedResult(-1, null)
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { message ->
            onFailure(message)
        }

        // An empty list shows the empty-state text instead of the list; a non-empty one rebuilds
        // the adapter and then calls onMessage(null) only to hide the progress bar and
        // reveal the list, since a null message shows no snackbar.
        viewModel.listLiveData.observe(this) { beneficiaries ->
            if (beneficiaries.isEmpty()) {
                showEmptyState()
            } else {
                setBeneficiaries(beneficiaries)
                onMessage(null)
            }
        }
    }

    private fun loadBeneficiaries() {
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            showProgress()
            viewModel.loadList()
        } else {
            // Order matters here: onFailure calls showContent, which makes the list visible
            // (immediately, since onResume is on the main thread). The next line then hides it
            // again, using INVISIBLE rather than GONE.
            onFailure(getString(R.string.error_conn))
            binding.listContainer.visibility = View.INVISIBLE
        }
    }

    private fun showProgress() {
        // Unlike the other view switches, this one is not wrapped in runOnUiThread; its only
        // caller is onResume.
        binding.listContainer.visibility = View.GONE
        mProgressBar.visibility = View.VISIBLE
        binding.infoText.visibility = View.GONE
    }

    private fun showEmptyState() {
        // These view updates run through runOnUiThread because LiveData callbacks and
        // onFailure may be reached from code that is not on the main thread.
        runOnUiThread {
            binding.listContainer.visibility = View.GONE
            mProgressBar.visibility = View.GONE
            binding.infoText.visibility = View.VISIBLE
            binding.infoText.text = getString(R.string.empty_transfer)
        }
    }

    private fun showContent() {
        runOnUiThread {
            mProgressBar.visibility = View.GONE
            binding.listContainer.visibility = View.VISIBLE
        }
    }

    private fun setBeneficiaries(itemBeneficiaries: List<Payment>) {
        runOnUiThread {
            // Each non-empty emission replaces the whole adapter instead of updating the existing
            // one.
            beneficiariesAdapter = BeneficiaryAdapter(contextBase, itemBeneficiaries, this, this)
            binding.beneficiariesList.adapter = beneficiariesAdapter
        }
    }

    private fun doNothing() {}

    override fun onIndexedResult(position: Int, item: Serializable?) {
        openManageBeneficiary(item)
    }

    /**
     * Behaves like onMessage: it restores the list view, then shows a snackbar only for a non-null
     * message.
     */
    override fun onFailure(message: String?) {
        showContent()
        message?.let {
            showSnackbar(binding.rootLayoutBeneficiaries, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TransferBankActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        // Registered before onResume triggers loadList, and tied to this lifecycle, so the first
        // emitted list is received.
        observeViewModel()
        initProgressBar()
        bindClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishes on the toolbar home button but still passes the item on to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume rather than onCreate refreshes the list whenever the user returns
        // from the operation or manage screens.
        loadBeneficiaries()
    }

    override fun onMessage(message: String?) {
        showContent()
        message?.let {
            showSnackbar(binding.rootLayoutBeneficiaries, it)
        }
    }

    override fun onItemClick(item: Serializable?) {
        val intent = Intent(this, TransferBankOperationActivity::class.java)
        // A null item starts the operation screen without the extra.
        item?.let {
            intent.putExtra("ItemBeneficiary", it)
        }
        startActivity(intent)
    }

    private fun openManageBeneficiary(item: Serializable?) {
        val intent = Intent(this, ManageBankBeneficiaryActivity::class.java)
        item?.let {
            intent.putExtra("ItemBeneficiary", it)
        }
        startActivity(intent)
    }
}
