/*
 * Hosts RegistrationPage1_2Fragment and serves as its callbacks. The given toolbar becomes the
 * action bar, the title is cleared when the page is set up, and both back callbacks go to
 * onBackPressed. Navigation events are accepted and dropped. The page is added only on first
 * creation, and after recreation the fragment manager puts it back.
 */
package com.zalvara.android.feature.registration.presentation.registration_page1_1.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import callback.RegistrationCallbacks
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment.RegistrationPage1_2Fragment
import com.zalvara.android.feature.registration.presentation.registration_page1_2.fragment.ToolbarBack
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.activity.RegistrationRedesignPage1Activity
import registration.RegistrationEvent

/** The old registration's page 1 (its own code is not in this code base): hosts the name page. */
class RegistrationPage1Activity : AppCompatActivity(), RegistrationCallbacks, ToolbarBack {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same container id each time, so the page restored after recreation goes back into it.
        setContentView(FrameLayout(this).apply { id = R.id.registration_page1_container })
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.registration_page1_container, RegistrationPage1_2Fragment()).commit()
    }

    override fun setupToolbar(toolbar: Toolbar) = setSupportActionBar(toolbar)

    override fun onPageSetup() { title = "" }

    /** The old flow's next pages are not in this code base: going on ends at this call. */
    override fun onNavigate(event: RegistrationEvent.Navigate) = Unit

    /**
     * Toolbar back and the page's own back both behave like the system back.
     */
    override fun onBackClicked() = onBackPressed()

    override fun onBack() = onBackPressed()

    companion object {
        // Delegates to the redesigned page 1 activity's tooltip helper, so both flows show
        // tooltips the same way.
        fun showTooltip(text: String, v: View, gravity: Int) = RegistrationRedesignPage1Activity.showToolTip(text, v, gravity)
    }
}
