package com.zalvara.android.ui.inbox.phonebook

import androidx.fragment.app.Fragment

/** The screen of the phone book inbox; its own code is not in this code base. */
class PhoneBookFragment : Fragment()
