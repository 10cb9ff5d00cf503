package com.meltetra.bRendimentoAgil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import bankstub.BankServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the app in Robolectric as Android would, against the bank server replacement on this machine.
 * It resolves the launcher activity from the manifest, starts it, follows the screens it opens and prints what
 * each shows. Run it with the command in README.md; JUnit only hosts Robolectric here.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The app is pointed at whatever address the server reports, so no fixed port is assumed.
        val server = BankServer.start(0)
        AppTestBase.pointAppAt(server.baseUrl())
        AppTestBase.installProviders()
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // This is the first activity that answers MAIN/LAUNCHER in this package; indexing [0]
        // throws if the manifest declares none.
        var intent: Intent? = main.setClassName(app, app.packageManager.queryIntentActivities(main, 0)[0].activityInfo.name)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            var next: Intent? = null
            // Each screen gets five seconds to start another one. If it starts none, the loop ends
            // after printing that screen.
            val end = System.currentTimeMillis() + 5000
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity removes the intent it returns, so each started screen is
                // followed only once.
                next = shadowOf(screen).nextStartedActivity
                Thread.sleep(50)
            }
            println("== ${screen.javaClass.simpleName}")
            StringBuilder().also { AppTestBase.collect(screen.window.decorView, it) }.lines()
                .filter { it.isNotBlank() }.forEach { println("   $it") }
            intent = next
        }
        server.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Robolectric reads these properties when its runner starts, so they are set before
            // runClasses. java.vm.name has the same purpose as the init block in AppTestBase.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            System.setProperty("java.vm.name", "Dalvik")
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            // The exit status is 0 only on success, so a shell script can test it.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
