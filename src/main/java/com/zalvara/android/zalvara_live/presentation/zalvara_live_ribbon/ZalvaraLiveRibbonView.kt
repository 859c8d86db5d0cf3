/*
 * Shows a ribbon for a live event, fed by a bound service. Once attached to an activity, the view
 * binds the live service on every ON_RESUME while the SDK reports an active event. When the
 * connection arrives, it stores the service's event-state holder and an extras supplier, then
 * collects the state flow on its own lifecycle scope. Each state sets visibility and text and
 * installs one click listener that tracks the tap and opens the event activity. Detaching from the
 * window stops collection, unbinds and drops the activity reference.
 */
package com.zalvara.android.zalvara_live.presentation.zalvara_live_ribbon

import tracking.AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.android.shaadi.shaadi_live.R
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveEndStateReferrer
import com.zalvara.kmm.zalvara_live.domain.usecase.zalvara_live_tracking.ZalvaraLiveTrackingEvents
import di.DependencyGraphProvider
import eventstate.ShaadiLiveEventState
import eventstate.ShaadiLiveEventStateHolder
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import liveservice.ShaadiLiveService
import liveservice.ShaadiLiveServiceBinder
import providers.ShaadiLiveEventClassProvider
import providers.ShaadiLiveServiceClassProvider
import sdk.ShaadiLiveSdkManager
import viewlifecycle.ViewLifecycleOwner

class ZalvaraLiveRibbonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), LiveEventRibbon, LifecycleObserver {

    @Inject
    lateinit var provideZalvaraLiveService: ShaadiLiveServiceClassProvider
    @Inject
    lateinit var provideZalvaraLiveEventClass : ShaadiLiveEventClassProvider
    private var liveService: ShaadiLiveService? = null
    private var eventStateSource: ShaadiLiveEventStateHolder? = null
    /**
     * Called on demand, so every click reads the service's current extras rather than a snapshot
     * taken at connection time.
     */
    private var extrasProvider: (() -> Bundle)? = null
    private var endStateReferrer: ZalvaraLiveEndStateReferrer? = null
    @Inject
    lateinit var tracking: AnalyticsTracker
    @Inject
    lateinit var sdkManager : ShaadiLiveSdkManager

    private var parentActivity : AppCompatActivity? = null
    private var isBound = false


    /**
     * Resolved once at construction. It is reapplied both on attach and on every rendered state.
     */
    private val backgroundColor: Int = ContextCompat.getColor(context, R.color.green_9)
    private val textRenderer = RibbonTextRenderer()

    private val lifeCycleOwnerLazy by lazy { ViewLifecycleOwner() }
    private fun getLifeCycleOwner() = lifeCycleOwnerLazy

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Assumes the binder is the live service's own binder type; any other binder throws
            // ClassCastException here.
            val bound = service as ShaadiLiveServiceBinder
            eventStateSource = bound.getService().getEventStateHolder()
            extrasProvider = { bound.getService().getEventExtras() }
            observeEventState()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            liveService = null
        }
    }

    init {
        // Stays hidden until the first non-Inactive state arrives.
        visibility = GONE
        initDependencies()
    }

    private fun initAttributes() {
        // Set background color
        setBackgroundColor(backgroundColor)
        // Set text size (in sp)
        textSize = 14f
        setTextColor(0xFFFFFFFF.toInt()) // white

        // Converts 6dp to pixels; at a density of 2.0 this gives 12f, which rounds to 12px on
        // every side.
        val paddingPx = 6f.toPx(context).roundToInt()
        setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        textAlignment = TEXT_ALIGNMENT_CENTER
    }

    private fun initDependencies() {
        // Layout previews run in edit mode and skip injection, so the @Inject fields stay
        // uninitialized there.
        if (!isInEditMode) {
            DependencyGraphProvider.instance(context).inject(this)
        }
    }

    private fun observeEventState() {
        val source = eventStateSource ?: return
        // The coroutine lives in this view's own lifecycle scope and is cancelled when that owner
        // is destroyed in onDetachedFromWindow.
        getLifeCycleOwner().lifecycleScope.launch {
            // collectLatest drops an unfinished render when a newer state arrives, so only the
            // latest state sticks.
            source.eventStateFlow().collectLatest { state ->
                renderEventState(state)
            }
        }
    }

    private fun Float.toPx(context: Context): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        context.resources.displayMetrics
    )

    private fun renderEventState(state: ShaadiLiveEventState) {
        setBackgroundColor(backgroundColor)
        // Inactive hides the ribbon; every other state shows it.
        visibility = if (state is ShaadiLiveEventState.Inactive) GONE else VISIBLE
        textRenderer.render(context, state) { text = it }
        updateClickListener()
    }

    private fun updateClickListener() {
        val extras = extrasProvider
        // The listener is installed once only; until the service connects and supplies extras, the
        // ribbon stays unclickable.
        if (!hasOnClickListeners() && extras != null) {
            setOnClickListener {
                trackClick()
                val intent = Intent(context, provideZalvaraLiveEventClass.provide()).apply {
                    // The activity may start from a non-activity context, hence NEW_TASK;
                    // CLEAR_TOP reuses an existing instance of the event screen in that task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtras(extras())
                }
                context.startActivity(intent)
            }
        }
    }

    private fun trackClick() {
        val eventUuid = extrasProvider?.invoke()?.getString("event_id")
        // Tracking needs both a referrer from attachToActivity and an "event_id" string in the
        // extras; otherwise the click opens the screen untracked.
        if (endStateReferrer != null && eventUuid != null) {
            tracking.track(
                AnalyticsTracker.TrackingEventData(
                    ZalvaraLiveTrackingEvents.CALL_IN_APP_STRIP_CLICKED,
                    eventUuid,
                    null,
                    endStateReferrer
                )
            )
        }
    }

    private fun unbindLiveService() {
        // The flag keeps unbindService from being called when nothing was bound.
        if (isBound) {
            context.unbindService(serviceConnection)
            isBound = false
        }
    }

    override fun isRibbonVisible(): Boolean {
        // Returns false before any service connection has supplied a state holder.
        val source = eventStateSource ?: return false
        return source.currentEventState() !is ShaadiLiveEventState.Inactive
    }

    override fun onAttachedToWindow() {
        // Starting the owner before the first emission lets state collection run; styling is
        // applied on every attach.
        getLifeCycleOwner().start()
        initAttributes()
        super.onAttachedToWindow()
    }
    override fun onDetachedFromWindow() {
        getLifeCycleOwner().stop()
        parentActivity?.lifecycle?.removeObserver(this)
        unbindLiveService()
        super.onDetachedFromWindow()
        // Destroyed after unbinding, which cancels the state-collecting coroutine.
        getLifeCycleOwner().destroy()
        parentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setUpAndBindService(){
        // Binds only while the SDK reports an active live event; on other resumes the ribbon keeps
        // its last state.
        if (sdkManager.isInZalvaraLiveEvent()) {
            context.bindService(
                Intent(context, provideZalvaraLiveService.provide()),
                serviceConnection,
                Context.BIND_IMPORTANT
            )
            isBound = true
        }
    }

    fun attachToActivity(zalvaraLiveEndStateReferrer: ZalvaraLiveEndStateReferrer, parentActivity : AppCompatActivity) {
        this.parentActivity = parentActivity
        // If the activity is already resumed, the lifecycle replays its events to the new
        // observer, so binding starts immediately.
        parentActivity.lifecycle.addObserver(this)
        this.endStateReferrer = zalvaraLiveEndStateReferrer
    }

}
