package com.meltetra.bRendimentoAgil

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import bankstub.BankServer
import br.com.solvezo.sdkandroid.SdkConfig
import br.com.solvezo.sdkandroid.service.RetrofitClient
import com.meltetra.bRendimentoAgil.activity.LoginActivity
import com.meltetra.bRendimentoAgil.activity.MainActivity
import com.meltetra.bRendimentoAgil.util.AppContextHolder
import com.meltetra.bRendimentoAgil.util.DialogUtil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Base of the job tests: the bank server replacement runs in-process and the app is pointed at it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    protected lateinit var server: BankServer

    @Before
    fun startServer() {
        server = BankServer.start(0)
        pointAppAt(server.baseUrl())
        installProviders()
        // a device has an ANDROID_ID (the soft token's device key); Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /** What an earlier test leaves in the JVM: the default bus, the first app's context, the wait dialog. */
    @After
    fun stopServer() {
        server.stop()
        clearStatic(EventBus::class.java, "defaultInstance")
        clearStatic(AppContextHolder::class.java, "appContext")
        clearStatic(DialogUtil::class.java, "progressDialog")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds; replies from the server take real time. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Builds [activity]'s screen again from its saved state, as Android does when the screen turns or the app is restored. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> restore(activity: A): A {
        val saved = Bundle().also { getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        return Robolectric.buildActivity(activity.javaClass as Class<A>, activity.intent).setup(saved).get()
    }

    /** Starts the activity that [from] started last, with its intent, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity, timeoutMs: Long = 15000): Activity {
        waitUntil(timeoutMs) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    fun loginAs(user: String, password: String): MainActivity {
        val login = launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.edtUsername).text = user
        login.findViewById<TextView>(R.id.edtPassword).text = password
        login.findViewById<View>(R.id.btnLogin).performClick()
        return follow(login) as MainActivity
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Lays [list] out as a screen would, so that its rows exist as children. */
    fun layOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /** Presses OK on the app's alert (MessageDialog) on top. */
    fun confirmAlert() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmMessage).performClick()
        idle()
    }

    /** Waits for the alert with [message], presses OK and checks that it closes [activity]. */
    fun confirm(activity: Activity, message: String) {
        waitUntil { shownText(activity).contains(message) }
        confirmAlert()
        check(activity.isFinishing) { "the alert did not close the screen" }
    }

    /** Every text the activity and the dialog on top of it show. */
    fun shownText(activity: Activity): String {
        val texts = StringBuilder()
        collect(activity.window.decorView, texts)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, texts) }
        return texts.toString()
    }

    protected fun clearStatic(cls: Class<*>, field: String) =
        cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    companion object {
        /** Appends the text of every visible TextView under [view], one per line. */
        fun collect(view: View, into: StringBuilder) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView) into.append(view.text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
        }

        // Retrofit hands replies to the main thread, as on a device, only when it sees Android's VM
        init { System.setProperty("java.vm.name", "Dalvik") }

        /** Creates the manifest's content providers, as Android does when the app starts (Robolectric does not). */
        @Suppress("UNCHECKED_CAST")
        fun installProviders() {
            val app = RuntimeEnvironment.getApplication()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        /** Points every endpoint of the app at [base], the server replacement on this machine. */
        fun pointAppAt(base: String) {
            SdkConfig.urlService = base + "mobileservice/Service.svc"
            SdkConfig.urlAuthentication = base + "WsMobile/Autenticacao.asmx"
            SdkConfig.urlCard = base + "WsMobile/Cartao.asmx"
            SdkConfig.urlBanner = base + "displayapp/"
            SdkConfig.urlToken = base + "e/"
            RetrofitClient.setBaseUrl(SdkConfig.urlToken)
        }
    }
}
