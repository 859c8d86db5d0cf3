/*
 * Builds the subtitle of the matches header for MatchesFragment2. Both header versions take the
 * sub-header text and append the localized Edit link. Where a context exists, the link part is
 * drawn in blue medium type as a clickable span that opens match preferences. The V2 header also
 * wires its switch view to ask a parent fragment implementing
 * ICanSwitchBetweenMatchesListingAndStack to switch listings. formatPrediction is a separate
 * helper that joins a place prediction's primary and secondary text.
 */
package com.zalvara.android.ui.matches.revamp

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.odiashaadi.android.R
import com.zalvara.android.ui.main.MainNavigator
import com.zalvara.android.utils.text.CustomTypefaceSpan
import databinding.MatchesLayoutBinding
import matchesswitcher.ICanSwitchBetweenMatchesListingAndStack


fun MatchesFragment2.configureHeaderV1(binding: MatchesLayoutBinding) {
  val context = requireContext()
  val subHeaderRaw = buildSubHeader(this)
  val textView = binding.hiddenprofileLayout.matchesHeaderV1.textViewSubTitle
  applySubtitle(this, context, subHeaderRaw, textView)
}

fun MatchesFragment2.configureHeaderV2(binding: MatchesLayoutBinding) {
  val context = requireContext()
  val subHeaderRaw = buildSubHeader(this)
  val textView = binding.hiddenprofileLayout.matchesHeaderV2.textViewSubTitle
  applySubtitle(this, context, subHeaderRaw, textView)
  binding.hiddenprofileLayout.matchesHeaderV2.switchView.setOnClickListener {
    onSwitchMatchesClick(this, it)
  }
}

/**
 * Does nothing when there is no parent fragment or it does not implement the switcher interface.
 */
private fun onSwitchMatchesClick(fragment: MatchesFragment2, view: View) {
  if (fragment.parentFragment is ICanSwitchBetweenMatchesListingAndStack) {
    (fragment.parentFragment as ICanSwitchBetweenMatchesListingAndStack).switchMatchesListing()
  }
}

fun AutocompletePrediction.formatPrediction(): String {
  val sb = StringBuilder()
  val primary = getPrimaryText(null).toString()
  val secondary = getSecondaryText(null).toString()

  // With both parts present, primary "A" and secondary "B" give "A, B"; otherwise the result is
  // whichever part is non-empty, or an empty string when both are empty.
  if (primary.isNotEmpty() && secondary.isNotEmpty()) {
    sb.append("$primary, $secondary")
  } else if (secondary.isNotEmpty()) {
    sb.append(secondary)
  } else {
    sb.append(primary)
  }

  return sb.toString()
}

private fun setupClickListener(view: TextView, context: Context) {
  view.setOnClickListener { openPreferences(context, it) }
}

private fun openPreferences(context: Context, view: View) {
  MainNavigator(context).openPreferences(false)
}

/**
 * Without a context, the link text stays "Edit" and no spans are added; instead, a click listener
 * on the whole TextView opens preferences.
 */
private fun applySubtitle(fragment: MatchesFragment2, context: Context?, subHeaderRaw: String, view: TextView) {
  var textEdit = "Edit"
  context?.let { ctx ->
    textEdit = ctx.getString(R.string.edit_matches_preferences_link) ?: "Edit"
  }

  // Every span starts at the first case-sensitive match of textEdit and runs to the end. For
  // example, "My matches on" plus " Edit" is 18 characters long, with the spans covering 14 to 18.
  // If the raw sub-header already contains the same word, the spans start at that earlier match.
  val subHeader = "$subHeaderRaw $textEdit"

  val spannable = SpannableString(subHeader)
  context?.let { ctx ->
    // Set Color
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.blue_4)),
        subHeader.indexOf(textEdit, 0, false),
        subHeader.length,
        0
    )

    // Set Typeface
    var typeface = Typeface.DEFAULT
    // If the font lookup throws, the default typeface set just above is kept.
    try {
      typeface = ResourcesCompat.getFont(ctx, R.font.roboto_medium)
    } catch (e: Resources.NotFoundException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val typefaceSpan = CustomTypefaceSpan(typeface)
    spannable.setSpan(typefaceSpan, subHeader.indexOf(textEdit, 0, false), subHeader.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Set on click
    val clickSpan = (object : ClickableSpan() {
      override fun onClick(widget: View) {
        MainNavigator(ctx).openPreferences(false)
      }

      // Runs on each redraw of the span: no underline, grey while the TextView is pressed and blue
      // otherwise, then the view is invalidated so the new colour appears.
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        if (view.isPressed) {
          ds.color = ContextCompat.getColor(ctx, R.color.grey_22)
        } else {
          ds.color = ContextCompat.getColor(ctx, R.color.blue_4)
        }
        view.invalidate()
      }
    })
    spannable.setSpan(clickSpan, subHeader.indexOf(textEdit, 0, false), subHeader.length, 0)
  } ?: run {
    setupClickListener(view, fragment.requireContext())
  }
  // The transparent highlight hides the default tap highlight, and LinkMovementMethod is what lets
  // the ClickableSpan receive touches.
  view.highlightColor = Color.TRANSPARENT
  view.movementMethod = LinkMovementMethod.getInstance()
  view.text = spannable
}

/**
 * Returns only the sub_header_my_matches_on string; the Edit link is appended later by
 * applySubtitle.
 */
private fun buildSubHeader(fragment: MatchesFragment2): String {
  val strOnObject = fragment.requireContext().getString(R.string.sub_header_my_matches_on)
  var textEdit: String? = null
  fragment.context?.let {
    textEdit = joinWithSpace(strOnObject, (fragment.requireContext().getString(R.string.edit_matches_preferences_link)))
  }
  if (textEdit == null) {
    textEdit = joinWithSpace(strOnObject, "Edit")
  }
  return "$strOnObject"
}

private fun joinWithSpace(s1: String, s2: String): String {
  return "$s1 $s2"
}
