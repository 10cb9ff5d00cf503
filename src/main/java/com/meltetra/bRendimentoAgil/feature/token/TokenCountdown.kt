/*
 * Counts down whole seconds on a shared TokenCountdown and reports each remaining value to one
 * listener. startCountdown sets the counter and schedules a Timer task every second. Each task run
 * posts to a Handler, so the listener is called on that Handler's thread rather than the timer
 * thread. getInstance creates the shared instance lazily on its first call.
 */
package com.meltetra.bRendimentoAgil.feature.token

import android.os.Handler
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

class TokenCountdown{

    private var timer: Timer? = null
    private var listener: CountdownListener? = null

    /**
     * Handler() binds to the Looper of the thread that constructs this object, which is where
     * onTick runs.
     */
    private val handler=Handler()
    /**
     * Atomic because the value is set from the caller's thread and decremented in posted ticks.
     */
    private val counter=AtomicInteger(0)

    /**
     * Interface for listener
     */
    interface CountdownListener {
        fun onTick(i: Int)
    }


    fun getListener(): CountdownListener? {
        return listener
    }

    fun setListener(listener: CountdownListener?) {
        this.listener = listener
    }

    /**
     * Restarting cancels any earlier timer first, so only one task keeps decrementing the counter.
     */
    fun startCountdown(secondsRemaining: Int) {
        counter.set(secondsRemaining)
        if (timer != null) {
            timer!!.cancel()
        }
        timer = Timer().apply {
            // Delay 0 makes the first tick fire at once, then one tick each second.
            scheduleAtFixedRate(CountdownTask(),0, TimeUnit.SECONDS.toMillis(1))
        }
    }



    inner class CountdownTask : TimerTask() {
        private fun tick(countdown: TokenCountdown) {

            // With startCountdown(3), the ticks read 3, 2 and 1 and report them; later ticks read
            // 0, -1 and so on, and report nothing.
            val i = countdown.counter.andDecrement
            // A listener set or cleared mid-countdown takes effect from the next tick.
            if (countdown.getListener() != null && i>0){
                countdown.getListener()!!.onTick(i)
            }
        }
        override fun run() {
            handler.post {tick(this@TokenCountdown) }
        }
    }

    companion object TokenCountdownCompanion{
        private var instance: TokenCountdown? = null

        private val TAG: String = TokenCountdown::class.java.name

        @JvmStatic
        fun getInstance(): TokenCountdown? {
            if (instance == null) {
                instance = TokenCountdown()
            }
            return instance
        }
    }
}
