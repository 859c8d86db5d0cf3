/*
 * Shows a bottom sheet that lists four fixed benefits with tick icons, draws the confirm button's
 * text in a horizontal gradient, and picks an illustration from the stored gender. onCreate sets
 * the no-title style. onViewCreated then injects the preference helper before calling setupViews,
 * which reads it for the gender. Swapping those two calls would read an unset lateinit and throw.
 * Both the confirm and close buttons pass an event name to trackClick and then dismiss the sheet.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_pp_marketing.bottomsheet

import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.odiashaadi.android.R
import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.getGender
import com.zalvara.android.ui.custom.rangeSeekBar.PixelUtil
import com.zalvara.android.ui.custom.scrolview.SimpleItemDividerDecorator
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import com.shaaditech.helpers.fragment.BaseBottomSheetDialogFragment
import databinding.FragmentShaadiLivePaymentInfoBottomSheetBinding
import di.DependencyGraph
import extensions.simpleRecyclerView
import javax.inject.Inject

/**
 * The host passes in trackClick, which receives the event name of whichever button dismisses the
 * sheet. The default lets the system recreate the sheet (rotation, process restore), which then
 * tracks nothing.
 */
class ZalvaraLivePaymentInfoBottomSheet(
    val trackClick: (String) -> Unit = {},
) : BaseBottomSheetDialogFragment<FragmentShaadiLivePaymentInfoBottomSheetBinding>() {

    // Assigned by injectDependencies. It has no value until onViewCreated runs.
    @Inject
    lateinit var appPreferenceHelper: AppPreferenceHelper

    override fun getLayoutId(): Int = R.layout.fragment_zalvara_live_payment_info_bottom_sheet


    private fun injectDependencies() {
        DependencyGraph.getAppComponent().inject(this)
    }

    private fun applyGradientWhenLaidOut() {
        // The measured width is only known once the view has been laid out
        getBinding().btnConfirm.post {
            with(getBinding().btnConfirm) {
                // The gradient spans only the trimmed text, centred in the view. For example, a
                // 300px button with 120px of text gives a start of 90 and an end of 210. The
                // colours ramp across the glyphs and clamp to the end colours outside them.
                val textWidth = paint.measureText(text.toString().trim())
                val viewWidth = measuredWidth
                val startPoint = (viewWidth / 2f) - (textWidth / 2)
                val endPoint = (viewWidth / 2f) + (textWidth / 2)

                val gradient = LinearGradient(
                    startPoint,
                    0f,
                    endPoint,
                    0f,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.red_24),
                        ContextCompat.getColor(requireContext(), R.color.pink_4),
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                // While the paint has a shader, glyph colours come from the gradient. The solid
                // text colour set next matches the gradient's first colour.
                paint.shader = gradient
                setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_24
                        )
                    )
                )
            }
        }
    }


    private fun setupViews() {

        // Puts 6dp of spacing between benefit rows. The dp value is converted to pixels with the
        // sheet's context.
        getBinding().rvBenefits.addItemDecoration(
            SimpleItemDividerDecorator(
                PixelUtil.dpToPx(requireContext(), 6),
                false
            ),
        )
        // Binds each benefits string into its own row. Every row gets the same tick icon.
        getBinding().rvBenefits.simpleRecyclerView(
            benefits,
            R.layout.item_payment_benefit_c
        ) { item ->
            findViewById<TextView>(R.id.textView_benefit_description).text = item
            findViewById<ImageView>(R.id.imageView_benefit_icon).setImageResource(R.drawable.ic_green_rounded_tick_d)
        }

        applyGradientWhenLaidOut()

        // With the default trackClick, this only dismisses the sheet.
        getBinding().btnConfirm.setOnClickListener {
            trackClick("zalvara_live_payment_info_confirm")
            dismiss()
        }

        getBinding().ivClose.setOnClickListener {
            trackClick("zalvara_live_payment_info_cross_clicked")
            dismiss()
        }

        // Any gender other than FEMALE, whatever getGender returns, gets the gift box.
        when (getGender(appPreferenceHelper)) {
            GenderEnum.FEMALE -> {
                getBinding().ivIllustration.setImageResource(R.drawable.ic_female_ill)
            }

            else -> {
                getBinding().ivIllustration.setImageResource(R.drawable.gift_box)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ConnectBottomSheetTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first because setupViews reads appPreferenceHelper.
        injectDependencies()
        setupViews()
    }

    companion object {
        /**
         * A fixed list shared by every instance. The strings are not loaded from resources.
         */
        private val benefits = listOf(
            "Exclusive Invite-only Events",
            "Meet your Matches \u2013 Live",
            "Video meetings with Multiple Matches",
            "5 Minute Meetings with each Match",
        )
    }
}
