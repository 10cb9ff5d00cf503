package com.meltetra.bRendimentoAgil

import android.app.Application
import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.service.RetrofitClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meltetra.bRendimentoAgil.events.EventBusSubscriberIndex
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import org.greenrobot.eventbus.EventBus

class SolvezoApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Service endpoints and credentials used by the SDK
        SdkConfig.setAuthenticationUrl("https://webservices.example/WsMobile/Autenticacao.asmx")
        SdkConfig.setCardUrl("https://webservices.example/WsMobile/Cartao.asmx")
        SdkConfig.setMobileServiceUrl("https://api.example/mobileservice/Service.svc")
        SdkConfig.setApiKey("YOUR_API_KEY")
        SdkConfig.setMarketingUrl("http://media.example/displayapp/")

        // The application context is stored before the event bus and SDK setup so that anything
        // started later can already reach it.
        AppContextHolder.initAppContext(this)
        // The default bus is installed once here with the generated subscriber index, so later
        // default-bus lookups use the index instead of reflection.
        EventBus.builder()
            .addIndex(EventBusSubscriberIndex())
            .installDefaultEventBus()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        RetrofitClient.setBaseUrl("https://amf.example/e/")
    }
}
