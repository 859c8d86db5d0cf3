package com.zalvara.android.zalvara_live.presentation.zalvara_live_container.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The live event's container (its own code is not in this code base): holds the event's arguments. */
class ZalvaraLiveContainerFragment : Fragment() {
    companion object {
        fun newInstance(args: Bundle) = ZalvaraLiveContainerFragment().apply { arguments = args }
    }
}
