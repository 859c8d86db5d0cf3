package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.fragment

import androidx.fragment.app.Fragment

/** Page 1.1 of the redesigned registration (its code is not in this code base). */
class RegistrationRedesignPage1_1Fragment : Fragment()
