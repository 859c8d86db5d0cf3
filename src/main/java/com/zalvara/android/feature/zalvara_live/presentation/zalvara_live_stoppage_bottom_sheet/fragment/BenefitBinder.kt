/*
 * Fills one benefit row of the stoppage list: it puts the given text into the row's description
 * view and always shows the same congratulation icon, whatever the text says.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.odiashaadi.android.R

internal object BenefitBinder : (View, String) -> Unit {
    override fun invoke(itemView: View, benefitText: String) {
        itemView.findViewById<TextView>(R.id.textView_benefit_description).text =
            benefitText
        itemView.findViewById<ImageView>(R.id.imageView_benefit_icon)
            .setImageResource(
                R.drawable.ic_created_profile_congrats
            )
    }
}
