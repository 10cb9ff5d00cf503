/*
 * Runs a phone top-up flow as a paged set of steps under a tab strip that cannot be tapped.
 * Callers ask for work through executeAction, which checks the network, shows a wait message,
 * records the requesting step and hands the request to the view model. The view model's LiveData
 * observers store each result in the public fields, copy the requested step into lastTab, and end
 * the loading state through onMessage or onFailure. Dialogs raised by onMessage call back into
 * onComplete, which returns to lastTab or closes the activity.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice.chargephone

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Address
import br.com.solvezo.sdkandroid.model.Client
import br.com.solvezo.sdkandroid.model.Label
import br.com.solvezo.sdkandroid.model.PaymentResult
import com.google.android.material.tabs.TabLayout
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.tabs.ChargePhoneTabsAdapter
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.DismissListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityChargePhoneStepsBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes.PhoneAction
import com.meltetra.bRendimentoAgil.enums.ActionTypes.ProcessStep
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.ViewUtils
import com.meltetra.bRendimentoAgil.viewmodel.ChargePhoneViewModel

class ChargePhoneStepsActivity : BaseActivity(), MessageView, CompleteListener {
    lateinit var binding: ActivityChargePhoneStepsBinding
    /**
     * Created on first access through ViewModelFactory; observeViewModel in onCreate is that first
     * access, so it happens after the binding exists.
     */
    val viewModel: ChargePhoneViewModel by lazy { ViewModelProvider(this, ViewModelFactory(this)).get(ChargePhoneViewModel::class.java) }

    /**
     * Holds the ProcessStep ordinal from the last executeAction; success observers copy it into
     * lastTab so onComplete knows which page to return to.
     */
    var requestedTab: Int = 0
    /**
     * Set by onMessage and never reset in this class; onComplete uses it to choose between
     * navigating and finishing.
     */
    private var messageShown = false
    private var lastTab: Int = 0

    var labels: List<Label>? = null
    var addresses: List<Address>? = null
    var paymentResults: List<PaymentResult>? = null
    var locale: String? = null
    var address: Address? = null
    var client: Client? = null

    var dismissListener: DismissListener? = null

    val rootLayout: View
        get() = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChargePhoneStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()
        setupTabs()
        setupViewPager()

        observeViewModel()
    }

    private fun setupTabs() {
        contextBase.resources.getStringArray(R.array.charge_phone_tab_names).forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // With the tabs disabled, the step changes only through goToPage and onBackPressed.
        ViewUtils.setTabLayoutEnabled(binding.tabLayout, false)
    }

    private fun setupViewPager() {
        val adapter = ChargePhoneTabsAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.pager.adapter = adapter

        // Syncs the tab indicator when the pager changes; the tab listener below syncs the pager
        // the other way.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Do not need to code here
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do not need to code here
            }
        })
    }

    private fun observeViewModel() {
        viewModel.operators.observe(this, {
            lastTab = requestedTab
            labels = it
        })

        // Passing null to onMessage ends the loading state without a dialog, then the listener
        // given to executeAction is told to dismiss.
        viewModel.favorites.observe(this, {
            addresses = it
            onMessage(null)
            dismissListener?.onDismiss()
        })

        viewModel.operatorsError.observe(this, {
            onFailure(it)
        })

        viewModel.operatorCatalogs.observe(this, {
            lastTab = requestedTab
            paymentResults = it
            onMessage(null)
        })

        viewModel.chargePhoneError.observe(this, {
            onFailure(it)
        })

        viewModel.chargePhone.observe(this, {
            // The success dialog gets this activity as listener, so closing it leads to onComplete
            // and back to lastTab.
            setBalanceUpdated(true)
            client = it
            lastTab = requestedTab
            onMessage(getString(R.string.charge_success))
        })

        viewModel.errorMessage.observe(this, {
            onFailure(it)
        })

        viewModel.catalogError.observe(this, {
            onFailure(it)
        })
    }

    override fun onComplete() {
        // Example: a charge requested from step 1 sets lastTab to 1, so closing the success dialog
        // scrolls to page 1; if onMessage never ran, closing finishes the activity.
        if (messageShown)
            goToPage(lastTab, true)
        else
            finish()
    }

    fun goToPage(const: Int, smoothScroll: Boolean) {
        binding.pager.setCurrentItem(const, smoothScroll)
    }

    /**
     * The alert gets no completion listener, so onComplete is not reached after a failure.
     */
    override fun onFailure(message: String?) {
        dismissLoading()

        if (message != null)
            showAlertDialog(getString(R.string.alert), message)
    }

    override fun onMessage(message: String?) {
        messageShown = true
        dismissLoading()

        if (message != null)
            showAlertDialog(null, message, this)
    }

    override fun onBackPressed() {
        // Back only moves from page 1 to page 0; super is never called, so Back never closes the
        // activity.
        if (binding.pager.currentItem == 1)
            goToPage(0, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * REMOVE_PHONE reads values[0], so that action needs at least one value.
     */
    fun executeAction(position: ProcessStep, action: PhoneAction?, dismissListener: DismissListener?, vararg values: String?) {
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            showMessage(null, getString(R.string.wait))

            // The ProcessStep ordinal is used directly as a pager index, so the enum order must
            // match the tab order.
            requestedTab = position.ordinal
            this.dismissListener = dismissListener

            when (action) {
                PhoneAction.LOAD_INFORMATIONS -> viewModel.loadOperators()
                PhoneAction.LOAD_VALUES -> viewModel.loadOperatorCatalogs(*values)
                PhoneAction.CHARGE_PHONE -> viewModel.loadChargePhone(*values)
                PhoneAction.REMOVE_PHONE -> viewModel.loadChargeItems(values[0])
                null -> {}
            }
        } else {
            // When offline, no wait message is shown and requestedTab and dismissListener keep
            // their old values.
            onFailure(getString(R.string.error_conn))
        }
    }

    companion object {
        @JvmStatic
        fun emptyHook() {}
    }
}
