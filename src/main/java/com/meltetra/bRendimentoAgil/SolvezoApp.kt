/*
 * Sets the SDK's service endpoints and client id when the process starts, then sets up app-wide
 * services: the context holder, the default EventBus with its generated subscriber index, Firebase
 * with Crashlytics collection, and finally the Retrofit base URL, which reads a value assigned
 * above.
 */
package com.meltetra.bRendimentoAgil

import android.app.Application
import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.service.RetrofitClient
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meltetra.bRendimentoAgil.events.EventBusSubscriberIndex
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import org.greenrobot.eventbus.EventBus

class SolvezoApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Service endpoints and credentials used by the SDK
        SdkConfig.urlAuthentication = "https://webservices.example/WsMobile/Autenticacao.asmx"
        SdkConfig.urlCard = "https://webservices.example/WsMobile/Cartao.asmx"
        SdkConfig.urlService = "https://api.example/mobileservice/Service.svc"
        SdkConfig.clientId = "YOUR_API_KEY"
        SdkConfig.urlBanner = "http://media.example/displayapp/"
        SdkConfig.urlToken = "https://amf.example/e/"

        AppContextHolder.initAppContext(this)
        // installDefaultEventBus makes this bus the one EventBus.getDefault() returns, so it must
        // run before anything calls getDefault(); greenrobot throws if a default bus already
        // exists.
        EventBus.builder()
            .addIndex(EventBusSubscriberIndex())
            .installDefaultEventBus()
        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Reads urlToken after it is assigned above, so moving this call before the SdkConfig
        // assignments would give Retrofit an older value.
        RetrofitClient.setBaseUrl(SdkConfig.urlToken)
    }
}
