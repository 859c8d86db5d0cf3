/*
 * Boots the app under Robolectric with native graphics, serves JSON from a StandInBackend, opens
 * MainActivity or the screen named by system properties, runs the main looper for a while, then
 * saves a PNG of the visible window and prints its texts. The backend is started first, so its
 * base URL setting is written before any activity is built. The launch helper turns `-Dargs` into
 * intent extras through arguments and enumValue, and the same Bundle text also becomes a hosted
 * fragment's arguments. The screenshot helper draws whichever root view is chosen, a dialog's
 * window or the activity's, into a file.
 */
package com.zalvara.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.utils.constants.AppConstants
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app starts: MyApplication runs and MainActivity shows. Also the README's start command:
 * `-Dscreen=<activity or fragment class>` (a fragment is hosted in `-Dhost`, MainActivity by default;
 * `-Dargs=key=value,...` are its arguments, or an activity's extras (whole numbers as ints, true/false as booleans, pkg.Enum#CONSTANT as enum constants, 'quoted' as strings); a dialog fragment is shown over the host)
 * opens that screen instead (`-Dsubtab=<AppConstants.SUBTAB>` picks MainActivity's sub-tab), with the
 * backend stand-in serving `-Ddata=<json file>` (the test data set with the live events by default), saves a PNG under
 * target/ and prints its path and the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun appStartsAndShowsMainActivity() {
        // Fails unless the manifest's application class was the one instantiated.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        // Without `-Ddata`, the live-events JSON is spliced in by replacing only the first `{`, so
        // it becomes the first property of the default data set's root object.
        val backend = TestApp.startBackend(System.getProperty("data")?.let { File(it).readText() }
            ?: TestApp.data().replaceFirst("{", "{\"zalvaraLive\": ${javaClass.getResource("/backend/zalvara_live.json")!!.readText()},"))
        val screen = Class.forName(System.getProperty("screen") ?: MainActivity::class.java.name)
        // isAssignableFrom picks the branch: any Fragment subclass is hosted in an activity, and
        // anything else is launched as an activity itself.
        val activity = if (Fragment::class.java.isAssignableFrom(screen)) {
            val host = Class.forName(System.getProperty("host") ?: MainActivity::class.java.name)
            // The host is launched through launch, so `-Dargs` also reaches the host as extras,
            // not only the fragment as arguments.
            launch(host).also {
                val fm = (it as AppCompatActivity).supportFragmentManager
                // The screen class needs a public no-argument constructor, or reflection throws
                // here.
                val fragment = screen.getDeclaredConstructor().newInstance() as Fragment
                fragment.arguments = System.getProperty("args")?.let(::arguments)
                // showNow and commitNow both run synchronously, so the fragment is attached before
                // the looper loop below; a plain fragment replaces everything in
                // android.R.id.content.
                if (fragment is DialogFragment) fragment.showNow(fm, null)
                else fm.beginTransaction().replace(android.R.id.content, fragment).commitNow()
            }
        } else launch(screen)
        // Only valid when the launched activity is a MainActivity; any other screen makes this
        // cast throw, and an unknown name makes valueOf throw.
        System.getProperty("subtab")?.let { (activity as MainActivity).selectSubTab(AppConstants.SUBTAB.valueOf(it)) }
        // Wall-clock time: for 1.5 s the main looper is idled every 20 ms, so work posted back
        // from background loads is run.
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        // Anything not loaded within that window is missing from the screenshot.
        backend.stop()
        // Only the activity's own fragment manager is searched, so a dialog shown from a child
        // manager is not found; the last one added wins.
        val dialog = (activity as? AppCompatActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.lastOrNull()
        // A visible dialog's window is captured instead of the activity's.
        val root = (dialog?.dialog?.window ?: activity.window).decorView
        assertTrue(root.isShown)
        // The file is named after the screen's simple class name, so a later run of the same
        // screen overwrites it.
        println("Screenshot: " + screenshot(root, screen.simpleName).absolutePath)
        println("Texts on screen: " + TestApp.texts(root))
    }

    /** `pkg.EnumClass#CONSTANT`: an enum constant (e.g. a screen's type). */
    @Suppress("UNCHECKED_CAST")
    private fun enumValue(v: String) = v.split('#').takeIf { it.size == 2 }?.let { (c, n) -> (Class.forName(c) as Class<Enum<*>>).enumConstants.first { it.name == n } }

    /** `key=value,...` as a fragment's arguments or an activity's extras: whole numbers as ints, true/false as booleans, the rest (unquoted) as strings. */
    private fun arguments(args: String) = Bundle().apply {
        // Each value is tried in order: enum constant, then Int, then strict Boolean (only
        // "true"/"false"), else a String with surrounding single quotes removed. Example:
        // `n=5,b=true,s='5'` gives Int 5, Boolean true and String "5". A pair without '=' makes
        // the destructuring throw, and a comma inside a value splits it. In enumValue, a value
        // without exactly one '#' falls through as null, but an unknown class or constant name
        // throws.
        args.split(',').map { it.split('=', limit = 2) }.forEach { (k, v) -> enumValue(v)?.let { putSerializable(k, it) } ?: v.toIntOrNull()?.let { putInt(k, it) } ?: v.toBooleanStrictOrNull()?.let { putBoolean(k, it) } ?: putString(k, v.removeSurrounding("'")) }
    }

    private fun launch(cls: Class<*>): Activity {
        // Extras come from the same `-Dargs` text as fragment arguments.
        val intent = Intent(RuntimeEnvironment.getApplication(), cls).apply { System.getProperty("args")?.let { putExtras(arguments(it)) } }
        // setup drives the activity through create, start, post-create, resume and visible before
        // get returns it.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
    }

    private fun screenshot(root: View, name: String): File {
        // coerceAtLeast(1) keeps createBitmap from throwing when the view has not been laid out
        // and has width or height 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screenshots/$name.png").also { file ->
            file.parentFile!!.mkdirs()
            // The PNG format is lossless, so the quality of 100 does not change the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
