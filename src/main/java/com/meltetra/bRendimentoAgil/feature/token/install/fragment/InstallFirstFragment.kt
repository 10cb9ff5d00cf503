package com.meltetra.bRendimentoAgil.feature.token.install.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import br.com.solvezo.sdkandroid.model.CreditCard
import br.com.solvezo.sdkandroid.util.FormatUtils
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.util.DocumentValidator
import com.meltetra.bRendimentoAgil.util.FieldValidator

class InstallFirstFragment : InstallTokenBaseFragment() {

    private var cpfField: EditText? = null
    private var phoneField: EditText? = null
    private var passwordField: EditText? = null

    override val layoutResId: Int get() = R.layout.fragment_first

    companion object {
        val TAG: String = InstallFirstFragment::class.java.name

        @JvmStatic
        fun newInstance(): InstallFirstFragment = InstallFirstFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initViews(view: View) {
        cpfField = view.findViewById(R.id.et_cpf)
        // The mask holds 11 digits in the pattern 000.000.000-00.
        cpfField?.addTextChangedListener(cpfField?.let { FieldValidator.addMaskWatcher("###.###.###-##", it) })

        phoneField = view.findViewById(R.id.et_phone)
        phoneField?.addTextChangedListener(phoneField?.let { FieldValidator.addPhoneWatcher(it) })

        passwordField = view.findViewById(R.id.et_password)
    }

    override fun validateInput(): Boolean {
        // Read before the required check; a null field gives the string "null", but
        // validateRequired returns first then.
        val cpf = cpfField?.text.toString()
        if (!FieldValidator.validateRequired(cpfField, "CPF é obrigatório")) return false

        if (!DocumentValidator.isValidCpf(cpf)) {
            cpfField?.error = "CPF inválido"
            return false
        }

        // The phone is validated on its digits only, without the mask characters
        val phone = FormatUtils.stripPhoneMask(phoneField?.text.toString())

        if (!FieldValidator.isValidCellphone(phone)) {
            phoneField?.error = getString(R.string.msg_invalid_phone)
            return false
        }

        // Runs after the cellphone check, so a blank phone is usually reported by that earlier
        // check first.
        return FieldValidator.validateRequired(phoneField, getString(R.string.msg_required_phone)) &&
                FieldValidator.validateRequired(passwordField, "Senha do cartão é obrigatória")
    }

    override fun fillModel(): CreditCard? {
        // The card fields are reused as carriers: CPF goes into expiryMonth, phone into cvv and
        // password into brand.
        model?.expiryMonth = cpfField?.text.toString()
        model?.cvv = phoneField?.text.toString()
        model?.brand = passwordField?.text.toString()
        // Returns null when detached, because model is then null.
        return model
    }
}
