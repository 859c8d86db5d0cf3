/*
 * Inflates the shared next-page layout. A tap anywhere on its root view asks the host activity,
 * which must implement NavigationHost, to show page 2 with false.
 */
package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.odiashaadi.android.R
import navigation.NavigationHost

/** Page 1.1 of the redesigned registration: continue goes on to page 1.2 (its own code is not in this code base). */
class RegistrationRedesignPage1_1Fragment : Fragment(R.layout.fragment_registration_redesign_next) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        view.setOnClickListener { (activity as NavigationHost).showPage2Fragment(false) }
}
