/*
 * Shows an onboarding demo of a swipeable card stack and wires it to an MVI view model. User
 * swipes, clicks and undo taps become SwipeMatchesAction calls, and the view model answers with
 * ViewState values for render and ViewEffect values for onEvent. The factory is injected in
 * onCreate. onViewCreated then builds the adapter and layout manager before it connects the view
 * model and sends StartAction, so render and onEvent can rely on both being set. Swipe effects
 * animate the matching card by code, and the demo-finished effect is passed up to a parent that
 * implements IOnDemoFinishListener.
 */
package com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.fragment

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cardstack.CardStateProvider
import cardstack.IOnDemoFinishListener
import app.cardstack.TopPositionProvider
import com.odiashaadi.android.R
import com.zalvara.android.utils.extensions.applyFadeInAnimation
import com.shaaditech.helpers.fragment.BaseFragment
import com.shaaditech.helpers.view.connector.FlowVMConnector
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.internal.CardStackState
import databinding.FragmentSwipeMatchesOnboardingBinding
import app.di.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mvi.StateEffectView
import inbox.cardstack.CardStackAdapter
import app.lantetro.DemoFinishedEvent
import app.lantetro.SwipeEffect
import app.lantetro.SwipeMatchesAction
import app.lantetro.SwipeMatchesOnboardingViewModel
import app.lantetro.ViewEffect
import app.lantetro.ViewState

/**
 * The fragment is its own TopPositionProvider and CardStateProvider: both values are read from the
 * layout manager, and it passes itself twice to CardStackAdapter.
 */
class SwipeMatchesOnboardingFragment :
    BaseFragment<FragmentSwipeMatchesOnboardingBinding>(),
    StateEffectView<ViewState, ViewEffect>, TopPositionProvider, CardStateProvider {

    /**
     * Set by inject() in onCreate, so it is ready before the lazy viewModel delegate first asks
     * the factory for an instance.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var adapter: CardStackAdapter
    private lateinit var manager: CardStackLayoutManager

    val viewModel: SwipeMatchesOnboardingViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int =
        R.layout.fragment_swipe_matches_onboarding
    override fun getTAG(): String = "SwipeMatchesOnboardingFragment"

    /**
     * Does nothing when there is no parent fragment or the parent does not implement the listener.
     */
    private fun notifyDemoFinished() {
        (parentFragment as? IOnDemoFinishListener)?.onDemoFinished()
    }

    private fun inject() = AppInjector.injector().inject(this)

    override fun render(state: ViewState) {
        when (state) {
            ViewState.EmptyState -> {
                // Re-enables undo, which the undo click disables. If applyFadeInAnimation returns
                // null, no listener is added and nothing starts.
                binding.header.undoButton.isEnabled = true
                binding.header.imgUndoHighlighter.applyFadeInAnimation(
                    300L,
                    300L
                )?.apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            // The highlighter becomes visible only once the animation actually
                            // starts, not when it is built.
                            binding.header.imgUndoHighlighter.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // no-op
                        }

                        override fun onAnimationCancel(p0: Animator) {
                            // no-op
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                            // no-op
                        }

                    })
                }?.start()
            }
            is ViewState.LoadedState -> adapter.submitList(state.list)
            ViewState.EmptyCaseState -> {
                showEmptyCase(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        connectViewModel()
        // Sent after connect so the states that StartAction produces reach render.
        viewModel.handleAction(SwipeMatchesAction.StartAction)
    }

    private fun initializeLayoutManager() {
        // The manager needs the adapter, which is why setupViews creates the adapter before
        // calling this.
        manager = CardStackLayoutManager(requireContext(), adapter)

        manager.setStackFrom(StackFrom.None)
        // Two cards show at once, swipes are horizontal only, vertical scrolling is off, and a
        // drag past the 0.2 threshold counts as a swipe.
        manager.setVisibleCount(2)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.92f)
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(60.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollVertical(false)
    }

    private fun connectViewModel() {
        // Collection is tied to the view lifecycle and launched at CREATED, so it ends when the
        // view is destroyed.
        FlowVMConnector(this, viewModel).connect(viewLifecycleOwner.lifecycleScope, FlowVMConnector.LaunchWhen.CREATED)
    }

    private fun setupViews() {
        with(binding.header) {
            undoButton.setOnClickListener {
                viewModel.handleAction(SwipeMatchesAction.UndoAction)
                // Hides the highlighter and disables undo so it can't be sent again until the next
                // EmptyState enables it.
                binding.header.imgUndoHighlighter.visibility = View.GONE
                undoButton.isEnabled = false
            }
            // All four header buttons start disabled, and only EmptyState turns undo back on in
            // this code.
            undoButton.isEnabled = false
            skipButton.isEnabled = false
            swipeLeftButton.isEnabled = false
            swipeRightButton.isEnabled = false
        }
        showEmptyCase(false)
        adapter = CardStackAdapter(this, this)
        initializeLayoutManager()
        binding.cardStack.layoutManager = manager
        binding.cardStack.adapter = adapter
        adapter.setRightSwipeListener {
            viewModel.handleAction(SwipeMatchesAction.SwipeRightAction(it))
        }
        adapter.setLeftSwipeListener {
            viewModel.handleAction(SwipeMatchesAction.SwipeLeftAction(it))
        }
        // A card click is treated as a skip of that item.
        adapter.setItemClickListener {
            viewModel.handleAction(SwipeMatchesAction.SkipAction(it))
        }
    }

    override fun onEvent(event: ViewEffect) {
        when (event) {
            is SwipeEffect -> {
                val swipeAnimationSetting = SwipeAnimationSetting.Builder()
                    .setDuration(Duration.Normal.duration)

                // Any other direction leaves the builder's direction unset, so the library default
                // applies.
                when (event.direction) {
                    com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.viewmodel.Direction.Positive -> {
                        swipeAnimationSetting.setDirection(Direction.Right)
                    }
                    com.zalvara.android.feature.matches_stack.presentation.swipe_matches_onboarding.viewmodel.Direction.Negative -> {
                        swipeAnimationSetting.setDirection(Direction.Left)
                    }
                    else -> {}
                }
                manager.setSwipeAnimationSetting(swipeAnimationSetting.build())
                // Runs on the fragment's lifecycleScope rather than the view's. After the 100 ms
                // delay it reads the item's index from the list current at that moment.
                lifecycleScope.launch {
                    delay(100)
                    val index = adapter.currentList.indexOf(event.item)
                    // Scrolling the stack to that position plays the swipe animation configured
                    // above on the top card.
                    binding.cardStack.smoothScrollToPosition(index)
                }
            }
            DemoFinishedEvent -> {
                notifyDemoFinished()
            }
        }
    }

    /**
     * Reads straight from the manager, so it is valid only after initializeLayoutManager has run.
     */
    override val cardState: CardStackState get() = manager.cardStackState

    override val topPosition: Int get() = manager.topPosition

    private fun showEmptyCase(isShow: Boolean) {
        with(binding.emptyCase) {
            // The two empty-case containers are always set to opposite visibility:
            // showEmptyCase(true) shows clEmptyCase and hides clEmptyCaseDisabled.
            clEmptyCaseDisabled.visibility = if (isShow) View.GONE else View.VISIBLE
            clEmptyCase.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

}
