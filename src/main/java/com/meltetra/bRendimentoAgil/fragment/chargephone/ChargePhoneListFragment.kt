/*
 * Lists the favorite addresses held by ChargePhoneStepsActivity inside the first tab of
 * ChargePhoneTabsFragment. On view creation it asks the activity to run the LOAD_INFORMATIONS
 * action, passing itself, and then observes the view model's loading flag. onDismiss rebuilds the
 * adapter from the activity's current address list. A row action arrives through onIndexedResult:
 * it records the row position and loads charge items, and when loading reports true, that row is
 * removed. A plain item click stores the address on the activity and either switches tab or moves
 * to the next page.
 */
package com.meltetra.bRendimentoAgil.fragment.chargephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import br.com.solvezo.sdkandroid.model.Address
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.financialservice.chargephone.ChargePhoneStepsActivity
import com.meltetra.bRendimentoAgil.adapter.lists.FavoriteItemsAdapter
import com.meltetra.bRendimentoAgil.contract.ChargeItemClickListener
import com.meltetra.bRendimentoAgil.contract.DismissListener
import com.meltetra.bRendimentoAgil.contract.ItemClickListener
import com.meltetra.bRendimentoAgil.databinding.ChargePhoneFavoritesBinding
import com.meltetra.bRendimentoAgil.enums.ActionTypes
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import java.io.Serializable

class ChargePhoneListFragment : ChargePhoneTabsFragment(),
    DismissListener,
    ItemClickListener,
    ChargeItemClickListener {
    private lateinit var binding: ChargePhoneFavoritesBinding
    private var listView: ListView? = null
    private var adapter: FavoriteItemsAdapter? = null
    /**
     * This is -1 until a favorite is selected; it is set in onFavoriteSelected and read when
     * loading finishes.
     */
    private var selectedPosition = -1

    private fun refreshList() {
        // The rebuild is posted to the UI thread and does nothing when the fragment is detached.
        activity?.runOnUiThread { updateAdapter() }
    }

    private fun updateAdapter() {
        showList()
        adapter = context?.let {
            // A new adapter is built on every refresh over the activity's address list, with this
            // fragment as both click listeners; a null context leaves the adapter null.
            FavoriteItemsAdapter(it, favoriteItems as MutableList<Address>, this, this)
        }
        listView?.adapter = adapter
    }

    private fun showList() {
        activity?.runOnUiThread { showListView() }
    }

    private fun showListView() {
        listView?.visibility = View.VISIBLE
    }

    private fun requestInformations() {
        (activity as ChargePhoneStepsActivity?)?.executeAction(
            ActionTypes.ProcessStep.STEP_ONE,
            ActionTypes.PhoneAction.LOAD_INFORMATIONS,
            this
        )
    }

    /**
     * Observing through viewLifecycleOwner ties the subscription to this view, so it stops when
     * the view is destroyed.
     */
    private fun observeResult() {
        (activity as ChargePhoneStepsActivity).viewModel.loading.observe(viewLifecycleOwner
        ) { loaded ->
            onResultChanged(
                loaded
            )
        }
    }

    private fun onResultChanged(loaded: Boolean) {
        // A false value is ignored; only a finished load dismisses the progress and drops the
        // selected row.
        if (loaded) {
            (activity as ChargePhoneStepsActivity).dismissLoading()
            notifyItemChanged(selectedPosition)
        }
    }

    private fun notifyItemChanged(position: Int) {
        activity?.runOnUiThread { notifyItemAt(position) }
    }

    private fun notifyItemAt(position: Int) {
        adapter?.removeItem(position)
    }

    private fun onFavoriteSelected(
        position: Int,
        phone: Address?
    ) {
        val context = context
        // Without a context or a network connection, the activity shows a connection error and
        // selectedPosition keeps its old value.
        if (context != null && DeviceUtil.isNetworkConnected(context)) {
            (activity as ChargePhoneStepsActivity).showMessage(null, getString(R.string.wait))
            selectedPosition = position
            (activity as ChargePhoneStepsActivity).viewModel.loadChargeItems(phone?.city)
        } else {
            (activity as ChargePhoneStepsActivity).onFailure(getString(R.string.error_conn))
        }
    }

    override fun onIndexedResult(
        position: Int,
        phone: Serializable?
    ) {
        // The payload is cast to Address, so any other Serializable throws ClassCastException.
        onFavoriteSelected(position, phone as Address?)
    }

    override fun onDismiss() {
        refreshList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChargePhoneFavoritesBinding.inflate(inflater)
        listView = binding.favoritesListView

        // The request is sent before observing starts, so a loading value produced synchronously
        // is only seen if LiveData replays it.
        requestInformations()
        observeResult()

        (activity as ChargePhoneStepsActivity).address = null

        return binding.root
    }

    override fun onItemClick(item: Serializable?) {
        val favorite = item as Address?
        (activity as ChargePhoneStepsActivity).address = favorite

        // For example, city "0" switches to tab 1 (ChargePhoneFragment). Any other city, or a null
        // item, calls goToPage(1, true).
        if (favorite?.city == "0") {
            selectTab(1)
        } else {
            (activity as ChargePhoneStepsActivity).goToPage(1, true)
        }
    }
}
