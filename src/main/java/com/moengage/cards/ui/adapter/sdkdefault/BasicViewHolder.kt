/*
 * Renders one card into a recycled list row whose layout holds an image, header, message, time,
 * button, pin marker and unclicked indicator. onBind first resets the row to a hidden default. It
 * then walks the first container's widgets and fills each slot whose fixed position and widget
 * type both match, so a slot appears only when the card supplies it. Afterwards it applies pin and
 * unclicked state, the container background, the click and long-click handlers, and the timestamp.
 * Taps hide the unclicked indicator before delegating to CardActionHandler, and long presses open
 * a delete dialog through LongClickListener.
 */
package com.moengage.cards.ui.adapter.sdkdefault

import cardlist.CardListAdapter
import cardlist.CardViewHolder
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.moengage.cards.R
import com.moengage.cards.model.enums.WidgetType
import com.moengage.cards.widgets.MoEUnClickedIndicator
import com.moengage.core.CoreSdkInstance
import coreutils.DeviceUtils
import coreutils.ViewUtils
import cardutils.DateTimeUtils
import cardcore.CardActionHandler
import cardcore.CardNetworkUtils
import cardcore.CardSdkInstance
import cardimage.CardImageLoader
import corelogger.Logger
import coremodel.ImageDimensions
import cardmodel.Card
import cardmodel.CardWidget

@Keep
class BasicViewHolder(val view: View) : CardViewHolder(view) {

    /**
     * Log prefix, also read by LongClickListener when it logs.
     */
    internal val tag = "Cards_2.1.00_BasicViewHolder"

    /**
     * Views are looked up once per holder and reused for every card bound to it, so the layout
     * must contain each of these ids.
     */
    val image = view.findViewById<ImageView>(R.id.imageView)
    val header = view.findViewById<TextView>(R.id.header)
    val unClickedIndicator = view.findViewById<MoEUnClickedIndicator>(R.id.unClickedIndicator)
    val message = view.findViewById<TextView>(R.id.message)
    val time = view.findViewById<TextView>(R.id.time)
    val ctaButton = view.findViewById<Button>(R.id.ctaButton)
    val pinIndicator = view.findViewById<ImageView>(R.id.pin)

    /**
     * Sizes the square image slot from the device width minus 8dp of padding on both sides. It
     * uses one tenth of that width on tablets or in landscape, and one sixth in portrait. For
     * example, on a 1080px-wide screen where 8dp is 24px, 1032px remain, giving a 172px square in
     * portrait or 103px otherwise, since integer division truncates.
     */
    private fun getImageViewDimensions(context: Context): ImageDimensions {
        val currentViewDimension = ViewUtils.getDeviceDimensions(context)
        // 8dp padding on each side
        val totalPadding = 2 * (ViewUtils.dpToPx(context, 8.0))
        val actualWidthAvailable: Int = (currentViewDimension.width - totalPadding)
        val imageViewDimension: ImageDimensions
        Logger.log("$tag getImageViewDimensions() : Device Dimension: $currentViewDimension")
        if (DeviceUtils.isTablet(context) || DeviceUtils.isLandscape(context)) {
            Logger.log("$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet.")
            val imageViewSideDimension: Int = actualWidthAvailable / 10
            imageViewDimension = ImageDimensions(imageViewSideDimension, imageViewSideDimension)
            Logger.log("$tag getImageViewDimensions() : ImageView Dimension: $imageViewDimension")
        } else {
            Logger.log("$tag getImageViewDimensions() : Device is in portrait mode.")
            val imageViewSideDimension: Int = (actualWidthAvailable / 6)
            imageViewDimension = ImageDimensions(imageViewSideDimension, imageViewSideDimension)
            Logger.log("$tag getImageViewDimensions() : ImageView Dimension: $imageViewDimension")
        }
        return imageViewDimension
    }

    /**
     * Holders are recycled, so the image, message, CTA, pin and unclicked indicator are hidden and
     * the default background is restored before binding. onBind then shows only what the current
     * card has.
     */
    private fun resetDefaultState(context: Context) {
        image.visibility = View.GONE
        unClickedIndicator.visibility = View.GONE
        message.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        // The background is reset here because onBind overrides it only when the container
        // supplies a colour.
        view.setBackgroundColor(context.resources.getColor(R.color.moe_card_background_color))
    }

    /**
     * Sizes and shows the image slot, then loads the widget text as a URL through Glide with a
     * placeholder. An empty URL leaves the slot hidden from resetDefaultState.
     */
    private fun setUpImage(activity: Activity, widget: CardWidget) {
        val imageDimension = getImageViewDimensions(activity)
        if (widget.text.isEmpty()) {
            return
        }
        image.layoutParams.height = imageDimension.height
        image.layoutParams.width = imageDimension.width
        image.visibility = View.VISIBLE
        // A configured placeholderResId of -1 or lower falls back to the bundled placeholder
        // drawable.
        val placeholderImageId = if (CoreSdkInstance.getInstance().cardConfig.placeholderResId > -1) {
            CoreSdkInstance.getInstance().cardConfig.placeholderResId
        } else {
            R.drawable.moe_card_placeholder
        }
        // GIFs load as animations only when the network is available; otherwise the URL goes
        // through the plain, centre-cropped load.
        if (ViewUtils.isGif(widget.text) && CardNetworkUtils.isNetworkAvailable()) {
            Glide.with(activity).asGif().load(widget.text)
                .placeholder(placeholderImageId)
                .into(image)
        } else {
            Glide.with(activity).load(widget.text).centerCrop()
                .placeholder(placeholderImageId)
                .into(image)
        }
    }

    /**
     * An empty label keeps the button hidden from the reset. Otherwise a tap hides the unclicked
     * indicator and runs the widget's own action along with the widget position.
     */
    private fun setupCta(widget: CardWidget, activity: Activity, card: Card) {
        if (widget.text.isEmpty()) {
            Logger.log("$tag onBind() : Widget text missing will not show widget.")
        } else {
            ctaButton.text = HtmlCompat.fromHtml(widget.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            ctaButton.visibility = View.VISIBLE
            ctaButton.setOnClickListener {
                unClickedIndicator.visibility = View.GONE
                CardActionHandler().handleWidgetAction(activity, widget.action, card, widget.position)
            }
        }
    }

    fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: CardImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {

        val context = activity.applicationContext
        resetDefaultState(context)
        // Only the first container is rendered, so the template must hold at least one.
        val container = card.template.containers[0]

        for (widget in container.widgets) {
            Logger.log("$tag onBind() : Widget: $widget")
            // A widget whose position and type pair matches none of these slots is skipped, and a
            // later widget with the same pair overwrites an earlier one.
            when {
                widget.position == 0 && widget.type == WidgetType.IMAGE -> {
                    setUpImage(activity, widget)
                }
                widget.position == 1 && widget.type == WidgetType.TEXT -> {
                    header.text = HtmlCompat.fromHtml(widget.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                }
                widget.position == 2 && widget.type == WidgetType.TEXT -> {
                    if (widget.text.isEmpty()) {
                        Logger.warn("$tag onBind() : Widget text missing will not show widget.")
                    } else {
                        message.text = HtmlCompat.fromHtml(widget.text, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        message.visibility = View.VISIBLE
                    }
                }
                widget.position == 3 && widget.type == WidgetType.BUTTON -> {
                    setupCta(widget, activity, card)
                }
            }
        }

        // The pin marker shows only for a pinned card that is bound at list position 0.
        if (card.state.isPinned && position == 0) pinIndicator.visibility = View.VISIBLE
        if (!card.state.info.isClicked) unClickedIndicator.visibility = View.VISIBLE
        // A tap on the whole row runs the container action, while the button runs its own widget
        // action.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            CardActionHandler().handleCardAction(activity, container.action, card)
        }

        if (container.style != null
            && container.style?.backgroundColor.isNullOrEmpty().not()
        ) {
            view.setBackgroundColor(Color.parseColor(container.style?.backgroundColor))
        }

        // The listener captures this bind's position and card, so a delete uses the values from
        // the latest bind.
        view.setOnLongClickListener(LongClickListener(this, activity, cardListAdapter, position, card))
        // timestamp is in seconds, formatter expects milliseconds
        time.text = DateTimeUtils.formatTime(card.state.timestamp * 1000)
    }

    fun scaleBitmap(imageView: ImageView, bitmap: Bitmap, viewDimension: ImageDimensions) {
        // The bitmap is set through a post to the SDK handler rather than on the caller's thread.
        CardSdkInstance.instance.getSdkInstance().handler.post { imageView.setImageBitmap(bitmap) }
    }
}
