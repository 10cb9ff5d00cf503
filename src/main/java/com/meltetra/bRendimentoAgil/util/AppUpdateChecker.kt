/*
 * Asks the Play Core update manager for this app's update info. When that task succeeds and an
 * update is available, it posts an EventHelper on the default EventBus. Callers learn the outcome
 * only through that event, since nothing is returned.
 */
package com.meltetra.bRendimentoAgil.util

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.meltetra.bRendimentoAgil.events.EventHelper
import org.greenrobot.eventbus.EventBus

object AppUpdateChecker {
    fun checkForUpdate(context: Context) {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(
            OnSuccessListener { result: AppUpdateInfo ->
                // Checks if there is an update
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Subscribers get a new EventHelper. A failed task, or any other availability
                    // state, posts nothing.
                    EventBus.getDefault().post(EventHelper())
                }
            }
        )
    }
}
