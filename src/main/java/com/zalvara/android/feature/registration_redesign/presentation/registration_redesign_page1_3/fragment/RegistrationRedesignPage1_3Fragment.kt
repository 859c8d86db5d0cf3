package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_3.fragment

import androidx.fragment.app.Fragment

/** Page 1.3 of the redesigned registration (its code is not in this code base). */
class RegistrationRedesignPage1_3Fragment : Fragment()
