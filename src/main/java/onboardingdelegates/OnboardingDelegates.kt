/*
 * Binds the onboarding list's rows (header, event details, steps and footer), each as a row
 * delegate that fills a plain row view. Every binder empties its row first, because a recycled row
 * still holds the views of its last bind. The steps delegate adds one button per video and sends
 * taps through a listener held on the delegate object, so clear can cut them off when the list's
 * view goes. The event details row collects the view model's one-shot event flow in the owner's
 * lifecycle scope.
 */
package onboardingdelegates

import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.odiashaadi.android.R
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.rowDelegate
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates.text
import kotlinx.coroutines.launch
import onboarding.OnboardingEventDetailsItem
import onboarding.OnboardingFooterItem
import onboarding.OnboardingHeaderItem
import onboarding.OnboardingIntent
import onboarding.OnboardingStepsItem
import onboarding.ShaadiLiveOnboardingViewModel

/** The steps before the event: one per onboarding video; a tap asks the parent to play it. */
class ZalvaraLiveOnboardingDelegate {
    /**
     * Shared by every row this delegate binds; each bind overwrites it with the listener last
     * passed to create.
     */
    private var onIntent: ((OnboardingIntent) -> Unit)? = null

    fun create(viewModel: ShaadiLiveOnboardingViewModel, onIntent: (OnboardingIntent) -> Unit, fragment: Fragment) =
        rowDelegate<OnboardingStepsItem> { item, row ->
            this.onIntent = onIntent
            row.removeAllViews()
            item.steps.forEachIndexed { i, step ->
                row.addView(Button(row.context).apply {
                    // Steps are numbered from 1 while positions stay 0-based: the third video
                    // reads as step 3 and sends position 2.
                    text = fragment.getString(R.string.zalvara_live_onboarding_step, i + 1)
                    setOnClickListener {
                        viewModel.trackEvent("zalvara_live_onboarding_step_clicked")
                        // Reads the field at tap time, not the captured parameter, so a tap after
                        // clear sends nothing.
                        this@ZalvaraLiveOnboardingDelegate.onIntent?.invoke(OnboardingIntent.PlayVideo(step.video, step.thumbnail, i))
                    }
                })
            }
        }

    /** Rows stop forwarding once the list's view is gone. */
    fun clear() {
        onIntent = null
    }
}

fun onboardingHeaderDelegate() = rowDelegate<OnboardingHeaderItem> { _, row ->
    row.removeAllViews()
    row.text(row.context.getString(R.string.zalvara_live_onboarding_title))
}

/** The event's name and time, read for [eventId] while [owner] lives. */
fun onboardingEventDetailsDelegate(fragmentManager: FragmentManager, owner: LifecycleOwner, eventId: String, viewModel: ShaadiLiveOnboardingViewModel) =
    rowDelegate<OnboardingEventDetailsItem> { _, row ->
        owner.lifecycleScope.launch {
            // The flow emits once; a null event leaves the row empty because its views were
            // removed first.
            viewModel.event(eventId).collect { event ->
                row.removeAllViews()
                // Shows the name, then a second line of date · start - end.
                event?.let { row.text("${it.name}\n${it.eventTimingInfo.eventDate} · ${it.eventTimingInfo.displayStartTime} - ${it.eventTimingInfo.displayEndTime}") }
            }
        }
    }

fun onboardingFooterDelegate(viewModel: ShaadiLiveOnboardingViewModel) = rowDelegate<OnboardingFooterItem> { _, row ->
    row.removeAllViews()
    row.text(row.context.getString(R.string.zalvara_live_onboarding_footer))
}
