/*
 * Runs a balance check in the background and reports through ResultCallback. onPreExecute signals
 * onStart, and doInBackground sets up a BalanceService with stored credentials and starts the
 * check. ResponseHandler reads the service's parsed result and calls onSuccess or onFailure.
 * Outcomes arrive through the listener, not the task's return value, which is always null.
 */
package com.meltetra.bRendimentoAgil.tasks

import android.app.Application
import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.IntegrarBalanceParser
import br.com.solvezo.sdkandroid.prefs.SharedPrefsHelper
import br.com.solvezo.sdkandroid.service.BalanceService
import com.meltetra.bRendimentoAgil.R

class BalanceTask(private val application: Application, private val callback: ResultCallback) : AsyncTask<Boolean, String, Void?>() {

    interface ResultCallback {

        fun onSuccess()

        fun onFailure(message: String?)

        fun onStart()
    }

    override fun onPreExecute() {
        super.onPreExecute()
        callback.onStart()
    }

    override fun doInBackground(vararg params: Boolean?): Void? {

        val service = BalanceService()
        service.setCredentials(
            SharedPrefsHelper.getString(application, "proxy"),
            SharedPrefsHelper.getString(application, "token")
        )
        // The listener is attached before checkBalance is called; the check only starts when the
        // first parameter is non-null.
        service.setListener(ResponseHandler(service, this))
        params[0]?.let {
                value -> service.checkBalance(value)
        }

        return null
    }

    class ResponseHandler(private val service: BalanceService, private val task: BalanceTask) : ResultListener {

        /**
         * The action and success arguments are not read; the outcome depends only on
         * service.parsedResult and the parsed code, where "0" means success.
         */
        override fun onResult(action: String, success: Boolean) {

            val parser = IntegrarBalanceParser()

            if (service.parsedResult != null) {
                parser.parseResponse(service.parsedResult!!)
                if (parser.code == "0") {

                    // The three cached keys are removed before saveBalance runs, so a failed save
                    // leaves none of them stored.
                    SharedPrefsHelper.remove(task.application, "saldo")
                    SharedPrefsHelper.remove(task.application, "dataSaldo")
                    SharedPrefsHelper.remove(task.application, "atualizaSaldo")

                    if (parser.saveBalance(task.application)) {
                        task.callback.onSuccess()

                    } else {
                        task.callback.onFailure(task.application.getString(R.string.error_response))
                    }

                } else {
                    // Failure text falls back in this order: a non-empty parser status, then the
                    // service's last message, then the generic error string.
                    if (parser.status.isNotEmpty()) {
                        task.callback.onFailure(parser.status)

                    } else if (service.lastMessage != null) {
                        task.callback.onFailure(service.lastMessage)

                    } else {
                        task.callback.onFailure(task.application.getString(R.string.error))
                    }
                }

            } else {
                task.callback.onFailure(task.application.getString(R.string.error))
            }
        }
    }
}
