/*
 * Classifies a fling by the angle from its start point to its end point as up, left, down or
 * right. It calls onSwipeUp only for upward flings and returns true for any fling it classified.
 */
package com.meltetra.bRendimentoAgil.activity.token

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(private val listener: SwipeListener) :
    GestureDetector.SimpleOnGestureListener() {

    private fun getSwipeDirection(x1: Float, y1: Float, x2: Float, y2: Float): Int {
        // Y is flipped because screen y grows downward, so (0,100) to (0,0) gives atan2(100, 0) =
        // 90°, an up swipe.
        val angle = Math.toDegrees(Math.atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()))
        return when {
            angle > 45.0 && angle <= 135.0 -> 1  // up
            Math.abs(angle) > 135.0 && Math.abs(angle) < 180.0 -> 2  // left
            angle < -45.0 && angle in -135.0..45.0 -> 3  // down
            angle >= -45.0 && angle <= 45.0 -> 4  // right
            else -> 0
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A null start event yields 0, so nothing fires and false is returned.
        val direction = e1?.let { getSwipeDirection(it.x, it.y, e2.x, e2.y) } ?: 0
        if (direction == 1) {
            listener.onSwipeUp()
        }
        return direction in 1..4
    }

    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    interface SwipeListener {
        fun onSwipeUp()
    }
}
