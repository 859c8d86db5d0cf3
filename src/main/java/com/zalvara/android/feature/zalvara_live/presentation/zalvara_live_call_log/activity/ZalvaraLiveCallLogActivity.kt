/*
 * Shows an event's call log as a scrolling column that is rebuilt from the view model's state on
 * every change. onCreate starts observing before it sends ActionStart. The event id comes from the
 * parcelable extra when that is present, and otherwise from the loose "event_id" extra. Each
 * member row sends MarkAsViewed when its name is tapped and RegisterConnect from its button, both
 * keyed by the profile id. The view model answers with a new state, which redraws every row.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import adapter.AdapterItem
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_call_log.fragment.ZalvaraLiveEventCallLogData
import di.DependencyGraph
import listitems.CallLogItem
import listitems.ShareFeedbackItem
import zalvara.calllog.CallLogAction
import zalvara.calllog.CallLogState
import zalvara.calllog.ZalvaraLiveCallLogViewModel

/**
 * An event's call log: the members met (a tap marks the row viewed, Connect sends a connect) and
 * the share-feedback row. Opened with a ZalvaraLiveEventCallLogData, or with the event's loose extras.
 */
class ZalvaraLiveCallLogActivity : AppCompatActivity() {
    /**
     * Kept across configuration changes, so a recreated activity sends ActionStart again to the
     * same view model instance.
     */
    val viewModel: ZalvaraLiveCallLogViewModel by viewModels { DependencyGraph.viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // The column is cleared first, so any state other than PageLoadedState leaves it empty.
        viewModel.state.observe(this) { state ->
            list.removeAllViews()
            (state as? CallLogState.PageLoadedState)?.items?.forEach { list.addView(row(it)) }
        }
        val data = intent.getParcelableExtra<ZalvaraLiveEventCallLogData>("ZalvaraLiveEventCallLogData")
        // Without either extra the id is 0. feedbackUrl may stay null, while both statuses fall
        // back to empty strings.
        viewModel.handleAction(CallLogAction.ActionStart(data?.eventId ?: intent.getIntExtra("event_id", 0),
            intent.getStringExtra("feedbackUrl"), intent.getStringExtra("eventStatus").orEmpty(), intent.getStringExtra("invitationStatus").orEmpty()))
    }

    /**
     * Unknown item types become an empty View, so the column still has one child per item.
     */
    private fun row(item: AdapterItem): View = when (item) {
        is CallLogItem -> LinearLayout(this).apply {
            addView(TextView(context).apply {
                text = item.entry.name
                setOnClickListener { viewModel.handleAction(CallLogAction.MarkAsViewed(item.entry.profileId)) }
            })
            addView(Button(context).apply {
                text = "Connect"
                setOnClickListener { viewModel.handleAction(CallLogAction.RegisterConnect(item.entry.profileId)) }
            })
        }
        is ShareFeedbackItem -> Button(this).apply { text = "Share feedback"; setOnClickListener { item.onClick() } }
        else -> View(this)
    }
}
