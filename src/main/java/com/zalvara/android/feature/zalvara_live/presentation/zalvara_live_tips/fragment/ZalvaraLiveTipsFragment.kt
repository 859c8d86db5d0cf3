/*
 * Shows the tips string in a single TextView with an opaque white background, so views beneath it
 * do not show through.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_tips.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.odiashaadi.android.R

/** Tips for taking part in a live event (this screen's own code is not in this code base). */
class ZalvaraLiveTipsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.zalvara_live_tips); setBackgroundColor(0xFFFFFFFF.toInt()) }
}
