/*
 * Builds the list row that shows past event videos as a horizontally paged carousel with a dots
 * indicator. The outer block runs once for each created view holder and makes one player that all
 * pages of that row share. Each bind installs a fresh page adapter and one page callback. On every
 * page selection, that callback resets the previous page's holder and hands the player to the new
 * page's holder. A lifecycle observer pauses the player on stop and releases it on destroy.
 */
package com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.delegates

import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.EventDetailsListingAdapterStates
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_event_details_page_native.adapter.PastEventsGlimpseViewHolder
import com.zalvara.android.utils.extensions.dpToPx
import r00.AdapterItem
import wb.ZalvaraLivePastEventGlimpseBinding

fun zalvaraLivePastEventGlimpseDelegate(lifecycleOwner: LifecycleOwner): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<EventDetailsListingAdapterStates.ZalvaraLivePastEventsDetails, AdapterItem, ZalvaraLivePastEventGlimpseBinding>(
        { layoutInflater, parent -> ZalvaraLivePastEventGlimpseBinding.inflate(layoutInflater, parent, false) }
    ) {

        // The arguments are min buffer 2000 ms, max buffer 5000 ms, 1500 ms buffered before
        // playback starts, and 2000 ms after a rebuffer.
        val control = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                2000,
                5000,
                1500,
                2000
            )
            .build()

        // The player outlives binds, so the same instance moves between pages and between the
        // items bound to this holder.
        val player = SimpleExoPlayer.Builder(context)
            .setLoadControl(control)
            .build()

        // The page callback of the last bind, removed when the row is bound again.
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        bind {
            // The factory is created lazily on first use, and a new one is made on each bind.
            val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSourceFactory(context) }
            // Event names from pages are passed to the bound item's click tracker.
            val pastEventsGlimpseAdapter = PastEventsGlimpseAdapter(dataSourceFactory) { eventName ->
                item.clickTracker.trackEvent(eventName)
            }
            // A value of -1 marks that no page has been selected yet during this bind, so nothing
            // needs resetting.
            var lastPosition = -1
            binding.viewPager.adapter = pastEventsGlimpseAdapter

            binding.dotsIndicator.setViewPager2(viewPager2 = binding.viewPager)
            binding.viewPager.apply {
                offscreenPageLimit = 1
                // Removing the previous bind's callback stops a stale callback from also driving
                // the shared player with old positions.
                pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        if (lastPosition != -1) {
                            // Child 0 of the ViewPager2 is its internal RecyclerView. If the
                            // page's holder is not laid out, the reset is skipped.
                            val rv = this@apply[0] as? RecyclerView
                            val holder =
                                rv?.findViewHolderForAdapterPosition(lastPosition) as? PastEventsGlimpseViewHolder
                            holder?.resetPlayer()
                        }

                        // The position is saved before preparing, so the next selection resets
                        // this page.
                        lastPosition = position
                        val rv = this@apply[0] as? RecyclerView
                        val holder =
                            rv?.findViewHolderForAdapterPosition(position) as? PastEventsGlimpseViewHolder
                        holder?.preparePlayer(player)
                    }
                }.also { pageChangeCallback = it })
                // Pages are separated by a 2 dp margin, converted to pixels.
                dpToPx(2F).also { offsetPx ->
                    setPageTransformer(MarginPageTransformer(offsetPx))
                }
            }

            pastEventsGlimpseAdapter.submitList(item.videosList)
        }

        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // After release the player is not recreated for this holder.
                player.release()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                player.pause()
            }
        })
    }
