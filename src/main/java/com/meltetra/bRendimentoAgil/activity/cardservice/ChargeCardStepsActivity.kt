/*
 * Runs a two-page card charge flow in a ViewPager: requestStep and requestTax start view model
 * calls, and the observers registered in observeViewModel handle each LiveData answer. Answers
 * either start the next request or end in onMessage or onFailure. A charge chains GET_REGISTER,
 * then CHECK_PAYMENT, then SEND_EMAIL, with each observer passing the returned token into the next
 * call. currentPosition is set when a request starts and is copied to savedPosition on success.
 * onComplete then moves the pager to savedPosition.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.com.solvezo.sdkandroid.model.Invoice
import br.com.solvezo.sdkandroid.model.Receipt
import com.google.android.material.tabs.TabLayout
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.tabs.ChargeTabsAdapter
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ChargeCardStepsBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes.RegistrationAction
import com.meltetra.bRendimentoAgil.enums.ActionTypes.RegistrationAction.CHECK_PAYMENT
import com.meltetra.bRendimentoAgil.enums.ActionTypes.RegistrationAction.GENERATE_ACC
import com.meltetra.bRendimentoAgil.enums.ActionTypes.RegistrationAction.GET_REGISTER
import com.meltetra.bRendimentoAgil.enums.ActionTypes.RegistrationAction.SEND_EMAIL
import com.meltetra.bRendimentoAgil.enums.ActionTypes.TwoStep
import com.meltetra.bRendimentoAgil.enums.ActionTypes.TwoStep.STEP_ONE
import com.meltetra.bRendimentoAgil.enums.ActionTypes.TwoStep.STEP_TWO
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.ViewUtils
import com.meltetra.bRendimentoAgil.viewmodel.CardPaymentViewModel

class ChargeCardStepsActivity : BaseActivity(), MessageView, CompleteListener {

    lateinit var binding: ChargeCardStepsBinding
    /**
     * Set from the accountCard answer just before the SEND_EMAIL request goes out.
     */
    var invoice: Invoice? = null
    var currentPosition = 0
    /**
     * Changed only by the pendingCard and result observers, so a failed or tax request leaves the
     * pager target at the last successful step.
     */
    var savedPosition = 0
    var receipt: Receipt? = null
    /**
     * True after the pending card is sent and false after a result arrives, so it tells which of
     * the two finished last.
     */
    var isSuccessful = false
    /**
     * Passed as the second parameter of SEND_EMAIL; nothing here assigns it, so it stays null
     * unless set from outside.
     */
    var email: String? = null
    /**
     * Receives the string from calculateTax, so other code can observe the tax without going
     * through the view model.
     */
    var emailResult = MutableLiveData<String>()

    /**
     * Built on first access, which is the observe calls in onCreate, through a factory that passes
     * the activity's application.
     */
    val viewModel: CardPaymentViewModel by lazy {
        ChargeCardStepsViewModelFactory(this).let { factory ->
            ViewModelProvider(this, factory).get(CardPaymentViewModel::class.java)
        }
    }

    private fun setupTabs() {
        contextBase.resources.getStringArray(R.array.charge_card_tab_names).forEach { name ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name))
        }
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Tabs are switched off through ViewUtils, leaving setPage as this class's way of changing
        // pages.
        ViewUtils.setTabLayoutEnabled(binding.tabLayout, false)
    }

    private fun setupViewPager() {
        val adapter = ChargeTabsAdapter(supportFragmentManager, binding.tabLayout.tabCount)
        binding.pager.adapter = adapter
        // Together with the tab listener below, this keeps pager and tabs in sync in both
        // directions.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun observeViewModel() {
        // The charge answer's token feeds the next step at once, keeping currentPosition on step
        // one.
        viewModel.chargeCard.observe(this, Observer { card ->
            requestStep(STEP_ONE, CHECK_PAYMENT, card.token)
        })

        viewModel.chargeError.observe(this, Observer { error ->
            onFailure(error)
        })

        viewModel.accountCard.observe(this, Observer { card ->
            invoice = card
            // The account answer's token and the stored email go to the pending-card request,
            // moving currentPosition to step two.
            requestStep(STEP_TWO, SEND_EMAIL, card.token, email)
        })

        viewModel.accountError.observe(this, Observer { error ->
            onFailure(error)
        })

        viewModel.pendingCard.observe(this, Observer {
            // Saves the step that succeeded; the alert's listener later moves the pager there
            // through onComplete.
            savedPosition = currentPosition
            isSuccessful = true
            onMessage(getString(R.string.send_ok))
        })

        viewModel.pendingError.observe(this, Observer { error ->
            onFailure(error)
        })

        viewModel.result.observe(this, Observer { receipt ->
            this.receipt = receipt
            savedPosition = currentPosition
            isSuccessful = false
            // A null message skips the alert and goes straight to onComplete.
            onMessage(null)
        })

        viewModel.resultMessage.observe(this, Observer { message ->
            onFailure(message)
        })

        viewModel.tax.observe(this, Observer { tax ->
            emailResult.value = tax
            // savedPosition is not touched here, so the pager returns to the last saved step.
            onMessage(null)
        })

        viewModel.calculationError.observe(this, Observer { error ->
            onFailure(error)
        })
    }

    /**
     * Example: requestStep(STEP_TWO, SEND_EMAIL, token, email) shows the wait message, stores
     * STEP_TWO.ordinal and calls loadPendingCards(token, email). With no network, nothing is
     * stored and only the connection alert appears.
     */
    fun requestStep(position: TwoStep, action: RegistrationAction?, vararg params: String?) {
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            // CHECK_PAYMENT is left out; here it is only issued from the chargeCard observer,
            // which answers a GET_REGISTER request that already showed the message.
            if (action === GET_REGISTER || action === SEND_EMAIL || action === GENERATE_ACC) {
                showMessage(null, getString(R.string.wait))
            }
            currentPosition = position.ordinal
            when (action) {
                GET_REGISTER -> viewModel.loadChargeCards(*params)
                CHECK_PAYMENT -> viewModel.loadAccountCards(*params)
                SEND_EMAIL -> viewModel.loadPendingCards(*params)
                // fetchResult takes no parameters, so any params passed are dropped.
                GENERATE_ACC -> viewModel.fetchResult()
                else -> { }
            }
        } else onFailure(getString(R.string.error_conn))
    }

    /**
     * Unlike requestStep, this does no network check and leaves currentPosition unchanged.
     */
    fun requestTax(chargeValue: String) {
        showMessage(null, getString(R.string.wait))
        viewModel.calculateTax(chargeValue)
    }

    fun setPage(page: Int, smoothScroll: Boolean) {
        binding.pager.setCurrentItem(page, smoothScroll)
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        if (message != null) {
            // A null message only dismisses loading, with no alert.
            showAlertDialog(getString(R.string.alert), message)
        }
    }

    override fun onComplete() {
        setPage(savedPosition, true)
    }

    override fun onBackPressed() {
        // super is not called, so back never closes this screen; finishing is left to the toolbar
        // home button.
        if (binding.pager.currentItem == 1) {
            setPage(0, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChargeCardStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()

        setupTabs()
        setupViewPager()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        if (message != null) {
            // Passing this as the CompleteListener lets the dialog code call onComplete.
            showAlertDialog(null, message, this)
        } else {
            // Posted to the UI thread because setPage changes the pager.
            runOnUiThread { onComplete() }
        }
    }
}
