/*
 * Helpers shared by the Robolectric tests. startBackend starts a StandInBackend on a JSON data set
 * and writes its base URL through setting into the app preferences before returning, so anything
 * launched afterwards sees it. waitUntil polls the main looper until a condition holds, drag sends
 * a synthetic gesture through the view's window, and texts collects the visible text of a view
 * tree.
 */
package com.zalvara.android

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.ui.main.MainActivity
import di.DependencyGraph
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Shared by the tests: the backend stand-in, the app's settings, launching and waiting. */
object TestApp {

    /**
     * Read from the test classpath; the !! throws if the resource is missing.
     */
    fun data(): String = javaClass.getResource("/backend/profiles.json")!!.readText()

    /** Starts the stand-in on [json] and points the app's base_url setting at it. */
    fun startBackend(json: String = data()): StandInBackend = StandInBackend(json).start().also {
        setting(AppPreferenceHelper.KEY_BASE_URL, it.baseUrl)
    }

    /**
     * Booleans are stored as booleans, and every other value as its toString text, so 3 is stored
     * as the string "3".
     */
    fun setting(key: String, value: Any) {
        // commit writes synchronously, so the value is readable as soon as this returns.
        DependencyGraph.prefs.preferences.edit().apply {
            if (value is Boolean) putBoolean(key, value) else putString(key, value.toString())
        }.commit()
    }

    fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper until [condition] holds (background loads post back to it). */
    fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
        // The condition is checked after every idle, so it is tested at least once even with a
        // zero timeout; the assertion fails the test only once the deadline has passed.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Drags a finger [dx], [dy] pixels in 20 steps from [fromY] down the middle of [view], through its window as a member's touch goes. */
    fun drag(view: View, dx: Float, dy: Float = 0f, fromY: Float = view.height / 2f) {
        // Positions are in window coordinates, because the events are dispatched from the root
        // view and pass through every parent on the way down.
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = at[0] + view.width / 2f to at[1] + fromY
        (0..21).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 21 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Events 0 to 20 move the fraction from 0 to 1 in twentieths, and the UP at 21 is
            // capped to 1. Example: with dx 100, event 5 is at x + 25 and the UP is at x + 100.
            // Event times are 10 ms apart.
            val f = minOf(i, 20) / 20f
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x + dx * f, y + dy * f, 0))
        }
    }

    /**
     * Hidden views and their subtrees are skipped. Texts come in depth-first child order, blank
     * ones are dropped, and TextView subclasses such as buttons are included.
     */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
