/*
 * Looks up a device by the request's document through DeviceLookupService and reports the parsed
 * outcome to the presenter's callback. run starts an AsyncTask whose background step registers
 * AccessCallback as the service listener and then issues the lookup. The service later calls
 * onResult, which parses the service's stored result with DeviceParser into an AccessResult. Parse
 * failures go to onError instead.
 */
package com.meltetra.bRendimentoAgil.feature.token.task

import android.os.AsyncTask
import br.com.solvezo.sdkandroid.contract.ResultListener
import br.com.solvezo.sdkandroid.parser.DeviceParser
import br.com.solvezo.sdkandroid.service.DeviceLookupService
import com.meltetra.bRendimentoAgil.feature.base.FeatureCallback
import com.meltetra.bRendimentoAgil.feature.base.FeaturePresenter
import com.meltetra.bRendimentoAgil.feature.token.model.TokenConfig

class CheckAccessTask : FeaturePresenter<TokenRequest, CheckAccessTask.AccessResult>() {

    override fun run(requestValues: TokenRequest?) {
        CheckAccessSdkTask(callback).execute(requestValues)
    }

    private inner class CheckAccessSdkTask(
        private val listener: FeatureCallback<AccessResult>?
    ) : AsyncTask<TokenRequest?, Void?, Void?>() {

        override fun doInBackground(vararg requestValues: TokenRequest?): Void? {
            val metadata = requestValues[0]
            val service = DeviceLookupService()
            service.listener = AccessCallback(service, this, this@CheckAccessTask)
            // When the request or its tokenRequest is null, no lookup is issued, so neither the
            // listener nor the callback ever fires.
            metadata?.tokenRequest?.let { service.getDeviceByDocument(it) }
            return null
        }

        inner class AccessCallback(
            private val service: DeviceLookupService,
            private val task: CheckAccessSdkTask,
            private val owner: CheckAccessTask
        ) : ResultListener {

            /**
             * The resultAction and resultOk arguments are ignored; success or failure depends only
             * on whether parsing the stored result throws.
             */
            override fun onResult(resultAction: String, resultOk: Boolean) {
                val result = DeviceParser()

                try {
                    result.parseResponse(service.parsedResult)
                    task.listener?.onSuccess(
                        AccessResult(
                            result.enabled,
                            result.hasDescription,
                            result.description
                        )
                    )
                } catch (throwable: Throwable) {
                    task.listener?.onError(throwable)
                }
            }
        }
    }

    inner class AccessResult internal constructor(
        val firstFlag: Boolean,
        val secondFlag: Boolean,
        private val value: String?
    ) : FeaturePresenter.FeatureResponse {

        /**
         * True only when the parsed description is non-null and equals the key from
         * TokenConfig.KeyProvider; a null description always gives false.
         */
        fun matchesKey(): Boolean {
            val tmp = value
            return tmp != null && tmp == TokenConfig.KeyProvider.getKey()
        }
    }
}
