/*
 * Collects an attendance request through a form, validates it on the device and sends it through
 * SearchViewModel, then reports the result in dialogs. onCreate inflates the binding, sets up
 * masks and the submit handler, and then subscribes to the ViewModel's error and success LiveData,
 * in that order. A tap on submit checks the network, validates, shows a progress message and calls
 * fetchData. The ViewModel's answer comes back through the observers to onFailure or onMessage.
 * loggedIn is shared state: it hides the identity fields, picks the validation branch and is sent
 * with the request.
 */
package com.meltetra.bRendimentoAgil.activity.attendance

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.contract.CompleteListener
import com.meltetra.bRendimentoAgil.contract.MessageView
import com.meltetra.bRendimentoAgil.databinding.ActivityAttendanceBinding
import com.meltetra.bRendimentoAgil.util.DeviceUtil
import com.meltetra.bRendimentoAgil.util.FieldValidator
import com.meltetra.bRendimentoAgil.viewmodel.SearchViewModel

class AttendanceActivity : BaseActivity(), MessageView, CompleteListener {

    private lateinit var binding: ActivityAttendanceBinding
    /**
     * Lazy, so the provider and factory are first used when observeViewModel reads it, after the
     * activity exists; the factory takes this activity only to reach its Application.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            AttendanceViewModelFactory(this)
        ).get(SearchViewModel::class.java)
    }
    /**
     * Set once in setupInputs from the "logado" flag; validateFields and fetchData both read it,
     * so they agree on which fields count.
     */
    private var loggedIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupInputs and observeViewModel, which both dereference the lateinit
        // binding and would throw if it were unset.
        binding = ActivityAttendanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarTypeface()
        enableHomeButton()
        setupInputs()
        observeViewModel()
    }

    private fun setupInputs() {
        binding.edtDocumentAttendance.addTextChangedListener(
            FieldValidator.addMaskWatcher(
                "###.###.###-##",
                binding.edtDocumentAttendance
            )
        )
        binding.edtPhoneAttendance.addTextChangedListener(FieldValidator.addPhoneWatcher(binding.edtPhoneAttendance))
        binding.sendAttendanceButton.setOnClickListener(::onSubmitClicked)

        loggedIn = hasFlag("logado")

        // Logged-in users are already identified, so name, surname and document are not asked for
        if (loggedIn) {
            binding.nameLayout.visibility = View.GONE
            binding.surnameLayout.visibility = View.GONE
            binding.documentLayout.visibility = View.GONE
        }
    }

    private fun onSubmitClicked(view: View) {
        // Checked on every tap rather than cached, so losing the connection after the screen opens
        // shows the snackbar instead of sending.
        val hasConnection = DeviceUtil.isNetworkConnected(contextBase)

        if (hasConnection) {
            if (validateFields()) {
                // A progress message stays up until the ViewModel answers; both onFailure and
                // onMessage dismiss it.
                showMessage(null, getString(R.string.sending))
                // All six texts are sent even when logged in; the hidden layouts still hold their
                // EditTexts, and their text is passed as it stands, with loggedIn telling the
                // ViewModel which apply.
                viewModel.fetchData(
                    loggedIn,
                    binding.edtDocumentAttendance.text.toString(),
                    binding.nameEditText.text.toString(),
                    binding.surnameEditText.text.toString(),
                    binding.emailEditText.text.toString(),
                    binding.edtPhoneAttendance.text.toString(),
                    binding.messageEditText.text.toString()
                )
            }
        } else {
            showSnackbar(binding.root, getString(R.string.error_conn))
        }
    }

    private fun observeViewModel() {
        // Observers are bound to this activity's lifecycle, so answers arriving after it is
        // destroyed are not delivered.
        viewModel.errorLiveData.observe(this) { errorMessage ->
            onFailure(errorMessage)
        }

        // Success is routed to onMessage on purpose: its dialog calls onComplete, which closes the
        // screen once the user acknowledges it.
        viewModel.successLiveData.observe(this) { successMessage ->
            onMessage(successMessage)
        }
    }

    private fun validateFields(): Boolean {
        // Each branch is one && chain, so evaluation stops at the first failing check and only
        // that field gets an error; for example, an empty name together with a bad email marks
        // only the name. The logged-in branch checks email, phone and message; the other branch
        // first checks name, surname and document.
        return if (loggedIn) {
            FieldValidator.validateRequired(binding.emailEditText, getString(R.string.email_attendance_error)) &&
                    (if (FieldValidator.isValidEmail(binding.emailEditText.text.toString())) true else {
                        binding.emailEditText.error = getString(R.string.invalid_email)
                        false
                    }) && FieldValidator.validateRequired(
                binding.edtPhoneAttendance,
                getString(R.string.phone_attendance_error)
            ) &&
                    (if (FieldValidator.isValidCellphone(binding.edtPhoneAttendance.text.toString())) true else {
                        binding.edtPhoneAttendance.error = getString(R.string.invalid_phone)
                        false
                    }) && FieldValidator.validateRequired(
                binding.messageEditText,
                getString(R.string.message_attendance_error)
            )
        } else {
            FieldValidator.validateRequired(binding.nameEditText, getString(R.string.name_attendance_error)) &&
                    FieldValidator.validateRequired(
                        binding.surnameEditText,
                        getString(R.string.surname_attendance_error)
                    ) && FieldValidator.validateRequired(
                binding.edtDocumentAttendance,
                getString(R.string.document_attendance_error)
            ) && FieldValidator.validateRequired(
                binding.emailEditText,
                getString(R.string.email_attendance_error)
            ) &&
                    (if (FieldValidator.isValidEmail(binding.emailEditText.text.toString())) true else {
                        binding.emailEditText.error = getString(R.string.invalid_email)
                        false
                    }) && FieldValidator.validateRequired(
                binding.edtPhoneAttendance,
                getString(R.string.phone_attendance_error)
            ) &&
                    (if (FieldValidator.isValidCellphone(binding.edtPhoneAttendance.text.toString())) true else {
                        binding.edtPhoneAttendance.error = getString(R.string.invalid_phone)
                        false
                    }) && FieldValidator.validateRequired(
                binding.messageEditText,
                getString(R.string.message_attendance_error)
            )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The activity finishes, yet control still falls through to super and returns its
                // result.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFailure(message: String?) {
        // Closes the progress message shown by onSubmitClicked, so it does not stay on screen
        // under the alert.
        dismissLoading()
        showAlertDialog(getString(R.string.alert), message)
    }

    override fun onMessage(message: String?) {
        dismissLoading()
        // A null message only dismisses the progress; no dialog appears, so onComplete is not
        // reached and the screen stays open.
        if (message != null) {
            showAlertDialog(null, message, this)
        }
    }

    override fun onComplete() {
        finish()
    }
}
