package com.meltetra.bRendimentoAgil.feature.token.install.fragment

import android.os.Bundle
import android.view.View
import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.R

/**
 * Final step with no input: it always passes validation and returns the shared model unchanged.
 */
class InstallThirdFragment : InstallTokenBaseFragment() {
    override val layoutResId: Int get() = R.layout.fragment_third

    companion object {
        @JvmStatic
        fun newInstance(): InstallThirdFragment = InstallThirdFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Null if the fragment is detached.
     */
    override fun fillModel(): CreditCard? {
        return model
    }

    override fun initViews(view: View) {
    }

    override fun validateInput(): Boolean {
        return true
    }


}
