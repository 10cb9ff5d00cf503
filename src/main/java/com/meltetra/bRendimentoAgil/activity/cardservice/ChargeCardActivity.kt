/*
 * Menu screen for card charging. Tapping one layout opens ChargeCardStepsActivity and the other
 * opens ChargeCardHistoryActivity, each on top of this activity, which stays in the back stack.
 * The toolbar Up button finishes it.
 */
package com.meltetra.bRendimentoAgil.activity.cardservice

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.meltetra.bRendimentoAgil.activity.BaseActivity
import com.meltetra.bRendimentoAgil.databinding.ChargeCardActivityBinding

class ChargeCardActivity : BaseActivity() {

    private lateinit var binding: ChargeCardActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChargeCardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarTypeface()
        enableHomeButton()

        bindClicks()
    }

    private fun bindClicks() {
        // These function references fit View.OnClickListener because each handler takes the
        // clicked View, which it ignores.
        binding.chargeCardLayout.setOnClickListener(::openChargeSteps)
        binding.historyChargeLayout.setOnClickListener(::openChargeHistory)
    }

    private fun openChargeSteps(view: View) {
        val intent = Intent(this, ChargeCardStepsActivity::class.java)
        startActivity(intent)
    }

    private fun openChargeHistory(view: View) {
        val intent = Intent(this, ChargeCardHistoryActivity::class.java)
        startActivity(intent)
    }

    /**
     * Up calls finish and still hands the item to super, returning super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
