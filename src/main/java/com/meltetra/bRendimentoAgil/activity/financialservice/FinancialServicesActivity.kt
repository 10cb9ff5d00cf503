/*
 * Shows a two-column grid of financial services and opens the screen linked to the tapped one.
 * Each onResume first checks token status, and without a usable token it shows an alert whose
 * callback finishes the activity. Otherwise it either rebuilds the grid from the list cached under
 * TokenPreferenceKey.FINANCIAL_SERVICE_LIST or shows a wait indicator and asks
 * FinancialServicesViewModel to load merchants. The plans observer stores those merchants in
 * serviceItems and calls buildServiceList, which converts and caches them, so the network load
 * runs only while the cache is empty.
 */
package com.meltetra.bRendimentoAgil.activity.financialservice

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TableRow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import br.com.solvezo.sdkandroid.model.Merchant
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.adapter.OptionsLargeAdapter
import com.meltetra.bRendimentoAgil.contract.ItemViewClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.FinancialServicesBinding
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.model.FinancialServiceItem
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.TokenStatus
import com.meltetra.bRendimentoAgil.viewmodel.FinancialServicesViewModel

class FinancialServicesActivity : BaseActivity(), MessageView, ItemViewClickListener {

    companion object {
        /**
         * Lives in the companion object but receives the activity explicitly; handleMissingToken
         * passes it as the alert callback.
         */
        private fun finishActivity(activity: FinancialServicesActivity) {
            activity.finish()
        }

        /**
         * Fills services and attaches a new OptionsLargeAdapter. The centered left and top values
         * from DeviceUtil become the width and height of the row layout params given to the
         * adapter. When the cache is empty, serviceItems from the last plans update is converted,
         * and a null conversion result becomes an empty list that is still cached.
         */
        private fun buildServiceList(activity: FinancialServicesActivity) {
            val top = DeviceUtil.getCenteredTop(activity)
            val left = DeviceUtil.getCenteredLeft(activity)
            val layoutParams = TableRow.LayoutParams(left, top)

            // Reuse the cached list, otherwise build it from the loaded items and cache it
            TokenPreferenceKey.FINANCIAL_SERVICE_LIST.getObjectList()?.let {
                activity.services = it
            } ?: run {
                val servicesOut =
                    FinancialServiceItem().getItemsFinancialServices(activity.contextBase, activity.serviceItems) ?: ArrayList()

                activity.services = servicesOut

                TokenPreferenceKey.FINANCIAL_SERVICE_LIST.setObject(servicesOut)
            }

            val adapter = OptionsLargeAdapter(
                activity.contextBase,
                activity.services,
                activity,
                layoutParams
            )

            activity.binding.recyclerView.adapter = adapter
        }
    }

    private lateinit var binding: FinancialServicesBinding
    /**
     * Backs both the adapter and onItemClick, so a tapped position indexes this list.
     */
    private var services: List<FinancialServiceItem> = ArrayList()
    private var serviceItems: List<Merchant> = ArrayList()

    /**
     * Created on first access, which is the observe call made from onCreate, through the factory
     * below.
     */
    private val viewModel: FinancialServicesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))[FinancialServicesViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FinancialServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(this, 2)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun observeViewModel() {
        viewModel.plans.observe(this) { services ->
            serviceItems = services
            showServices()
            // Passing null only dismisses the wait indicator started by loadServices; no dialog is
            // shown.
            onMessage(null)
        }

        viewModel.plansError.observe(this) { message ->
            onFailure(message)
        }
    }

    override fun onMessage(message: String?) {
        dismissLoading()

        message?.let {
            showAlertDialog(null, it)
        }
    }

    override fun onFailure(message: String?) {
        dismissLoading()
        showAlertDialog(getString(R.string.alert), message)
    }

    private fun showServices() {
        runOnUiThread { buildServiceList(this) }
    }

    override fun onItemClick(view: View, position: Int) {
        // This is the same condition handleMissingToken checks: a required token that does not
        // need reinstalling blocks navigation.
        if (TokenStatus.isTokenRequired() && !TokenStatus.isTokenReinstallRequired()) {
            showAlertDialog(null, getString(R.string.label_has_intall_token))
        } else {
            val serviceItem = services[position]
            // The item's activity value is used as a fully qualified class name; items without one
            // do nothing when tapped.
            serviceItem.activity?.let {
                var clazz: Class<*>? = null
                try {
                    // If the class name does not resolve, the error is printed and no screen is
                    // started.
                    clazz = Class.forName(it)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    return
                }

                val subActivity = Intent(this, clazz)
                startActivity(subActivity)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // When this returns true the alert is already showing, and the rest of resume is skipped.
        if (handleMissingToken()) return

        if (TokenPreferenceKey.FINANCIAL_SERVICE_LIST.getObjectList() == null) {
            loadServices()
        } else {
            showServices()
        }
    }

    private fun handleMissingToken(): Boolean {
        return if (TokenStatus.isTokenRequired()) {
            if (!TokenStatus.isTokenReinstallRequired()) {
                showAlertDialog(
                    null,
                    getString(R.string.label_need_to_install_token_to_financial_services),
                    false
                ) {
                    finishActivity(this)
                }
                true
            } else false
        } else false
    }

    private fun loadServices() {
        // This overload shows the wait indicator that onMessage and onFailure later dismiss.
        showMessage(null, getString(R.string.wait))
        if (DeviceUtil.isNetworkConnected(contextBase)) {
            viewModel.loadPlans()
        } else {
            // No request is made while offline; onFailure dismisses the wait indicator and shows
            // the connection error.
            onFailure(getString(R.string.error_conn))
        }
    }

    class ViewModelFactory(private val activity: FinancialServicesActivity) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds FinancialServicesViewModel, so this factory
            // serves only that type.
            return FinancialServicesViewModel(activity.application) as T
        }
    }
}
