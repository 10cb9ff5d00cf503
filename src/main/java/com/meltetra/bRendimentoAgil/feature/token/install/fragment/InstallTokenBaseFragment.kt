package com.meltetra.bRendimentoAgil.feature.token.install.fragment

import br.com.solvezo.sdkandroid.model.CreditCard
import com.meltetra.bRendimentoAgil.activity.common.BaseFragment
import com.meltetra.bRendimentoAgil.feature.token.install.InstallTokenActivity

/**
 * Each install step validates its own input, then writes it into the CreditCard shared by the host
 * activity.
 */
abstract class InstallTokenBaseFragment : BaseFragment() {
    protected fun getInstallTokenActivity(): InstallTokenActivity? {
        return activity as InstallTokenActivity?
    }

    abstract fun fillModel(): CreditCard?

    abstract fun validateInput(): Boolean

    /**
     * Null when detached from the activity, so every write through it is skipped.
     */
    val model: CreditCard?
        get() {
            val installActivity = getInstallTokenActivity()
            return if (installActivity != null) installActivity.device else null
        }
}
