/*
 * Lists history records for a date range picked in a spinner, loading them through
 * StatementViewModel and opening a detail screen when a record is tapped. Spinner selections and
 * the period dialog's callback both end in loadHistory, which stores the range for
 * swipe-to-refresh and asks the view model to load. The LiveData observers then rebuild the list
 * or show the empty text. Each response or failure re-enables the spinner and stops both progress
 * indicators. The spinner starts disabled and is first enabled once the first response or failure
 * arrives.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.solvezo.sdkandroid.model.Client
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.ChargePhoneHistoryAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.contract.SelectionListener
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneHistoryBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.ExtractPeriodDialog
import com.meltetra.bRendimentoAgil.model.Period
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.viewmodel.StatementViewModel
import java.io.Serializable

class ChargePhoneHistoryActivity : BaseActivity(), MessageView, SelectionListener {

    private lateinit var binding: ChargePhoneHistoryBinding
    /**
     * Progress overlay from the included layout, found by id rather than through binding; every
     * use goes through a null-safe call.
     */
    private var progressView: View? = null

    private var dates: MutableList<String> = arrayListOf()
    private var adapter: ChargePhoneHistoryAdapter? = null
    /**
     * True after a swipe refresh, so loadHistory skips the full-screen overlay while the swipe
     * indicator is already showing; only a spinner selection resets it.
     */
    private var refreshRequested = false
    /**
     * Last requested range, reused by swipe-to-refresh; while either is null, a refresh requests
     * nothing.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Created on first access through the custom factory; ViewModelProvider keeps one instance for
     * this activity.
     */
    private val viewModel: StatementViewModel by lazy {
        ViewModelProvider(
            this,
            ChargePhoneHistoryViewModelFactory(this)
        ).get(StatementViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ChargePhoneHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        // Order matters: the progress view and spinner listener must exist before setupSpinner
        // selects an item, and the observers are attached before any load can deliver.
        findProgressView()
        setupViews()
        observeViewModel()
        setupSpinner()
        // An empty adapter built from a null list gives the RecyclerView an adapter before the
        // first result arrives.
        showHistory(null)
    }

    /**
     * The toolbar home arrow closes the screen; the call still falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun findProgressView() {
        progressView = findViewById(R.id.includeProgressBar)
    }

    private fun setupViews() {
        // Disabled until the first load finishes; postShowEmpty and postShowHistoryList turn it
        // back on.
        binding.spnPeriod.onItemSelectedListener = SpinnerItemSelectedListener()
        binding.spnPeriod.isEnabled = false

        binding.rvSolvezoHistory.setHasFixedSize(true)
        binding.rvSolvezoHistory.layoutManager = LinearLayoutManager(this)
        binding.rvSolvezoHistory.itemAnimator = DefaultItemAnimator()
        binding.swpRefreshHistory.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorControlHighlightDark,
            R.color.colorAccent
        )
        binding.swpRefreshHistory.setOnRefreshListener {
            refreshRequested = true
            loadHistory(startDate, endDate)
        }
    }

    private fun observeViewModel() {
        // An empty result shows the empty-state text; a non-empty one replaces the adapter, and
        // onMessage(null) restores the list without a snackbar.
        viewModel.statements.observe(this) { statements ->
            if (statements.isEmpty()) {
                postShowEmpty()
            } else {
                showHistory(statements)
                onMessage(null)
            }
        }
        // Errors go through onFailure: the list state is restored and the message, if any, is
        // shown as a snackbar.
        viewModel.statementError.observe(this) { message ->
            onFailure(message)
        }
    }

    /**
     * Fills the spinner with the default period labels and selects position 0, which the listener
     * maps to the last 30 days.
     */
    private fun setupSpinner() {
        dates = Period.loadPeriods(contextBase)
        val periodAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, dates)
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnPeriod.adapter = periodAdapter
        binding.spnPeriod.setSelection(0, true)
        (binding.spnPeriod.selectedView as TextView).setTextColor(
            resources.getColor(
                R.color.white
            )
        )
    }

    /**
     * Builds a new adapter for each result instead of updating the old one; runOnUiThread lets
     * this run from any thread.
     */
    private fun showHistory(history: List<Client>?) {
        runOnUiThread {
            adapter = ChargePhoneHistoryAdapter(this, history, createItemClickListener())
            binding.rvSolvezoHistory.adapter = adapter
            binding.rvSolvezoHistory.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the range first, so a later refresh repeats it even when this call loads nothing.
     * With no network it shows the empty-text view and reports the connection error. If either
     * date is null, nothing is requested.
     */
    private fun loadHistory(startDate: String?, endDate: String?) {
        this.startDate = startDate
        this.endDate = endDate

        if (DeviceUtil.isNetworkConnected(contextBase)) {
            if (startDate != null && endDate != null) {
                if (!refreshRequested) {
                    showLoadingIndicator()
                }
                viewModel.loadStatements(startDate, endDate)
            }
        } else {
            binding.txtSwipe.visibility = View.VISIBLE
            binding.rvSolvezoHistory.visibility = View.INVISIBLE
            onFailure(getString(R.string.error_conn))
        }
    }

    /**
     * Empty-result state: re-enables the spinner, stops both indicators and swaps the list for the
     * empty-charge message.
     */
    private fun postShowEmpty() {
        runOnUiThread {
            binding.spnPeriod.isEnabled = true
            binding.swpRefreshHistory.isRefreshing = false
            progressView?.visibility = View.GONE
            binding.txtSwipe.visibility = View.VISIBLE
            binding.rvSolvezoHistory.visibility = View.INVISIBLE
            binding.txtSwipe.text = getString(R.string.empty_charge_phone)
        }
    }

    /**
     * Shared end state for success, error and offline: spinner enabled, indicators hidden, list
     * visible.
     */
    private fun postShowHistoryList() {
        runOnUiThread {
            binding.spnPeriod.isEnabled = true
            binding.swpRefreshHistory.isRefreshing = false
            progressView?.visibility = View.GONE
            binding.rvSolvezoHistory.visibility = View.VISIBLE
        }
    }

    /**
     * Hides both the list and the empty text behind the overlay until postShowEmpty or
     * postShowHistoryList clears it.
     */
    private fun showLoadingIndicator() {
        progressView?.visibility = View.VISIBLE
        binding.txtSwipe.visibility = View.GONE
        binding.rvSolvezoHistory.visibility = View.GONE
    }

    /**
     * days[0] is the start and days[1] the end. The new label is appended and selected as index 3,
     * after the three defaults, and the spinner listener matches that index to no branch.
     */
    private fun addSpinnerItem(days: Array<String>) {
        val dateToShow = String.format(getString(R.string.spinner_prompt),
            formatDateBr(days[0]),
            formatDateBr(days[1]))
        dates.add(dateToShow)
        // Notifies the spinner's ArrayAdapter, which is backed by dates.
        (binding.spnPeriod.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        binding.spnPeriod.setSelection(dates.size - 1)
    }

    // Drops a custom period added after the three default entries
    private fun removeLastDateItem() {
        if (dates.size > 3) {
            dates.removeAt(dates.size - 1)
            // The spinner's ArrayAdapter is backed by dates, so it is told the list changed.
            (binding.spnPeriod.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
        }
    }

    /**
     * Each tap opens the detail screen with the item under "ItemChargePhone", which must stay
     * equal to ChargePhoneHistoryDetailActivity.EXTRA_ITEM_CHARGE_PHONE.
     */
    private fun createItemClickListener(): ChargeItemClickListener {
        return object : ChargeItemClickListener {
            override fun onItemClick(item: Serializable?) {
                val intent = Intent(
                    this@ChargePhoneHistoryActivity,
                    ChargePhoneHistoryDetailActivity::class.java
                )
                intent.putExtra("ItemChargePhone", item)
                startActivity(intent)
            }
        }
    }

    /**
     * Receives a custom range. The range is loaded right here, because selecting the appended
     * entry triggers no load in the listener.
     */
    override fun onSelected(selectedDays: Array<String>) {
        addSpinnerItem(selectedDays)
        loadHistory(selectedDays[0], selectedDays[1])
    }

    /**
     * The list is made visible again even on failure, so it keeps its previous contents.
     */
    override fun onFailure(message: String?) {
        postShowHistoryList()
        message?.let { showSnackbar(binding.rootLayoutChargePhoneHistory, it) }
    }

    /**
     * Called with null after a successful load to restore the UI without a snackbar.
     */
    override fun onMessage(message: String?) {
        postShowHistoryList()
        message?.let { showSnackbar(binding.rootLayoutChargePhoneHistory, it) }
    }

    /**
     * Position 0 loads from 30 days back to today, position 1 from 15 days back, and position 2
     * opens the period dialog whose choice arrives in onSelected. Higher positions, the appended
     * custom range, do nothing here.
     */
    inner class SpinnerItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View, position: Int, id: Long
        ) {
            (view as TextView).setTextColor(resources.getColor(R.color.white))
            // A user selection brings the overlay back after any earlier swipe refresh.
            refreshRequested = false
            // Selecting a default entry first drops a previously added custom range, keeping at most one.
            if (position < 3) {
                removeLastDateItem()
            }
            when (position) {
                0 -> loadHistory(getDateInDays(-30), today)
                1 -> loadHistory(getDateInDays(-15), today)
                2 -> ExtractPeriodDialog.show(supportFragmentManager)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    private fun doNothing() {}
}
