/*
 * Drives the swipe-matches tutorial end to end on Robolectric. open starts the test backend, turns
 * on swipe mode, opens My Matches and waits until the tutorial shows three cards. Tests then drag
 * the top card, advance the paused main looper so animations and posted work finish, and check
 * positions, overlays, undo, tracked events and the seen preference.
 */
package app.lantetro

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.lantetro.SwipeDirectionState.SwipeNegativeState
import app.lantetro.SwipeDirectionState.SwipeNoneState
import app.lantetro.SwipeDirectionState.SwipePositiveState
import app.lantetro.SwipeDirectionState.SwipeUndoState
import backend.StandInBackend
import com.odiashaadi.android.R
import com.zalvara.android.TestApp
import com.zalvara.android.TestApp.waitUntil
import com.zalvara.android.feature.matches_stack.presentation.matches_switcher.fragment.MatchesSwitcherFragment
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_container.fragment.SwipeMatchesContainerFragment
import com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.fragment.SwipeMatchesOnboardingFragment
import com.zalvara.android.utils.constants.AppConstants
import di.DependencyGraph
import inbox.cardstack.CardStackAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The fixed screen qualifiers keep layout sizes, and so the pixel drag distances, the same on
 * every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class SwipeTutorialTest {

    private var backend: StandInBackend? = null

    @After
    fun tearDown() {
        backend?.stop()
    }

    /** Opens my matches in swipe mode, where the stack shows the tutorial to a member who hasn't seen it. */
    private fun open(): Pair<SwipeMatchesContainerFragment, SwipeMatchesOnboardingFragment> {
        backend = TestApp.startBackend()
        TestApp.setting("my_matches_swipe_enabled", true)
        val activity = TestApp.launchMain().also { it.selectSubTab(AppConstants.SUBTAB.MY_MATCHES) }
        // A lambda rather than a value, so each poll searches the fragment managers again while
        // fragments are still being created.
        val stack = { activity.supportFragmentManager.fragments.filterIsInstance<MatchesSwitcherFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<SwipeMatchesContainerFragment>()?.firstOrNull() }
        waitUntil { stack() != null }
        val demo = { stack()!!.demo() }
        // Each poll advances the main looper by 100 ms so the stack can load and lay out; the top
        // card must have a view before tests touch it.
        waitUntil { passTime(100); demo()?.view != null && demo()!!.cards().size == 3 && demo()!!.topCard() != null }
        return stack()!! to demo()!!
    }

    private fun SwipeMatchesContainerFragment.demo() =
        childFragmentManager.fragments.filterIsInstance<SwipeMatchesOnboardingFragment>().firstOrNull()

    private fun SwipeMatchesOnboardingFragment.cards() = (binding.cardStack.adapter as CardStackAdapter).currentList

    private fun SwipeMatchesOnboardingFragment.topCard() = binding.cardStack.layoutManager!!.findViewByPosition(topPosition)

    /**
     * Reads the visibility of the card1_root inside the overlay with the given id on a card view.
     */
    private fun View.overlay(id: Int) = findViewById<View>(id).findViewById<View>(R.id.card1_root).visibility

    private fun tracked(event: String) = DependencyGraph.trackerManager.events.any { it["event_type"] == event }

    /**
     * idleFor moves the main looper's clock forward and runs everything due within that time.
     */
    private fun passTime(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Drags the top card [dx] pixels across by finger (through MainActivity's pager), lets go and lets [ms] pass. */
    private fun SwipeMatchesOnboardingFragment.swipe(dx: Float, ms: Long = 1000) {
        TestApp.drag(binding.cardStack, dx)
        passTime(ms)
    }

    @Test
    fun demoStartsWithThreeCardsOfTheMatchesAndTracksViewed() {
        val (_, demo) = open()
        // The demo cards take the positive, negative and undo states, in stack order, on the
        // backend's first three profiles.
        assertEquals(listOf(SwipePositiveState, SwipeNegativeState, SwipeUndoState), demo.cards().map { it.directionState })
        assertEquals(listOf("p1", "p2", "p3"), demo.cards().map { it.avatar!!.profile.id })
        assertEquals(View.VISIBLE, demo.topCard()!!.overlay(R.id.card_right_swipe))
        waitUntil { tracked("swipe_matches_onboarding_viewed") }
    }

    @Test
    fun swipingTheAskedWayShowsTheAnswerAndTheWrongWayIsAnimatedBack() {
        val (_, demo) = open()
        // Drags left on the first card, which asks for a positive swipe; after only 250 ms the
        // stack has moved on for the moment.
        demo.swipe(-300f, ms = 250)
        assertEquals(1, demo.topPosition)
        passTime()
        // Once the animation ends, the card is back on top with no offset left.
        assertEquals(0, demo.topPosition)
        assertEquals(0f, demo.topCard()!!.translationX)
        demo.swipe(300f)
        assertEquals(1, demo.topPosition)
        // The pager itself stays on the My Matches sub tab, so the drag moved only the card.
        assertEquals(AppConstants.SUBTAB.MY_MATCHES.ordinal, demo.requireActivity().findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(View.VISIBLE, demo.binding.emptyCase.clEmptyCase.visibility)
        // Undo stays disabled until the negative card is swiped away, and then it becomes enabled
        // and highlighted.
        assertFalse(demo.binding.header.undoButton.isEnabled)
        demo.swipe(-300f)
        assertTrue(demo.binding.header.undoButton.isEnabled)
        assertEquals(View.VISIBLE, demo.binding.header.imgUndoHighlighter.visibility)
    }

    @Test
    fun undoBringsTheCardBackAndATapSkipsTheDemoAndClosesIt() {
        val (stack, demo) = open()
        demo.swipe(300f)
        demo.swipe(-300f)
        demo.binding.header.undoButton.performClick()
        // Undo shrinks the demo list to two cards, and the restored card shows the undo overlay.
        waitUntil { demo.cards().size == 2 }
        passTime()
        assertEquals(listOf(SwipePositiveState, SwipeNoneState), demo.cards().map { it.directionState })
        assertEquals(1, demo.topPosition)
        assertEquals(View.VISIBLE, demo.topCard()!!.overlay(R.id.card_on_undo_swipe))
        // Tapping a card skips the tutorial: it closes, is tracked as skipped and is marked as
        // seen in preferences.
        demo.topCard()!!.findViewById<View>(R.id.card_root).performClick()
        waitUntil { stack.demo() == null }
        assertTrue(tracked("swipe_matches_onboarding_skipped"))
        assertTrue(DependencyGraph.prefs.preferences.getBoolean("swipe_demo_seen", false))
    }

    /** The tutorial's view made again (detached and attached, as a back stack does) has one collector of its states and effects. */
    @Test
    fun recreatedTutorialViewCollectsOnce() {
        val (stack, demo) = open()
        // Detach then attach destroys and recreates the fragment's view while the fragment and its
        // view model remain.
        stack.childFragmentManager.beginTransaction().detach(demo).commitNow()
        stack.childFragmentManager.beginTransaction().attach(demo).commitNow()
        waitUntil { passTime(100); demo.cards().size == 3 }
        // A count above one would mean every state and effect is handled twice.
        assertEquals(1, demo.viewModel.stateFlow().subscriptionCount.value)
        assertEquals(1, demo.viewModel.effectFlow().subscriptionCount.value)
    }
}
