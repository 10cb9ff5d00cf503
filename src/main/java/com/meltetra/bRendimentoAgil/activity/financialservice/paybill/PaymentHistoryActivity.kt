/*
 * Shows the bill payment history for a date range picked in a spinner, which offers two preset
 * ranges and a custom range from a dialog. Each range goes through loadHistory into
 * HistoryViewModel.fetchHistory, and the observed history or error LiveData then redraws the list
 * or reports a failure. The refreshing flag is set by swipe-to-refresh and cleared on each spinner
 * pick. It decides whether progress shows in the swipe indicator or in the included progress view.
 * startDate and endDate keep the last range so a swipe can repeat it, and tapping a bill opens
 * PaymentHistoryDetailActivity.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.PaymentHistoryAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.contract.SelectionListener
import com.meltetra.bRendimentoAgil.databinding.ActivityPaymentHistoryBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.ExtractPeriodDialog
import com.meltetra.bRendimentoAgil.model.Period
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.viewmodel.HistoryViewModel
import br.com.solvezo.sdkandroid.model.Bill
import java.io.Serializable
import java.util.Collections

class PaymentHistoryActivity : BaseActivity(), MessageView, SelectionListener {
    /**
     * Created on first use in observeViewModel through the factory below, and the provider scopes
     * the view model to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this@PaymentHistoryActivity,
            PaymentHistoryViewModelFactory(this@PaymentHistoryActivity)
        )[HistoryViewModel::class.java]
    }
    private lateinit var binding : ActivityPaymentHistoryBinding

    /**
     * True while a swipe-to-refresh load runs; hideProgressAndResetUi and showEmptyState read it
     * to stop the swipe indicator instead of hiding the progress view.
     */
    private var refreshing = false
    private var billAdapter: PaymentHistoryAdapter? = null
    private var progressView: View? = null

    /**
     * Holds the preset entries from Period.loadPeriods plus at most one appended custom-range
     * prompt; the spinner adapter wraps this same list, so it is changed in place and the adapter
     * is then notified.
     */
    private var spinnerItems = mutableListOf<String>()
    /**
     * Last range passed to loadHistory, stored even when offline so that a later swipe refresh
     * retries it.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Called with null after a successful load only to reset the UI; a non-null message is also
     * shown in a snackbar.
     */
    override fun onMessage(message: String?) {
        hideProgressAndResetUi()
        message?.let { showSnackbar(binding.rootLayoutHistory, it) }
    }

    /**
     * Expects the start date at index 0 and the end date at index 1.
     */
    override fun onSelected(selectedDays: Array<String>) {
        appendSpinnerPrompt(selectedDays)
        loadHistory(selectedDays[0], selectedDays[1])
    }

    private fun appendSpinnerPrompt(dateRange: Array<String>) {
        // Formats both dates with formatDateBr into the spinner_prompt string, which becomes the
        // new custom entry.
        val prompt = String.format(
            getString(R.string.spinner_prompt),
            formatDateBr(dateRange[0]),
            formatDateBr(dateRange[1])
        )
        spinnerItems.add(prompt)
        (binding.periodSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        // Selecting the new last entry fires onItemSelected, which keeps it.
        binding.periodSpinner.setSelection(spinnerItems.size - 1)
    }

    private fun loadHistory(start: String?, end: String?) {
        startDate = start
        endDate = end
        // Offline, the range is still stored but nothing is fetched: the list is hidden, the swipe
        // text is shown and the connection error goes through onFailure.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            // A refresh before any range is chosen has null start and end, so no request is made.
            if (start == null || end == null) return
            // During a swipe refresh the swipe indicator already shows progress, so the progress
            // view stays hidden.
            if (!refreshing) showProgress()
            viewModel.fetchHistory(start, end)
        } else {
            binding.swipeText.visibility = View.VISIBLE
            binding.historyList.visibility = View.INVISIBLE
            onFailure(getString(R.string.error_conn))
        }
    }

    override fun onFailure(errorMessage: String?) {
        hideProgressAndResetUi()
        errorMessage?.let { showSnackbar(binding.rootLayoutHistory, it) }
    }

    /**
     * Posted to the UI thread and re-enables the spinner that setupViews disabled. It then ends
     * whichever progress display the refreshing flag marks as active.
     */
    private fun hideProgressAndResetUi() {
        runOnUiThread {
            binding.periodSpinner.isEnabled = true
            if (refreshing) {
                binding.refreshLayout.isRefreshing = false
                refreshing = false
            } else {
                progressView?.visibility = View.GONE
                binding.historyList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a new adapter on each load rather than updating the old one, and null bills are
     * passed straight to PaymentHistoryAdapter.
     */
    private fun populateHistoryList(bills: List<Bill>?) {
        runOnUiThread {
            billAdapter = PaymentHistoryAdapter(
                this@PaymentHistoryActivity,
                bills,
                createItemClickListener()
            )
            binding.historyList.adapter = billAdapter
        }
    }

    private fun createItemClickListener() = object : ChargeItemClickListener {
        override fun onItemClick(item: Serializable?) {
            val intent = Intent(this@PaymentHistoryActivity, PaymentHistoryDetailActivity::class.java)
            // The clicked item travels to the detail screen under the ItemBill key.
            intent.putExtra("ItemBill", item)
            startActivity(intent)
        }
    }

    private fun setupSpinner() {
        spinnerItems = Period.loadPeriods(contextBase)
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.periodSpinner.adapter = spinnerAdapter
        // Selecting position 0 leads onItemSelected to load the preset that passes -30 to
        // getDateInDays; the selected view's text is then coloured white.
        binding.periodSpinner.setSelection(0, true)
        (binding.periodSpinner.selectedView as TextView).setTextColor(
            resources.getColor(R.color.white)
        )
    }

    inner class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            (view as TextView).setTextColor(resources.getColor(R.color.white))
            // A spinner pick starts a normal load, so pending refresh state is dropped and the
            // progress view is used.
            refreshing = false
            // Any earlier custom-range entry is dropped when a preset is picked, so the list never
            // holds more than one beyond the three presets.
            if (position <= 2) removeLastSpinnerItem()
            // Positions 0 and 1 load from getDateInDays(-30) or getDateInDays(-15) up to today. An
            // appended custom entry at position 3 matches no branch, because onSelected already
            // loads it.
            when (position) {
                0 -> {
                    loadHistory(getDateInDays(-30), today)
                }
                1 -> {
                    loadHistory(getDateInDays(-15), today)
                }
                2 -> {
                    // Custom period: the dialog reports the chosen days back through onSelected
                    ExtractPeriodDialog.show(supportFragmentManager)
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }

    // Drops a previously appended custom period entry beyond the three preset ones
    private fun removeLastSpinnerItem() {
        // Nothing is dropped while only the presets are present.
        if (spinnerItems.isEmpty() || spinnerItems.size <= 3)
            return

        spinnerItems.removeAt(spinnerItems.size - 1)
        (binding.periodSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
    }

    /**
     * Unlike hideProgressAndResetUi, this always hides the progress view and the list and shows
     * the empty_extract text in their place.
     */
    private fun showEmptyState() {
        runOnUiThread {
            binding.periodSpinner.isEnabled = true
            if (refreshing) {
                binding.refreshLayout.isRefreshing = false
                refreshing = false
            }
            progressView?.visibility = View.GONE
            binding.swipeText.visibility = View.VISIBLE
            binding.historyList.visibility = View.GONE
            binding.swipeText.text = getString(R.string.empty_extract)
        }
    }


    private fun setupViews() {
        binding.periodSpinner.onItemSelectedListener = SpinnerItemSelectedListener()
        // Stays disabled until a load ends, when hideProgressAndResetUi or showEmptyState
        // re-enables it.
        binding.periodSpinner.isEnabled = false
        binding.historyList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PaymentHistoryActivity)
            itemAnimator = DefaultItemAnimator()
        }

        binding.refreshLayout.apply {
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorControlHighlightDark,
                R.color.colorAccent
            )
            // Repeats the last stored range; with refreshing set, loadHistory skips the progress
            // view.
            setOnRefreshListener {
                refreshing = true
                loadHistory(startDate, endDate)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        findProgressView()
        // The spinner listener and the view model observers are attached before setupSpinner sets
        // the adapter, so the first selection's load and its result are both handled.
        setupViews()
        observeViewModel()
        refreshing = false
        setupSpinner()
        // Gives the list an adapter with no bills until the first history arrives.
        populateHistoryList(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the screen, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        viewModel.history.observe(this) { bills ->
            if (bills.isNotEmpty()) {
                // Sorts the list in place in reverse natural order before showing it; an empty
                // list shows the empty state instead.
                Collections.sort(bills, Collections.reverseOrder())
                binding.swipeText.visibility = View.GONE
                binding.historyList.visibility = View.VISIBLE
                populateHistoryList(bills)
                // A null message only resets the spinner and progress display and shows no
                // snackbar.
                onMessage(null)
            } else {
                showEmptyState()
            }
        }

        viewModel.error.observe(this) { error ->
            onFailure(error)
        }
    }

    private fun findProgressView() {
        progressView = findViewById(R.id.includeProgressBar)
    }

    private fun showProgress() {
        progressView?.visibility = View.VISIBLE
        binding.swipeText.visibility = View.GONE
        binding.historyList.visibility = View.GONE
    }

    /**
     * Builds a HistoryViewModel from the activity's application whatever modelClass is asked for,
     * hence the unchecked cast.
     */
    private class PaymentHistoryViewModelFactory(private val activity: PaymentHistoryActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass : Class<T>) : T {
            return HistoryViewModel(activity.application) as T
        }
    }
}
