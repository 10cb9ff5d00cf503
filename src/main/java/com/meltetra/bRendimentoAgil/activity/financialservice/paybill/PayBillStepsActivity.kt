/*
 * Runs a step-by-step bill payment wizard: tab titles come from a string array, a pager shows one
 * page per tab, and the tab strip is disabled through ViewUtils. processPayment records the target
 * step and asks BillViewModel either to scan a barcode or to pay the stored bill. LiveData
 * observers send each result back. Success results copy requestedPosition into currentPosition and
 * then call onMessage. A null message moves the pager at once, while a message is shown in a
 * dialog whose listener, this activity, later calls onComplete. Failures dismiss the loading
 * message and show an alert without changing the page.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.paybill

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Bill
import com.google.android.material.tabs.TabLayout
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.tabs.TabsPagerAdapter
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityPayBillStepsBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.ViewUtils
import com.meltetra.bRendimentoAgil.viewmodel.BillViewModel

class PayBillStepsActivity : BaseActivity(), MessageView, CompleteListener {
    /**
     * Built on first access, which happens in observeViewModel, through a factory that always
     * returns a BillViewModel tied to the application.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, PayBillViewModelFactory(this))[BillViewModel::class.java]
    }
    private lateinit var binding: ActivityPayBillStepsBinding
    /**
     * Pager index that onComplete moves to; it changes only when a success result arrives.
     */
    private var currentPosition = 0
    /**
     * Ordinal of the WizardStep passed to processPayment, used directly as a pager index, so a
     * step declared third gives 2 and selects the third page.
     */
    private var requestedPosition: Int = 0
    /**
     * Only stored and returned through setPaymentCode and getPaymentCode; nothing here reads it.
     */
    private var paymentCode: String? = null
    /**
     * Set by onBillLoaded or setSelectedBill and read through the bill property when paying.
     */
    private var selectedBill: Bill? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBillStepsBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)
        setupToolbarTypeface()
        enableHomeButton()
        setupTabs()
        setupViewPager()
        // Runs last because the observers move binding.stepsPager, which must already be inflated
        // and have its adapter.
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button closes the wizard, but the item still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupTabs() {
        // Tabs must exist before setupViewPager, which sizes the adapter from tabCount.
        val tabNames = contextBase.resources.getStringArray(R.array.pay_bill_tab_names)

        for (name in tabNames) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name))
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        ViewUtils.setTabLayoutEnabled(binding.tabLayout, false)
    }

    private fun setupViewPager() {
        val fragmentManager = supportFragmentManager
        val tabsPagerAdapter = TabsPagerAdapter(fragmentManager, binding.tabLayout.tabCount)

        binding.stepsPager.adapter = tabsPagerAdapter
        // Page changes update the selected tab, and the tab listener below moves the pager, which
        // keeps the two in step.
        binding.stepsPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.stepsPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun observeViewModel() {
        viewModel.bill.observe(this) { bill -> this.onBillLoaded(bill) }
        viewModel.barcodeError.observe(this) { errorMessage -> this.showAlertMessage(errorMessage) }
        viewModel.barcodeValue.observe(this) { errorMessage -> this.onFailure(errorMessage) }
        viewModel.paymentSuccess.observe(this) { message -> this.onNavigationComplete(message) }
        viewModel.paymentError.observe(this) { errorMessage -> this.showPaymentError(errorMessage) }
    }

    /**
     * After a barcode scan, keeps the returned bill and advances at once through onMessage(null).
     */
    private fun onBillLoaded(bill: Bill?) {
        dismissLoading()
        selectedBill = bill
        currentPosition = requestedPosition
        onMessage(null)
    }

    private fun showAlertMessage(errorMessage: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), errorMessage)
    }

    private fun onNavigationComplete(message: String?) {
        // Set before onMessage because a null message may advance at once, and a non-null message
        // advances when the dialog callback calls onComplete, which reads currentPosition then.
        currentPosition = requestedPosition
        onMessage(message)
    }

    private fun showPaymentError(errorMessage: String?) {
        onFailure(errorMessage)
    }

    override fun onFailure(errorMessage: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), errorMessage)
    }

    /**
     * Every result path ends here or in onFailure, and both dismiss the wait message shown by
     * processPayment.
     */
    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) {
            showAlertDialog(null, message, this@PayBillStepsActivity)
        } else {
            // runOnUiThread runs the task immediately when already on the main thread, or posts it
            // otherwise.
            runOnUiThread(object : Runnable {
                override fun run() {
                    this@PayBillStepsActivity.onComplete()
                }
            })
        }
    }

    override fun onComplete() {
        selectPage(currentPosition, true)
    }

    private fun selectPage(page: Int, animate: Boolean) {
        binding.stepsPager.setCurrentItem(page, animate)
    }

    fun setSelectedBill(selectedBill: Bill?) {
        this.selectedBill = selectedBill
    }

    fun setPaymentCode(paymentCode: String?) {
        this.paymentCode = paymentCode
    }

    private fun doNothing() {
    }

    fun processPayment(
        position: ActionTypes.WizardStep,
        validarPagamento: ActionTypes.PaymentAction,
        vararg values: String?
    ) {
        // When offline, no request is made and both positions stay as they were.
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            showMessage(null, getString(R.string.wait))

            // Stored before the request so that the result observer reads this step's index.
            requestedPosition = position.ordinal

            when (validarPagamento) {
                ActionTypes.PaymentAction.CHECK_PAYMENT -> {
                    // For this action, callers must pass at least one value, and the first one is
                    // the barcode.
                    val code = values[0]
                    if (code != null) {
                        viewModel.scanBarcode(code)
                    }
                }

                ActionTypes.PaymentAction.PAY -> {
                    // Uses the bill kept from an earlier scan or from setSelectedBill and forwards
                    // every value unchanged.
                    val bill = this.bill
                    if (bill != null) {
                        viewModel.payBill(bill, *values)
                    }
                }

                else -> {}
            }
        } else {
            onFailure(getString(R.string.error_conn))
        }
    }

    val bill: Bill?
        get() = selectedBill

    fun getPaymentCode(): String? {
        return paymentCode
    }

    private class PayBillViewModelFactory(private val activity: PayBillStepsActivity) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and casts without a check, so this factory is only valid for
         * BillViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BillViewModel(activity.application) as T
        }
    }

    /**
     * Only usable after onCreate has assigned the binding.
     */
    val rootView: View
        get() = binding.root
}
