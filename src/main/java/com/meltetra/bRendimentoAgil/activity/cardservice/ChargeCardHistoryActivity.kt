/*
 * Shows a card's charge history for a date range picked from a spinner, and opens a detail screen
 * when an invoice is tapped. A spinner choice, a custom range from ExtractPeriodDialog, or a swipe
 * refresh each go through loadCharges. loadCharges stores the range, shows progress and asks
 * ChargeCardsViewModel to fetch. The LiveData observers then show the sorted list or an empty
 * state. While a load runs, the spinner stays disabled until finishLoading or showEmptyState
 * enables it again.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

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
import br.com.solvezo.sdkandroid.model.Invoice
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.ChargeCardHistoryAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.contract.SelectionListener
import com.meltetra.bRendimentoAgil.databinding.ChargeCardHistoryActivityBinding
import com.meltetra.bRendimentoAgil.fragment.dialog.ExtractPeriodDialog
import com.meltetra.bRendimentoAgil.model.Period
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.viewmodel.ChargeCardsViewModel
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

class ChargeCardHistoryActivity : BaseActivity(), MessageView, SelectionListener {
	/**
	 * Built lazily through ViewModelFactory, so the view model is only created once
	 * observeViewModel or loadCharges first touches it.
	 */
	private val viewModel: ChargeCardsViewModel by lazy {
		ViewModelProvider(this, ViewModelFactory(this)).get(ChargeCardsViewModel::class.java)
	}
	private var progressBarView: View? = null
	private var adapter: ChargeCardHistoryAdapter? = null
	/**
	 * True only while a swipe refresh is in flight, so finishLoading also stops the refresh
	 * spinner.
	 */
	private var refreshing = false
	/**
	 * The last requested range, kept so a swipe refresh can repeat it.
	 */
	private var startDate: String? = null
	private var endDate: String? = null
	/**
	 * The first three entries are the fixed choices handled in DateRangeSelectedListener; at most
	 * one custom range label is appended after them.
	 */
	private var spinnerItems: MutableList<String> = ArrayList()
	
	private lateinit var binding: ChargeCardHistoryActivityBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ChargeCardHistoryActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		setupToolbarTypeface()
		enableHomeButton()
		
		// Order matters: the views and listener must be set up before setupSpinner makes its first
		// selection, and the observers are attached last.
		findProgressView()
		setupViews()
		refreshing = false
		setupSpinner()
		// Installs an adapter with no invoices, so the list has an adapter before the first fetch
		// returns.
		showCharges(null)
		observeViewModel()
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			finish()
		}
		
		return super.onOptionsItemSelected(item)
	}
	
	override fun onMessage(message: String?) {
		finishLoading()
		message?.let {
			showSnackbar(binding.rootLayoutChargeCardHistory, it)
		}
	}
	
	override fun onFailure(error: String?) {
		finishLoading()
		error?.let {
			showSnackbar(binding.rootLayoutChargeCardHistory, it)
		}
	}
	
	private fun findProgressView() {
		progressBarView = findViewById(R.id.includeProgressBar)
	}
	
	private fun setupViews() {
		binding.periodSpinner.onItemSelectedListener = DateRangeSelectedListener()
		// Disabled until a load finishes, so a new range can't be picked while a fetch is running.
		binding.periodSpinner.isEnabled = false
		binding.historyList.setHasFixedSize(true)
		binding.historyList.layoutManager = LinearLayoutManager(this)
		binding.historyList.itemAnimator = DefaultItemAnimator()
		binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorControlHighlightDark, R.color.colorAccent)
		binding.refreshLayout.setOnRefreshListener {
			refreshing = true
			loadCharges(startDate, endDate)
		}
	}
	
	private fun setupSpinner() {
		spinnerItems = Period.loadPeriods(contextBase)
		val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerItems)
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		binding.periodSpinner.adapter = arrayAdapter
		// Selects the first fixed choice, so the listener loads the last 30 days on first display.
		binding.periodSpinner.setSelection(0, true)
		(binding.periodSpinner.selectedView as TextView).setTextColor(resources.getColor(R.color.white, null))
	}
	
	/**
	 * Called by the range dialog; selectedDays must hold the start date at index 0 and the end
	 * date at index 1.
	 */
	override fun onSelected(selectedDays: Array<String>) {
		addSelectedRange(selectedDays)
		// The spinner selection made by addSelectedRange is at position 3 or higher, which the
		// listener ignores, so the fetch is started here.
		loadCharges(selectedDays[0], selectedDays[1])
	}
	
	/**
	 * Adds one day with Calendar, which rolls over month ends. For example, the 31st of a month
	 * becomes the 1st of the next.
	 */
	private fun getTomorrowDate(): String {
		val calendar = Calendar.getInstance()
		calendar.add(Calendar.DAY_OF_MONTH, 1)
		return formatCalendar(calendar)
	}
	
	private fun addSelectedRange(ranges: Array<String>) {
		val template = getString(R.string.spinner_prompt)
		val item = String.format(template, formatDateBr(ranges[0]), formatDateBr(ranges[1]))
		spinnerItems.add(item)
		(binding.periodSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
		// Moves the selection to the new label, which is always the last index.
		binding.periodSpinner.setSelection(spinnerItems.size - 1)
	}
	
	private fun observeViewModel() {
		viewModel.chargeError.observe(this, androidx.lifecycle.Observer { error ->
			if (error == "") {
				// This one error value is treated as "no charges" and shows the empty-state hint
				// instead of a snackbar.
				showEmptyState()
			} else {
				onFailure(error)
			}
		})
		viewModel.chargeCards.observe(this, androidx.lifecycle.Observer { list ->
			if (!list.isEmpty()) {
				// Sorts in place in descending natural order of Invoice before display.
				Collections.sort(list, Collections.reverseOrder<Invoice>()) // order desc
				showCharges(list)
				// Passing null only runs finishLoading, with no snackbar.
				onMessage(null)
			} else {
				showEmptyState()
			}
		})
	}
	
	private fun loadCharges(startDate: String?, endDate: String?) {
		this.showProgress()
		this.startDate = startDate
		this.endDate = endDate
		
		if (DeviceUtil.isNetworkConnected(this.contextBase)) {
			this.viewModel.fetchChargeCards(startDate, endDate)
		} else {
			// Offline, the hint text is shown in place of the list and the connection error goes
			// through onFailure.
			binding.swipeHintText.visibility = View.VISIBLE
			binding.historyList.visibility = View.INVISIBLE
			this.onFailure(getString(R.string.error_conn))
		}
	}
	
	private fun showCharges(invoices: List<Invoice>?) {
		this.runOnUiThread {
			// A new adapter is created on every call rather than updating the existing one.
			this.adapter = ChargeCardHistoryAdapter(this, invoices, createItemClickListener())
			binding.historyList.adapter = this.adapter
			binding.historyList.visibility = View.VISIBLE
		}
	}
	
	private fun showProgress() {
		progressBarView?.visibility = View.VISIBLE
		binding.swipeHintText.visibility = View.GONE
		binding.historyList.visibility = View.GONE
	}
	
	private fun showEmptyState() {
		this.runOnUiThread {
			binding.periodSpinner.isEnabled = true
			binding.refreshLayout.isRefreshing = false
			refreshing = false
			binding.historyList.visibility = View.GONE
			progressBarView?.visibility = View.GONE
			binding.swipeHintText.visibility = View.VISIBLE
			binding.swipeHintText.text = getString(R.string.empty_charge_phone)
		}
	}
	
	/**
	 * Undoes showProgress and re-enables the spinner; it runs on the UI thread because it is
	 * reached from the observers and the failure path.
	 */
	private fun finishLoading() {
		this.runOnUiThread {
			binding.periodSpinner.isEnabled = true
			if (refreshing) {
				binding.refreshLayout.isRefreshing = false
				refreshing = false
			}
			progressBarView?.visibility = View.GONE
			binding.historyList.visibility = View.VISIBLE
		}
	}
	
	private fun removeLastSpinnerItem() {
		// Only a list longer than the three fixed entries has a custom label to drop.
		if (spinnerItems.size > 3) {
			spinnerItems.removeAt(spinnerItems.size - 1)
			(binding.periodSpinner.adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
		}
	}
	
	private fun createItemClickListener(): ChargeItemClickListener {
		return object : ChargeItemClickListener {
			override fun onItemClick(item: Serializable?) {
				// Passes the tapped invoice to the detail screen under the key that screen reads
				// in onCreate.
				val intent = Intent(this@ChargeCardHistoryActivity, ChargeCardHistoryDetailActivity::class.java)
				intent.putExtra(ChargeCardHistoryDetailActivity.EXTRA_ITEM_CHARGE_CARD, item)
				startActivity(intent)
			}
		}
	}
	
	private fun reserved() {}
	
	inner class DateRangeSelectedListener : AdapterView.OnItemSelectedListener {
		
		override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
			(view as TextView).setTextColor(resources.getColor(R.color.white))
			refreshing = false
			
			// Runs on every fixed-period selection, so at most one custom range entry stays in the list.
			if (position < 3) removeLastSpinnerItem()
			// Position 0 loads the last 30 days and position 1 the last 15, both ending tomorrow.
			// Position 2 opens the custom range dialog, which answers through onSelected.
			when (position) {
				0 -> loadCharges(getDateInDays(-30), getTomorrowDate())
				1 -> loadCharges(getDateInDays(-15), getTomorrowDate())
				2 -> {
					ExtractPeriodDialog.show(supportFragmentManager)
				}
			}
		}
		
		override fun onNothingSelected(parent: AdapterView<*>?) {
		
		}
	}
}
