package liveservice

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import eventstate.ShaadiLiveEventStateHolder
import sdk.ShaadiLiveSdkManager

/** Stand-in for the live-event SDK's service (a device-side SDK that no registry serves): reports the SDK's live event to whoever binds. */
class ShaadiLiveService : Service() {
    fun getEventStateHolder(): ShaadiLiveEventStateHolder = ShaadiLiveSdkManager.eventStateHolder

    fun getEventExtras(): Bundle = ShaadiLiveSdkManager.eventExtras

    override fun onBind(intent: Intent?) = ShaadiLiveServiceBinder(this)
}

/** The service's binder: hands the bound service to the client. */
class ShaadiLiveServiceBinder(private val service: ShaadiLiveService) : Binder() {
    fun getService() = service
}
