/*
 * Collects a pre-account form whose visible rows are chosen by the FormConfig passed in the
 * intent, and submits the entered values through AddressViewModel. onCreate binds the layout,
 * hides rows the card does not require, wires input masks and zip-code focus listeners, then
 * starts loading the country list. Zip-code lookups and the country list come back through
 * LiveData observers that fill the matching fields and spinners. The companion helpers take the
 * activity explicitly and share its focusedField, fields list and binding. onComplete forwards the
 * same card to CreateAccountActivity and closes this screen.
 */
package com.meltetra.bRendimentoAgil.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.solvezo.sdkandroid.model.Customer
import br.com.solvezo.sdkandroid.model.FormConfig
import br.com.solvezo.sdkandroid.model.Item
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper

import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityPreAccountBinding
import com.meltetra.bRendimentoAgil.model.FormField
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.AddressViewModel

import java.util.HashMap

class PreAccountActivity : BaseActivity(), MessageView, CompleteListener {

    /**
     * Read from the intent in onCreate; null when the extra is absent, in which case collectFields
     * hides every row and the "Proxy" parameter is null.
     */
    private var card: FormConfig? = null

    /**
     * Created on first access, which happens in observeViewModel during onCreate, through the
     * private factory below.
     */
    private val viewModel: AddressViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))[AddressViewModel::class.java]
    }

    lateinit var binding: ActivityPreAccountBinding

    /**
     * Filled only by collectFields, one entry per visible row; validateFields and submitAccount
     * iterate it in layout order.
     */
    private val fields = mutableListOf<FormField>()

    /**
     * Set by a zip field's focus-loss handler just before a lookup and read when the address
     * arrives to pick which block to fill; a second lookup before the first returns changes the
     * target.
     */
    private var focusedField: EditText? = null

    companion object {
        const val ITEM_CARD_KEY = "itemCard"

        private fun submitAccount(activity: PreAccountActivity, view: View) {
            if (DeviceUtil.isNetworkConnected(activity.contextBase)) {
                if (activity.validateFields()) {
                    val params = HashMap<String, String?>()

                    // Stored reference number, incremented on each submission
                    var number = SharedPrefsHelper.getInt(activity, "numeroReferencia")

                    // Both branches yield the stored value plus one, e.g. stored 0 gives 1 and
                    // stored 4 gives 5. The number is saved before submitForm, so it is consumed
                    // even if that submission later fails.
                    number = if (number == 0) {
                        1
                    } else {
                        number + 1
                    }

                    SharedPrefsHelper.putInt(activity, "numeroReferencia", number)

                    params["NumeroReferencia"] = number.toString()

                    params["Proxy"] = activity.card?.title

                    // Keys come from each field's value property; since this is a HashMap, a field
                    // whose key is "NumeroReferencia" or "Proxy" would overwrite the entries set
                    // above.
                    for (field in activity.fields) {
                        params[field.value] = field.getFormattedValue()
                    }

                    activity.viewModel.submitForm(params)
                }
            } else {
                val layout = activity.binding.root
                activity.showSnackbar(layout, activity.getString(R.string.error_conn))
            }
        }

        private fun onZipCodeFocusChanged(activity: PreAccountActivity, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                // The lookup starts only when focus leaves the field, so typing does not trigger
                // repeated requests.
                activity.focusedField = activity.binding.edtZipCodeAccount
                activity.lookupZipCode(activity.binding.edtZipCodeAccount.text.toString())
            }
        }

        private fun onWorkZipCodeFocusChanged(activity: PreAccountActivity, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                // Any focusedField other than the home zip field sends the result to the work
                // address block in fillAddress.
                activity.focusedField = activity.binding.edtWorkAddressAccount
                activity.lookupZipCode(activity.binding.edtWorkZipCodeAccount.text.toString())
            }
        }

        private fun forwardAlert(activity: PreAccountActivity, s: String?) {
            activity.onMessage(s)
        }

        private fun forwardMessage(activity: PreAccountActivity, s: String?) {
            activity.onFailure(s)
        }

        private fun doNothing() {}

        /**
         * Posts the filling to the UI thread, then calls onFailure(null), which only dismisses the
         * wait dialog started by lookupZipCode.
         */
        private fun handleAddressResult(activity: PreAccountActivity, a: Customer) {
            activity.runOnUiThread { fillAddress(activity, a) }
            activity.onFailure(null)
        }

        private fun fillAddress(activity: PreAccountActivity, a: Customer) {
            // Customer values map to form fields by position: fullName to address, email to
            // neighborhood, phone to city and company to state.
            if (activity.focusedField == activity.binding.edtZipCodeAccount) {
                activity.binding.edtAddressAccount.setText(a.fullName)
                activity.binding.edtNeighborhoodAccount.setText(a.email)
                activity.binding.edtCityAccount.setText(a.phone)
                val count = activity.binding.spStateAccount.count
                // Every entry is compared case-insensitively and each match is selected, so the
                // last match wins; e.g. a company of "sp" selects an entry "SP". With no match the
                // selection is left unchanged.
                for (i in 0 until count) {
                    if (activity.binding.spStateAccount.getItemAtPosition(i).toString()
                            .equals(a.company, ignoreCase = true)
                    ) {
                        activity.binding.spStateAccount.setSelection(i)
                    }
                }
            } else {
                activity.binding.edtWorkAddressAccount.setText(a.fullName)
                activity.binding.edtWorkCityAccount.setText(a.phone)
                activity.binding.edtWorkStateAccount.setText(a.company)
            }
        }

        /**
         * Calling onFailure(null) here closes the wait dialog opened at the end of onCreate.
         */
        private fun handleCountries(activity: PreAccountActivity, c: List<Item?>?) {
            activity.runOnUiThread { fillCountrySpinners(activity, c) }
            activity.onFailure(null)
        }

        private fun fillCountrySpinners(activity: PreAccountActivity, c: List<Item?>?) {
            // The same list goes to all three spinners, but each receives its own adapter.
            activity.setSpinnerItems(activity.binding.spCountryAccount, c)
            activity.setSpinnerItems(activity.binding.spNationalityAccount, c)
            activity.setSpinnerItems(activity.binding.spWorkCountryAccount, c)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        card = intent.getSerializableExtra(ITEM_CARD_KEY) as FormConfig?

        setupToolbarTypeface()
        enableHomeButton()

        initViews()
        setupListeners()
        observeViewModel()

        // The records observer is already registered, so the result reaches handleCountries, which
        // also dismisses the dialog shown next.
        viewModel.loadRecords()

        showMessage(null, getString(R.string.wait))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen, yet the call still falls through to the superclass.
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun collectFields() {
        val linearLayout = findViewById<LinearLayout>(R.id.linearPreAccount)

        val childCount = linearLayout.childCount

        for (x in 0 until childCount) {
            val childView = linearLayout.getChildAt(x)

            // Each row must be a LinearLayout whose second child is the input; the cast throws
            // otherwise.
            val linearLayoutChild = childView as LinearLayout

            val childViewChild = linearLayoutChild.getChildAt(1)

            // A missing tag becomes an empty string, so the row is hidden unless the card lists an
            // empty name.
            val tag = childViewChild.tag?.toString() ?: ""

            val requiredFields = card?.requiredFields

            // Rows whose field the card does not require are hidden
            if (requiredFields == null || !requiredFields.contains(tag)) {
                linearLayoutChild.visibility = View.GONE
            } else {
                // Stores the input view with its tag and the name FormField derives from that tag,
                // for validation and submission.
                fields.add(
                    FormField(
                        childViewChild.tag.toString(),
                        childViewChild,
                        FormField.fieldNameForTag(childViewChild.tag.toString())
                    )
                )
            }
        }
    }

    private fun initViews() {
        // Prefills the document field from the card's subtitle when one exists.
        if (card?.subtitle != null) {
            binding.edtDocumentAccount.setText(card?.subtitle)
        }

        // Spinners get their static options before collectFields decides which rows stay visible.
        loadSpinnerOptions()

        collectFields()
    }

    private fun setupListeners() {
        val activity = this

        binding.btnConfirmFormAccount.setOnClickListener { submitAccount(activity, it) }

        binding.edtDocumentAccount.addTextChangedListener(FieldValidator.addMaskWatcher("###.###.###-##", binding.edtDocumentAccount))

        binding.edtRGAccount.addTextChangedListener(FieldValidator.addMaskWatcher("##.###.###-#", binding.edtRGAccount))

        binding.edtBirthAccount.addTextChangedListener(FieldValidator.addMaskWatcher("##/##/####", binding.edtBirthAccount))

        binding.edtZipCodeAccount.addTextChangedListener(FieldValidator.addMaskWatcher("#####-###", binding.edtZipCodeAccount))

        binding.edtWorkZipCodeAccount.addTextChangedListener(
            FieldValidator.addMaskWatcher(
                "#####-###",
                binding.edtWorkZipCodeAccount
            )
        )

        binding.edtPhoneHomeAccount.addTextChangedListener(FieldValidator.addPhoneWatcher(binding.edtPhoneHomeAccount))

        binding.edtCellPhoneAccount.addTextChangedListener(FieldValidator.addPhoneWatcher(binding.edtCellPhoneAccount))

        binding.edtPhoneWorkAccount.addTextChangedListener(FieldValidator.addPhoneWatcher(binding.edtPhoneWorkAccount))

        // The two zip fields use different handlers so each records its own target before the
        // lookup.
        binding.edtZipCodeAccount.setOnFocusChangeListener { v, hasFocus -> onZipCodeFocusChanged(activity, v, hasFocus) }

        binding.edtWorkZipCodeAccount.setOnFocusChangeListener { v, hasFocus -> onWorkZipCodeFocusChanged(activity, v, hasFocus) }
    }

    private fun observeViewModel() {
        val activity = this

        viewModel.error.observe(this) { forwardAlert(activity, it) }

        viewModel.messageError.observe(this) { forwardMessage(activity, it) }

        // The `!!` makes a null address posted by the view model throw here.
        viewModel.address.observe(this) { handleAddressResult(activity, it!!) }

        // Records arrive as nullable items and are shown in the country, nationality and work
        // country spinners.
        viewModel.records.observe(this) { handleCountries(activity, it) }
    }

    private fun loadSpinnerOptions() {
        val professions = resources.getStringArray(R.array.professions)
        setSpinnerItems(binding.spJobAccount, professions.toList())

        val idClients = resources.getStringArray(R.array.id_client)
        setSpinnerItems(binding.spUserIdentificationAccount, idClients.toList())

        val states = resources.getStringArray(R.array.states)
        setSpinnerItems(binding.spStateAccount, states.toList())
    }

    /**
     * Spinner entries are shown with the adapter's default text of each item.
     */
    private fun setSpinnerItems(spinner: Spinner, items: List<*>?) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        spinner.adapter = adapter
    }

    fun validateFields(): Boolean {
        var isValid = true

        for (field in fields) {
            // Only EditText rows are checked; spinner rows always pass.
            if (field.view is EditText) {
                // `and` does not short-circuit, so every required field is checked and marked even
                // after one fails.
                isValid = isValid and FieldValidator.validateRequired(
                    field.view as EditText,
                    "O campo é obrigatório"
                )
            }
        }

        return isValid
    }

    private fun lookupZipCode(zip: String) {
        // The wait dialog stays until an address or error observer dismisses it.
        showMessage(null, getString(R.string.wait))
        viewModel.lookupZip(zip)
    }

    override fun onMessage(message: String?) {
        dismissLoading()

        // Used for the view model's error stream; always shows a titled alert, even for a null
        // message.
        showAlertDialog(getString(R.string.alert), message)
    }

    override fun onFailure(failure: String?) {
        dismissLoading()

        // A null failure only dismisses the loading dialog, which the address and country handlers
        // rely on.
        if (failure != null) {
            // The activity is passed as the third argument; as a CompleteListener it provides
            // onComplete.
            showAlertDialog(null, failure, this)
        }
    }

    override fun onComplete() {
        val intent = Intent(this, CreateAccountActivity::class.java)
        // The card is forwarded under the same key, so the next screen reads it the way onCreate
        // does here.
        intent.putExtra(ITEM_CARD_KEY, card)
        startActivity(intent)
        finish()
    }

    private class ViewModelFactory(
        private val activity: PreAccountActivity
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds AddressViewModel from the application whatever modelClass is asked for; this
            // factory is used only for AddressViewModel.
            return AddressViewModel(activity.application) as T
        }
    }
}
