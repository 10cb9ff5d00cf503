/*
 * Submits a contact form either anonymously or as a logged-in user and reports a text outcome
 * through SearchCallback. The logged flag selects three things together: whether the proxy and
 * token credentials are loaded, which parser reads the reply, and which send call is made.
 */
package com.meltetra.bRendimentoAgil.datasource

import android.app.Application
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.ContactResultParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.ContactFormService
import com.meltetra.bRendimentoAgil.R

class SearchDataSource {

    /**
     * params must hold at least six entries in both modes: the anonymous form sends params[0] to
     * params[5], while the logged form sends only params[3] to params[5] and ignores the first
     * three.
     */
    fun send(
        application: Application,
        logged: Boolean,
        listener: SearchCallback,
        vararg params: String?) {
        val contactForm = ContactFormService()
        // Credentials are loaded only for logged users; the anonymous form is sent without them.
        if (logged) {
            contactForm.setCredentials(
                SharedPrefsHelper.getString(application, "proxy"),
                SharedPrefsHelper.getString(application, "token")
            )
        }
        contactForm.setListener(object : ResultListener {
            override fun onResult(action: String, success: Boolean) {
                val contactResult = ContactResultParser()
                if (contactForm.parsedResult != null) {
                    // The parser has to match the send call chosen below, so both branch on the
                    // same flag.
                    if (logged) {
                        contactResult.parseContactSafe(contactForm.parsedResult)
                    }
                    else {
                        contactResult.parseContactResult(contactForm.parsedResult)
                    }
                    // Status "0" is answered with the message_send resource; any other status
                    // reports the parser message if non-empty, else lastMessage if non-null, else
                    // the generic error string.
                    if (contactResult.code == "0") {
                        listener.onError(
                            application.resources.getString(R.string.message_send)
                        )
                    }
                    else {
                        if (contactResult.message.isNotEmpty()) {
                            listener.onSuccess(contactResult.message)
                        }
                        else {
                            if (contactForm.lastMessage != null) {
                                listener.onSuccess(contactForm.lastMessage)
                            }
                            else {
                                listener.onSuccess(
                                    application.resources.getString(R.string.error)
                                )
                            }
                        }
                    }
                }
                else {
                    listener.onSuccess(
                        application.resources.getString(R.string.error)
                    )
                }
            }
        })
        if (!logged) {
            contactForm.sendContactForm(
                params[0],
                params[1],
                params[2],
                params[3],
                params[4],
                params[5]
            )
        }
        else {
            contactForm.sendLoggedContactForm(
                params[3],
                params[4],
                params[5]
            )
        }
    }

    interface SearchCallback {

        fun onSuccess(message: String?)
        fun onError(message: String?)

    }

}
