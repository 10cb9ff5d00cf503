/*
 * Gives feature activities shared MvpView behavior on top of BaseActivity. Errors, loading and
 * hiding go through BaseActivity's dialog helpers, and the toolbar home button triggers back
 * navigation.
 */
package com.meltetra.bRendimentoAgil.feature

import android.view.MenuItem
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.activity.common.MvpView

/**
 * Base class for all feature activities.
 *
 *
 * Implement here common behaviors.
 */
abstract class FeatureActivity : BaseActivity(), MvpView {

    override fun showError(e: Throwable?) {
        // A null throwable still shows the alert, with a null message.
        showAlertDialog(getString(R.string.alert), e?.message)
    }

    override fun showLoading() {
        // Shows a wait message that stays until hideLoading calls dismissLoading, so the two must
        // be paired.
        showMessage(getString(R.string.alert), getString(R.string.wait))
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After handling home, the item still goes to super, and its return value is returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
