/*
 * Binds a card's first container (image, header text, optional message and optional button) into
 * one list row, and handles clicks, long-press deletion and image scaling. onBind first resets the
 * row so optional parts are hidden, then walks the container's widgets and routes each by its
 * position and type to setupImage, the header, the message or setupCta. setupImage sizes the image
 * view from the screen and then either loads a GIF with Glide or hands off to the card image
 * loader. That loader's callback runs scaleBitmapAndLoadImage, which posts the scaled bitmap to
 * the SDK handler for display. A long press opens a one-item dialog whose choice deletes the card
 * through the adapter.
 */
package com.moengage.cards.ui.adapter.sdkdefault

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import adapter.CardListAdapter
import adapter.CardViewHolder
import cardcore.CardActionHandler
import cardcore.CardNetworkUtils
import cardcore.CardSdkInstance
import cardmodel.Card
import cardmodel.CardWidget
import cardstyle.Style
import com.bumptech.glide.Glide
import com.moengage.cards.R
import com.moengage.cards.model.enums.WidgetType
import com.moengage.cards.widgets.MoEUnClickedIndicator
import com.moengage.core.CoreSdkInstance
import dateutils.DateTimeUtils
import dimensions.ImageDimensions
import html.HtmlTextUtils
import imageloader.CardImageLoader
import logging.Logger
import utils.DeviceUtils
import utils.ViewUtils

@Keep
internal class IllustrationViewHolder(val view: View) : CardViewHolder(view) {
    private val tag: String = "Cards_2.1.00_IllustrationViewHolder"
    val image: ImageView = view.findViewById(R.id.imageView)
    val header: TextView = view.findViewById(R.id.header)
    val unClickedIndicator: MoEUnClickedIndicator = view.findViewById(R.id.unClickedIndicator)
    val message: TextView = view.findViewById(R.id.message)
    val time: TextView = view.findViewById(R.id.time)
    val ctaButton: Button = view.findViewById(R.id.ctaButton)
    val pinIndicator: ImageView = view.findViewById(R.id.pin)

    /**
     * Width is the screen width less 8dp on each side, and height is always half the width.
     * Example at 3x density: 1080px screen gives 1080 - 24*2 = 1032, so a phone in portrait gets
     * 1032x516. A tablet or landscape screen gets (1032 / 2.25).toInt() = 458, so 458x229.
     */
    private fun getImageViewDimensions(context: Context): ImageDimensions {
        val deviceDimensions = ViewUtils.getDeviceDimensions(context)
        val imageWidth = deviceDimensions.width - ViewUtils.dpToPx(context, 8.0) * 2
        Logger.log("$tag getImageViewDimensions() : Device Dimension: $deviceDimensions")
        val imageDimension: ImageDimensions = if (!DeviceUtils.isTablet(context)
            && !DeviceUtils.isLandscape(context)
        ) {
            Logger.log("$tag getImageViewDimensions() : Device is in portrait mode.")
            ImageDimensions(imageWidth, imageWidth / 2)
        } else {
            Logger.log("$tag getImageViewDimensions() : Device is either in landscape mode or it is a tablet.")
            val width = (imageWidth / 2.25).toInt()
            ImageDimensions(width, width / 2)
        }
        Logger.log("$tag getImageViewDimensions() : ImageView Dimension: $imageDimension")
        return imageDimension
    }

    /**
     * Must run before any widget is applied, because onBind only ever turns these views visible.
     * Without it, a row view bound again for another card would keep the message, button, pin,
     * unclicked dot or background colour from its earlier card.
     */
    private fun resetDefaultState(context: Context) {
        unClickedIndicator.visibility = View.GONE
        message.visibility = View.GONE
        ctaButton.visibility = View.GONE
        pinIndicator.visibility = View.GONE
        view.setBackgroundColor(context.resources.getColor(R.color.moe_card_background_color))
    }

    /**
     * An empty button text returns early, so the button stays hidden by resetDefaultState. A click
     * hides the unclicked indicator at once and passes the widget's own action and position to the
     * action handler.
     */
    private fun setupCta(widget: CardWidget, activity: Activity, card: Card) {
        if (widget.value().isEmpty()) {
            Logger.log("$tag onBind() : Widget text missing will not show widget.")
            return
        }
        ctaButton.text = HtmlTextUtils.fromHtml(widget.value(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        ctaButton.visibility = View.VISIBLE
        ctaButton.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            CardActionHandler().handleClick(activity, widget.action(), card, widget.position())
        }
    }

    private fun setupImage(activity: Activity, widget: CardWidget, imageLoader: CardImageLoader, card: Card) {
        val imageDimensions = getImageViewDimensions(activity)
        image.layoutParams.height = imageDimensions.height
        image.layoutParams.width = imageDimensions.width

        // A configured placeholder is used only when it is above -1, otherwise the SDK drawable is
        // used. It is set right away, so the view shows it until a load completes or if a load
        // fails.
        val placeholder =
            if (CoreSdkInstance.getInstance().config.placeholderImage > -1) CoreSdkInstance.getInstance().config.placeholderImage else R.drawable.moe_card_placeholder
        image.setImageResource(placeholder)
        // Glide loads the URL as a GIF only when the value is a GIF and the network is up;
        // otherwise the card image loader runs and its callback scales the bitmap.
        if (ViewUtils.isGif(widget.value()) && CardNetworkUtils.isNetworkAvailable()) {
            Glide.with(activity)
                .asGif()
                .load(widget.value())
                .placeholder(placeholder)
                .into(image)
        } else {
            val context = activity.applicationContext
            // The loader gets the computed view dimensions and passes them back as viewDimension,
            // so scaling targets the size just applied to the layout params.
            imageLoader.loadImage(
                context,
                widget.value(),
                image,
                imageDimensions,
                card.imageConfig()
            ) { imageView, bitmap, viewDimension ->
                scaleBitmapAndLoadImage(imageView, bitmap, viewDimension)
            }
        }
    }

    /**
     * Binds one card into this row view. position is captured by the pin check and the long-press
     * listener, so it holds the value from this bind.
     */
    @Suppress("UNUSED")
    fun onBind(
        activity: Activity,
        card: Card,
        imageLoader: CardImageLoader,
        position: Int,
        cardListAdapter: CardListAdapter
    ) {
        resetDefaultState(activity.applicationContext)
        // Only the first container is read, so a card with no containers throws here.
        val container = card.content().containers()[0]
        for (widget in container.widgets()) {
            Logger.log("$tag onBind() : Widget: $widget")
            // The when has no else branch, so a widget whose position and type match none of these
            // cases is skipped. The header, unlike the message, is set even when its text is
            // empty.
            when {
                widget.position() == 0 && widget.type() == WidgetType.IMAGE -> {
                    setupImage(activity, widget, imageLoader, card)
                }
                widget.position() == 1 && widget.type() == WidgetType.TEXT -> header.text =
                    HtmlTextUtils.fromHtml(widget.value(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                widget.position() == 2 && widget.type() == WidgetType.TEXT -> {
                    if (widget.value().isEmpty()) {
                        Logger.log("$tag onBind() : Widget text missing will not show widget.")
                        // Goes on to the next widget and leaves the message hidden.
                        continue
                    }
                    message.text = HtmlTextUtils.fromHtml(widget.value(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    message.visibility = View.VISIBLE
                }
                widget.position() == 3 && widget.type() == WidgetType.BUTTON -> setupCta(
                    widget,
                    activity,
                    card
                )
            }
        }
        // The pin shows only for a pinned card bound at list position 0.
        if (card.meta().isPinned() && position == 0) {
            pinIndicator.visibility = View.VISIBLE
        }
        if (!card.meta().status().isClicked()) {
            unClickedIndicator.visibility = View.VISIBLE
        }
        // A tap on the whole row uses the container's action and passes no widget position, unlike
        // the button.
        view.setOnClickListener {
            unClickedIndicator.visibility = View.GONE
            CardActionHandler().handleClick(activity, container.action(), card)
        }
        // Handling background color
        container.style()?.let { style: Style ->
            val backgroundColor = style.backgroundColor()
            // A null or empty colour keeps the default background set in resetDefaultState.
            if (!backgroundColor.isNullOrEmpty()) {
                view.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        }
        view.setOnLongClickListener(
            CardLongClickListener(activity, cardListAdapter, position, card)
        )
        // lastUpdated is multiplied by 1000 before formatting, so it is read as seconds and passed
        // on as milliseconds.
        time.text = DateTimeUtils.formatTime(card.meta().lastUpdated() * 1000)
    }

    fun scaleBitmapAndLoadImage(
        imageView: ImageView,
        bitmap: Bitmap,
        viewDimension: ImageDimensions
    ) {
        try {
            val bitmapDimensions = ImageDimensions(bitmap.width, bitmap.height)
            var bitmapWidth = bitmapDimensions.width
            var bitmapHeight = bitmapDimensions.height
            // A wide or square bitmap is scaled to the view width and a tall one to the view
            // height, keeping the aspect ratio with integer division. Example with a 1032x516
            // view: an 800x400 bitmap becomes 1032 x (400*1032/800 = 516). A 400x800 bitmap
            // becomes (400*516/800 = 258) x 516.
            val scaledBitmap = if (bitmapWidth >= bitmapHeight) {
                bitmapHeight = bitmapHeight * viewDimension.width / bitmapWidth
                bitmapWidth = viewDimension.width
                Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true)
            } else {
                bitmapWidth = bitmapWidth * viewDimension.height / bitmapHeight
                bitmapHeight = viewDimension.height
                Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true)
            }
            scaledBitmap?.let {
                // The view update is posted to the SDK handler rather than done here. The original
                // bitmap's dimensions are passed, not the scaled ones, so they decide the scale
                // type.
                CardSdkInstance.getInstance().handler().post(
                    BitmapDisplayRunnable(
                        imageView = imageView,
                        bitmap = it,
                        bitmapDimension = bitmapDimensions
                    )
                )
            }
        } catch (exception: Exception) {
            // On any exception the image view keeps its placeholder.
            Logger.error("$tag scaleBitmapAndLoadImage() : ", exception)
        }
    }

    /**
     * Holds the position and card from the bind that created it, so a delete acts on those values.
     */
    private inner class CardLongClickListener(
        private val activity: Activity,
        private val cardListAdapter: CardListAdapter,
        private val position: Int,
        private val card: Card
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View?): Boolean {
            Logger.log("$tag onBind() : Long click callback")
            AlertDialog.Builder(activity)
                .setItems(
                    arrayOf(activity.applicationContext.getString(R.string.moe_card_delete_title)),
                    DeleteDialogClickListener()
                )
                .create()
                .show()
            // Returning true marks the long press as handled, so the row's tap listener does not
            // also fire for it.
            return true
        }

        private inner class DeleteDialogClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, i: Int) {
                // The dialog has one item, so the clicked index is ignored and any choice deletes.
                cardListAdapter.deleteCard(position, card)
            }
        }
    }

    private class BitmapDisplayRunnable(
        private val imageView: ImageView,
        private val bitmap: Bitmap,
        private val bitmapDimension: ImageDimensions
    ) : Runnable {
        override fun run() {
            imageView.setImageBitmap(bitmap)
            // FIT_CENTER is set only for originally wide or square bitmaps. Tall bitmaps keep
            // whatever scale type the view already has.
            if (bitmapDimension.width >= bitmapDimension.height) {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
        }
    }
}
