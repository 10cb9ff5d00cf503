/*
 * Shows a statement for a date range: the stored balance at the top and a list of transactions
 * below it. A spinner picks the range. Its first two entries mean 30 and 15 days back to today,
 * and the third opens a period dialog whose result is appended as an extra entry. While
 * initialLoad is true, a range change asks the view model to sync. Its syncCompleted event clears
 * the flag and loads the items, and later changes load directly. LiveData observers route lists,
 * offline state and errors to companion helpers that toggle the progress bar, list, empty message
 * and snackbars.
 */
package com.meltetra.bRendimentoAgil.activity.extract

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
import br.com.solvezo.sdkandroid.model.Transaction
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.ExtractAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.contract.SelectionListener
import com.meltetra.bRendimentoAgil.databinding.ActivityExtractBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.ExtractPeriodDialog
import com.meltetra.bRendimentoAgil.model.Period
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import com.meltetra.bRendimentoAgil.viewmodel.ExtractViewModel
import java.io.Serializable

class ExtractActivity : BaseActivity(), MessageView, SelectionListener {

    private lateinit var mProgressBar: View
    private lateinit var adapter: ExtractAdapter
    /**
     * Set by a swipe refresh so that hideProgressOnUi stops the swipe indicator instead of
     * revealing the list; the spinner listener resets it to false.
     */
    private var refreshing: Boolean = false
    /**
     * While true, applyDateRange calls viewModel.sync instead of loading items; it is set in
     * onCreate and on swipe refresh, and cleared when syncCompleted emits.
     */
    private var initialLoad: Boolean = false
    /**
     * The same list object that the spinner's ArrayAdapter displays, so adding to or removing from
     * it changes the spinner once notifyDataSetChanged is called.
     */
    private lateinit var periods: MutableList<String>
    private var startDate: String? = null
    private var endDate: String? = null

    private lateinit var binding: ActivityExtractBinding

    private val viewModel: ExtractViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(ExtractViewModel::class.java)
    }

    /**
     * Always builds an ExtractViewModel whatever modelClass is asked for; the unchecked cast holds
     * only because viewModel requests that class.
     */
    private class ViewModelFactory(private val activity: ExtractActivity) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ExtractViewModel(activity.application) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExtractBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Makes the first range the spinner applies trigger a sync before any items are loaded.
        initialLoad = true

        setupToolbarTypeface()
        enableHomeButton()
        bindProgressBar()
        setupListeners()
        showBalance()
        setupSpinner()
        // Installs an empty adapter first so the list has an adapter before any load completes.
        showExtracts(null)
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMessage(msg: String?) {
        hideProgress()
        if (msg != null) showSnackbar(binding.rootLayoutExtract, msg)
    }

    /**
     * Receives the dialog's range; selectedDays must hold the start at index 0 and the end at
     * index 1.
     */
    override fun onSelected(selectedDays: Array<String>) {
        addPeriodLabel(selectedDays)
        applyDateRange(selectedDays[0], selectedDays[1])
    }

    override fun onFailure(error: String?) {
        hideProgress()
        if (error != null) showSnackbar(binding.rootLayoutExtract, error)
    }

    private fun addPeriodLabel(results: Array<String>) {
        // The label is appended after the fixed entries and then selected. With three fixed
        // entries it sits at index 3, which the listener's when ignores and which skips
        // trimPeriods, so only applyDateRange in onSelected loads data.
        val selected = String.format(
            getString(R.string.spinner_prompt),
            formatDateBr(results[0]),
            formatDateBr(results[1])
        )
        periods.add(selected)
        (binding.spnPeriod.adapter as ArrayAdapter<*>).notifyDataSetChanged()
        binding.spnPeriod.setSelection(periods.size - 1)
    }

    private fun applyDateRange(startDate: String?, endDate: String?) {
        this.startDate = startDate
        this.endDate = endDate
        // On the first load, the balance text is swapped for its progress bar until sync finishes;
        // syncCompleted then calls loadExtracts with the range stored above.
        if (initialLoad) {
            binding.txtExtractBalance.visibility = View.GONE
            binding.pBarBalance.visibility = View.VISIBLE
            viewModel.sync(initialLoad)
        } else loadExtracts()
    }

    /**
     * runOnUiThread runs the block at once when already on the main thread and posts it otherwise,
     * so these wrappers work from any thread.
     */
    private fun hideProgress() = runOnUiThread { hideProgressOnUi(this) }

    private fun showExtracts(items: List<Transaction>?) =
        runOnUiThread { showExtractsOnUi(this, items) }

    private fun setupSpinner() {
        periods = Period.loadPeriods(contextBase)
        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item, periods
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spnPeriod.adapter = adapter

        // The two-argument setSelection lays the spinner out immediately, so selectedView is
        // available for the colour change below.
        binding.spnPeriod.setSelection(0, true)
        val sct: TextView = binding.spnPeriod.selectedView as TextView
        sct.setTextColor(resources.getColor(R.color.white))
    }

    private fun showBalance() {
        val balance: CharSequence = ResourceUtil.formatCurrency(
            getPreference("moeda"),
            getPreference("saldo")
        )
        binding.txtExtractBalance.text = balance
    }

    private fun loadExtracts() {
        showLoading()
        viewModel.loadItems(startDate, endDate)
    }

    private fun bindProgressBar() {
        mProgressBar = findViewById(R.id.includeProgressBar)
    }

    private fun setupListeners() {
        binding.spnPeriod.onItemSelectedListener = PeriodSelectedListener()
        // The spinner stays disabled until hideProgressOnUi first runs, so the range cannot change
        // while the initial load is pending.
        binding.spnPeriod.isEnabled = false
        binding.rvSolvezoExtract.setHasFixedSize(true)
        binding.rvSolvezoExtract.layoutManager = LinearLayoutManager(this)
        binding.rvSolvezoExtract.itemAnimator = DefaultItemAnimator()
        binding.swpRefreshExtract.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorControlHighlightDark,
            R.color.colorAccent
        )
        binding.swpRefreshExtract.setOnRefreshListener { refreshOnUi(this) }
    }

    private fun observeViewModel() {
        viewModel.syncCompleted.observe(this) { onLoadingChanged(this, it) }
        viewModel.itemList.observe(this) { onExtractsChanged(this, it) }
        viewModel.offline.observe(this) { onConnectionError(this, it) }
        viewModel.listError.observe(this) { onErrorMessage(this, it) }
        // This two-argument onMessage is the companion helper that forwards to onFailure, not the
        // MessageView override.
        viewModel.syncError.observe(this) { onMessage(this, it) }
    }

    /**
     * A click on a list item opens ExtractDetailActivity with the item passed as the ItemExtract
     * extra.
     */
    private fun createItemListener() = object : ChargeItemClickListener {
        override fun onItemClick(item: Serializable?) {
            val intent = Intent(this@ExtractActivity, ExtractDetailActivity::class.java)
            intent.putExtra("ItemExtract", item)
            startActivity(intent)
        }
    }

    inner class PeriodSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) = doNothing()

        override fun onItemSelected(
            parent: AdapterView<*>?, view: View, position: Int, id: Long
        ) {
            val tv = view as TextView
            tv.setTextColor(resources.getColor(R.color.white))
            // Every selection clears refreshing, so a refresh that reselects position 0 ends by
            // revealing the list like a normal load.
            refreshing = false
            if (position < 3) trimPeriods()
            // Position 0 applies 30 days back to today and position 1 applies 15 days. Position 2
            // opens the dialog with 31 as its limit, and the dialog answers through onSelected.
            // Appended labels fall through and do nothing here.
            when (position) {
                0 -> applyDateRange(getDateInDays(-30), today)
                1 -> applyDateRange(getDateInDays(-15), today)
                2 -> ExtractPeriodDialog.showWithLimit(
                    this@ExtractActivity.supportFragmentManager, true, 31
                )
            }
        }

    }

    // Drops the custom period label appended after the fixed spinner options
    private fun trimPeriods() {
        // For example, with three fixed entries plus one label, size 4 removes index 3; at size 3
        // nothing is removed, so repeated fixed selections are harmless.
        if (periods.size > 3) {
            periods.removeAt(periods.size - 1)
            (binding.spnPeriod.adapter as ArrayAdapter<*>).notifyDataSetChanged()
        }
    }

    private fun showContent() {
        binding.pBarBalance.visibility = View.GONE
        // Re-reads the preferences rather than reusing the text set by showBalance, so the balance
        // matches what is stored when loading ends.
        val balance: CharSequence = ResourceUtil.formatCurrency(
            getPreference("moeda"),
            getPreference("saldo")
        )
        binding.txtExtractBalance.text = balance
        binding.txtExtractBalance.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        hideProgress()
        runOnUiThread { showEmptyStateOnUi(this) }
    }

    private fun showLoading() = runOnUiThread { showLoadingOnUi(this) }

    companion object {

        private fun hideProgressOnUi(activity: ExtractActivity) {
            activity.binding.spnPeriod.isEnabled = true
            activity.mProgressBar.visibility = View.GONE
            // After a swipe refresh only the indicator is stopped; otherwise the list is made
            // visible again.
            if (activity.refreshing) activity.binding.swpRefreshExtract.isRefreshing = false
            else activity.binding.rvSolvezoExtract.visibility = View.VISIBLE
            activity.showContent()
        }

        private fun showExtractsOnUi(activity: ExtractActivity, items: List<Transaction>?) {
            // A new ExtractAdapter replaces the old one on each call; a null list becomes an empty
            // one, which is how onCreate installs the first adapter.
            activity.hideProgress()
            activity.adapter = ExtractAdapter(activity, items ?: ArrayList(),
                activity.createItemListener())
            activity.binding.rvSolvezoExtract.adapter = activity.adapter
            activity.binding.rvSolvezoExtract.visibility = View.VISIBLE

        }

        private fun refreshOnUi(activity: ExtractActivity) {
            activity.refreshing = true
            activity.initialLoad = true
            // Resets the range to the last 30 days, matching spinner position 0.
            activity.startDate = activity.getDateInDays(-30)
            activity.endDate = activity.today
            // Reselecting position 0 goes through PeriodSelectedListener, which resets refreshing
            // to false and reloads; if 0 is already selected the listener does not fire, so the
            // range is applied directly.
            if (activity.binding.spnPeriod.selectedItemPosition == 0) {
                activity.refreshing = false
                activity.applyDateRange(activity.startDate, activity.endDate)
            } else activity.binding.spnPeriod.setSelection(0)
            activity.binding.swpRefreshExtract.isRefreshing = false
        }

        /**
         * The loading value is not read. Any emission clears initialLoad, so later range changes
         * skip sync, and then the items for the stored range are loaded.
         */
        private fun onLoadingChanged(activity: ExtractActivity, loading: Boolean) {
            activity.setBalanceUpdated(false)
            activity.initialLoad = false
            activity.loadExtracts()
        }

        private fun onExtractsChanged(activity: ExtractActivity, extracts: List<Transaction>) {
            if (extracts.isEmpty()) activity.showEmptyState()
            else activity.showExtracts(extracts)
        }

        /**
         * The failed value is ignored. The balance is restored, and the list is made INVISIBLE so
         * it keeps its space. txtSwipe is shown and the connection error appears as a snackbar.
         */
        private fun onConnectionError(activity: ExtractActivity, failed: Boolean) {
            activity.showContent()
            activity.binding.txtSwipe.visibility = View.VISIBLE
            activity.binding.rvSolvezoExtract.visibility = View.INVISIBLE
            activity.onFailure(activity.getString(R.string.error_conn))
        }

        /**
         * List errors and sync errors both end in onFailure, which hides progress and shows a
         * snackbar only for a non-null message.
         */
        private fun onErrorMessage(activity: ExtractActivity, message: String?) =
            activity.onFailure(message)

        private fun onMessage(activity: ExtractActivity, message: String?) =
            activity.onFailure(message)

        private fun showEmptyStateOnUi(activity: ExtractActivity) {
            activity.binding.txtSwipe.visibility = View.VISIBLE
            // txtSwipe is reused: here it carries the empty_extract text, while onConnectionError
            // only makes it visible.
            activity.binding.txtSwipe.text = activity.getString(R.string.empty_extract)
            activity.binding.rvSolvezoExtract.visibility = View.GONE
        }

        private fun showLoadingOnUi(activity: ExtractActivity) {
            activity.mProgressBar.visibility = View.VISIBLE
            activity.binding.txtSwipe.visibility = View.GONE
            activity.binding.rvSolvezoExtract.visibility = View.GONE
        }

        private fun doNothing() {}
    }

}
