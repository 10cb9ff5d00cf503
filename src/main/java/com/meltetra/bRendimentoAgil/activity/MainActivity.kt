/*
 * Main screen shown after login. It shows the greeting, card number and balance, a three-column
 * grid of menu options, and a button to add funds to the card. Refreshes arrive from
 * StatusViewModel through LiveData observers, which feed the MessageView callbacks and redraw the
 * balance from stored preferences. onResume runs each time the screen appears: it reloads the
 * balance and options and starts a token-uninstall check. Results from the block-card and
 * uninstall screens come back through onActivityResult before that onResume, so they set flags
 * (blockCardResult, skipUninstall) that the next onResume reads.
 */
package com.meltetra.bRendimentoAgil.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.cardservice.ChargeCardActivity
import com.meltetra.bRendimentoAgil.adapter.OptionsAdapter
import com.meltetra.bRendimentoAgil.contract.ItemViewClickListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityMainBinding
import com.meltetra.bRendimentoAgil.feature.token.install.InstallTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig
import com.meltetra.bRendimentoAgil.feature.token.model.TokenPreferenceKey
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenActivity
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenContract
import com.meltetra.bRendimentoAgil.feature.token.uninstall.UninstallTokenPresenterImpl
import com.meltetra.bRendimentoAgil.fragment.dialog.ConfirmDialog
import com.meltetra.bRendimentoAgil.fragment.dialog.ImageMessageDialog
import com.meltetra.bRendimentoAgil.model.MenuOption
import com.meltetra.bRendimentoAgil.util.DialogUtil
import com.meltetra.bRendimentoAgil.util.ResourceUtil
import com.meltetra.bRendimentoAgil.util.TokenStatus
import com.meltetra.bRendimentoAgil.viewmodel.StatusViewModel

/**
 * Tela principal do app com saldo e opções de menu.
 */
class MainActivity : BaseActivity(), MessageView, ItemViewClickListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * True while the overflow menu is expanded; onPrepareOptionsMenu reads it to choose the user
     * icon.
     */
    private var menuOpened = false
    /**
     * Starts from isStatusSuccess() in onCreate and can be overwritten by the block-card screen's
     * result. When true, onResume passes false as the first loadCardList flag, even if
     * SHOW_FINANCIAL_SERVICE was requested.
     */
    private var blockCardResult = false
    /**
     * One-shot flag: set when the uninstall screen is cancelled, so the next onResume skips
     * startTokenUninstall once and then clears it, instead of relaunching that screen right away.
     */
    private var skipUninstall = false
    private var cardDataRequested = false

    /**
     * Lazy, so the provider is created on first use in observeViewModel, after super.onCreate has
     * run.
     */
    private val viewModel: StatusViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(this)
        )[StatusViewModel::class.java]
    }

    /**
     * Ignores modelClass and always builds a StatusViewModel from the application, so the
     * unchecked cast holds only when StatusViewModel is requested.
     */
    private class ViewModelFactory(private val activity: MainActivity) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            StatusViewModel(activity.application) as T
    }

    companion object {
        const val SHOW_FINANCIAL_SERVICE = "showFinancialService"
        const val SHOW_CARD_DATA = "showCardData"
        const val REQUEST_BLOCK_CARD = 1
        const val REQUEST_UNINSTALL_TOKEN = 2
    }

    private fun startTokenUninstall() {
        // Runs only when the "exigeToken" preference is true.
        if (!getBooleanPreference("exigeToken")) return

        val view = object : UninstallTokenContract.UninstallTokenView {
            override fun onUninstallRequired() {
                // Hops to the UI thread before dismissing the loading state and starting an
                // activity for result; the answer comes back to onActivityResult as
                // REQUEST_UNINSTALL_TOKEN.
                runOnUiThread {
                    dismissLoading()
                    val intent = Intent(contextBase, UninstallTokenActivity::class.java)
                    startActivityForResult(
                        intent,
                        REQUEST_UNINSTALL_TOKEN
                    )
                }
            }

            override fun onUninstallSuccess() {
                showAlertDialog("", getString(R.string.msg_token_removed))
            }

            override fun showError(error: Throwable?) {
                Log.d("TAG", error?.message ?: "")
            }

            override fun showLoading() {
                Log.d("TAG", "show progress")
            }

            override fun hideLoading() {
                dismissLoading()
            }
        }
        val presenter = UninstallTokenPresenterImpl()
        presenter.attachView(view)

        // The request reuses CreditCard as a carrier: the stored "proxy", "token" and "documento"
        // preferences and the TokenConfig.KeyProvider key go into its four fields.
        val requestInfos = CreditCard().apply {
            cardHolder = getPreference("proxy")
            cardNumber = getPreference("token")
            expiryMonth = getPreference("documento")
            expiryYear = TokenConfig.KeyProvider.getKey()
        }

        // The wait message is shown before the check so the user sees progress until a view
        // callback dismisses it.
        showMessage("", getString(R.string.wait))
        presenter.checkTokenInstalled(requestInfos)
    }

    private fun refreshBalance() {
        // Posted to the UI thread because it is reached from LiveData observers and MessageView
        // callbacks. It hides the spinner and shows the stored "saldo" formatted with the "moeda"
        // currency.
        runOnUiThread {
            binding.progressBar.visibility = View.GONE
            val info = ResourceUtil.formatCurrency(
                getPreference("moeda"),
                getPreference("saldo")
            )
            binding.txtBalance.text = info
            binding.txtBalance.visibility = View.VISIBLE
        }
    }

    private fun showGreeting() {
        // API 24+ uses the two-argument fromHtml with legacy mode; older devices fall back to the
        // one-argument form.
        binding.txtUsername.text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                getString(R.string.hello, getPreference("usuario")),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else Html.fromHtml(getString(R.string.hello, getPreference("usuario"))))
        binding.txtCardNumber.text = getPreference("proxy")
    }

    private fun setupRecyclerView() {
        // Set New typeface for the card title
        val font = Typeface.createFromAsset(assets, "SancoaleSoftenedMedium.otf")
        binding.txtViewMyCard.typeface = font

        // GridLayoutManager with Fixed 3 columns
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this, 3)
        binding.rvSolvezoOptions.layoutManager = layoutManager
        binding.rvSolvezoOptions.itemAnimator = DefaultItemAnimator()

        // Fixed size lets the RecyclerView skip relayout of itself when the adapter content
        // changes.
        binding.rvSolvezoOptions.setHasFixedSize(true)
    }

    private fun setupClickListeners() {
        binding.imgViewReloadBalance.setOnClickListener { refreshCards() }
        binding.lytChargeCard.setOnClickListener {
            startActivity(Intent(this, ChargeCardActivity::class.java))
        }
    }

    private fun observeViewModel() {
        // A busy emission marks the balance as stale, then onMessage(null) redraws it from
        // preferences.
        viewModel.busy.observe(this) {
            setBalanceUpdated(false)
            onMessage(null)
        }

        viewModel.messageText.observe(this) { onFailure(it) }

        // loadDone hides the spinner and reports a connection error through onFailure, which also
        // redraws the balance.
        viewModel.loadDone.observe(this) {
            binding.progressBar.visibility = View.INVISIBLE
            onFailure(getString(R.string.error_conn))
        }

        // The result dialog shows a success or failure icon and text depending on the emitted
        // Boolean.
        viewModel.cardLoaded.observe(this) {
            dismissLoading()
            val (icon, msg) = if (it)
                R.drawable.ic_sucesso to getString(R.string.card_data_success)
            else
                R.drawable.ic_erro to getString(R.string.card_data_failed)
            ImageMessageDialog(icon, msg).show(supportFragmentManager, "")
        }
    }

    /**
     * Refresh cards and balance
     */
    private fun refreshCards() {
        // Shows the spinner and hides the balance until an observer calls refreshBalance.
        showLoading()
        viewModel.fetchDocuments(true)
    }

    private fun shouldActivateToken(): Boolean {
        return TokenStatus.isTokenRequired() && !TokenStatus.isTokenInstalled()
    }

    private fun updateChargeButton() {
        // The button stays visible only for status "Ativo", "Bloqueado", "DesbloqueadoReativo" or
        // "PreCadastrado", and only with currency "BRL". For example, "Cancelado" with "BRL" hides
        // it, and "Ativo" with "USD" also hides it.
        val isActive = getPreference("statusNome") == "Ativo"
        val shouldHide = (!isActive &&
                getPreference("statusNome") != "Bloqueado" &&
                getPreference("statusNome") != "DesbloqueadoReativo" &&
                getPreference("statusNome") != "PreCadastrado") ||
                getPreference("moeda") != "BRL"
        binding.lytChargeCard.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    /**
     * Load card information and balance
     */
    private fun loadData() {
        // When isBalanceUpdated() is true, fresh data is fetched through the view model; otherwise
        // the stored balance is shown as is.
        if (isBalanceUpdated())
            refreshCards()
        else refreshBalance()
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.txtBalance.visibility = View.GONE
    }

    /**
     * Card options list
     */
    var cardList: List<MenuOption> = ArrayList()

    private fun loadCardList(
        cardDataHasNotAppeared: Boolean,
        showCardData: Boolean,
    ) {
        runOnUiThread {
            // The list is rebuilt on every call and kept in cardList, because onItemClick looks up
            // the tapped position there; it must match the adapter's data.
            cardList = MenuOption.getOptions(
                contextBase,
                this.itemOptionTitle,
                cardDataHasNotAppeared,
                showCardData
            )
            val optionsAdapter = OptionsAdapter(
                contextBase, cardList, this
            )

            // set adapter
            binding.rvSolvezoOptions.adapter = optionsAdapter
        }
    }

    private fun doNothing() {
    }

    /**
     * On item click
     */
    override fun onItemClick(view: View, position: Int) {
        val idMenuOption = position
        val menuOption = cardList[idMenuOption]
        val activityName = menuOption.activity

        // Options with no activity name do nothing. Names inside the app package are resolved by
        // reflection; any other name opens the retry dialog.
        if (activityName != null) {
            if (activityName.contains("com.meltetra.bRendimentoAgil")) {
                var activity: Class<*>? = null
                try {
                    // If lookup fails, the error is printed and no screen is opened.
                    activity = Class.forName(activityName)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    return
                }
                val intent = Intent(this, activity)
                // Only the block-card screen is opened for result, so its outcome can update
                // blockCardResult.
                if (activityName.contains("BlockCardActivity"))
                    startActivityForResult(intent, REQUEST_BLOCK_CARD)
                else startActivity(intent)
            } else showRetryDialog()
        }
    }

    private fun showRetryDialog() {
        ConfirmDialog(listener = object : ConfirmDialog.Listener {
            override fun onConfirm() {
                showMessage("", getString(R.string.wait))
                // Confirming shows the wait message and asks the view model to fetch the cards
                // again.
                viewModel.fetchCards()
            }

        }).show(supportFragmentManager, "")
    }

    //Message View Callbacks
    override fun onFailure(s: String?) {
        // Every failure redraws the balance; a snackbar appears only when there is a message.
        refreshBalance()
        if (s != null) {
            showSnackbar(binding.root, s)
        }
    }

    override fun onMessage(updateType: String?) {
        refreshBalance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BLOCK_CARD && resultCode == Activity.RESULT_OK)
            // The current value is the default, so a result without the "data" extra leaves the
            // flag unchanged.
            blockCardResult = data!!.getBooleanExtra("data", blockCardResult)
        // A cancelled uninstall sets skipUninstall; onResume, which runs after this callback,
        // reads it.
        if (requestCode == REQUEST_UNINSTALL_TOKEN && resultCode == Activity.RESULT_CANCELED) {
            skipUninstall = true
        }
    }

    /**
     * Treatment for the back button.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onBackPressed() {
        // Logging out clears the "logado" preference and starts login in a fresh task. That
        // empties the back stack, and super is not called.
        removePreference("logado")
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * This activity created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        disableHomeButton()
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()

        // The prompt appears only when a token is required but not installed. Either answer
        // refreshes the options grid, and "yes" also opens the install flow.
        if (shouldActivateToken()) {
            DialogUtil.showConfirm(
                context = this,
                title = getString(R.string.title_token_activation),
                message = getString(R.string.msg_token_activation),
                completeListener = {
                    // onYes: Go to the flow to install the token
                    binding.rvSolvezoOptions.adapter?.notifyDataSetChanged()
                    val intent = Intent(contextBase, InstallTokenActivity::class.java)
                    startActivity(intent)
                },
                refreshListener = {
                    // onNo: only refresh the options list
                    binding.rvSolvezoOptions.adapter?.notifyDataSetChanged()
                }
            )
            // Resetar a flag FIRST_ACCESS para false
            TokenPreferenceKey.FIRST_ACCESS.setFlag(false)
        }
        blockCardResult = isStatusSuccess()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onMenuOpened(featureId: Int, _menu: Menu): Boolean {
        //show the user the option menu is expanded
        menuOpened = true
        // Invalidating makes the system call onPrepareOptionsMenu, which swaps the user icon to
        // match menuOpened.
        invalidateOptionsMenu()

        return super.onMenuOpened(featureId, _menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Logout reuses the back-button handling, which clears the session and returns to login.
        if (item.itemId == R.id.menu_logout) onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    override fun onPanelClosed(featureId: Int, _menu: Menu) {
        //show the user the option menu is collapsed
        menuOpened = false
        invalidateOptionsMenu()

        super.onPanelClosed(featureId, _menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        val optionsItem = menu.findItem(R.id.action_user)
        if (optionsItem != null) {
            if (menuOpened) optionsItem.setIcon(R.drawable.icon_user_dropdown_open)
            else optionsItem.setIcon(R.drawable.icon_user_dropdown)
        }

        return true
    }

    override fun onResume() {
        super.onResume()

        loadData()
        updateChargeButton()
        showGreeting()

        if (!skipUninstall) {
            startTokenUninstall()
        } else skipUninstall = false

        run {
            val showFinancialService = intent.getBooleanExtra(SHOW_FINANCIAL_SERVICE, false)
            cardDataRequested = intent.getBooleanExtra(SHOW_CARD_DATA, false)
            // The financial-service flag counts only while no block-card result is set; card data
            // is shown when the launching intent asked for it.
            loadCardList(!blockCardResult && showFinancialService, cardDataRequested)
        }
    }
}
