/*
 * Opens the benefits club link string in any app that handles ACTION_VIEW, then finishes at once,
 * so this activity never shows a screen of its own.
 */
package com.meltetra.bRendimentoAgil.activity.benefitsclub

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.meltetra.bRendimentoAgil.R
import com.meltetra.bRendimentoAgil.activity.BaseActivity

class BenefitsClubActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.benefits_club_link))))
        finish()
    }
}
