/*
 * Runs the first registration step. It either plays a MotionLayout intro animation or goes
 * straight to the registration scene, and then shows four page fragments one after another in a
 * single container. When the intro reaches its expandLayer state, openRegScene runs. That method
 * copies the intent extras into the injected RegInputDataHolder, starts guest initialization,
 * enters the registration scene, binds the toolbar and shows page 1. Other pages and exits are
 * reached through the NavigationHost overrides. currentFragmentName is the state shared between
 * them: replaceFragment writes it, and onBackPressed reads it to step back one page at a time.
 */
package com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.Scene
import client.ClientInfo
import com.google.gson.Gson
import com.odiashaadi.android.R
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_1.fragment.RegistrationRedesignPage1_1Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_2.fragment.RegistrationRedesignPage1_2Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_3.fragment.RegistrationRedesignPage1_3Fragment
import com.zalvara.android.feature.registration_redesign.presentation.registration_redesign_page1_4.fragment.RegistrationRedesignPage1_4Fragment
import com.zalvara.android.ui.login.NewLoginActivity
import com.zalvara.android.ui.registration.RegistrationActivity
import com.zalvara.android.utils.constants.AppConstants
import com.zalvara.android.utils.tooltip.ToolTip
import com.zalvara.kmm.registration.domain.usecase.create_reg_session.ExperimentBucket
import com.zalvara.kmm.registration.domain.usecase.register_profile.SignupType
import com.shaaditech.helpers.activity.BaseActivity
import databinding.ActivityRegistrationRedesignIntroSceneBinding
import databinding.ActivityRegistrationRedesignPage1Binding
import databinding.ActivityRegistrationRedesignRegSceneBinding
import di.DependencyGraph
import events.RegistrationEvent
import guest.GuestRepository
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.NavigationHost
import reginput.RegInput
import reginput.RegInputDataHolder
import reginput.TemporaryProfileForm

class RegistrationRedesignPage1Activity : BaseActivity<ActivityRegistrationRedesignPage1Binding>(), NavigationHost {

    /**
     * Injected in onCreate, and initialized only once the registration scene opens.
     */
    @Inject
    lateinit var guestRepository: GuestRepository

    /**
     * Filled by submitRegInput with the profile form and session built from the intent extras.
     */
    @Inject
    lateinit var regInputDataHolder: RegInputDataHolder

    /**
     * Stays null until its scene has been entered and bound, which is why every access uses safe
     * calls.
     */
    private var introBinding: ActivityRegistrationRedesignIntroSceneBinding? = null
    private var regBinding: ActivityRegistrationRedesignRegSceneBinding? = null

    /**
     * Only the scene on the path actually taken is assigned; introScene stays uninitialized when
     * the intro is skipped.
     */
    lateinit var introScene: Scene
    lateinit var regScene: Scene

    /**
     * Holds the fully qualified class name of the last fragment passed to replaceFragment. While
     * it is null, no page matches in onBackPressed.
     */
    private var currentFragmentName: String? = null

    /**
     * Each page is created once with the activity and reused on every navigation, so going back
     * re-attaches the same fragment object.
     */
    private var page1_1Fragment: RegistrationRedesignPage1_1Fragment = RegistrationRedesignPage1_1Fragment()
    private var page1_2Fragment: RegistrationRedesignPage1_2Fragment = RegistrationRedesignPage1_2Fragment()
    private var page1_3Fragment: RegistrationRedesignPage1_3Fragment = RegistrationRedesignPage1_3Fragment()
    private var page1_4Fragment: RegistrationRedesignPage1_4Fragment = RegistrationRedesignPage1_4Fragment()

    override fun getLayoutResId(): Int =
        R.layout.activity_registration_redesign_page1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before showInitialScene, because openRegScene immediately uses
        // both lateinit injected fields.
        DependencyGraph.component().inject(this)

        // Locks the screen to portrait on every API level except O (26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A missing extras bundle or a missing key both count as false, so the default is to go
        // directly to the registration scene.
        showInitialScene(intent.extras?.getBoolean("showIntro") == true)
    }

    private fun createScene(layoutId: Int): Scene {
        // Entering a scene replaces the children of the binding root, so afterwards the scene's
        // layout is child 0 of that root.
        return Scene.getSceneForLayout(getBinding().root as ViewGroup, layoutId, this)
    }

    private fun openIntroScene() {
        introScene = createScene(R.layout.activity_registration_redesign_intro_scene)
        introScene.enter()
        introBinding = ActivityRegistrationRedesignIntroSceneBinding.bind((getBinding().root as ViewGroup).getChildAt(0))
        introBinding?.apply {
            motionLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {
                }

                override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                }

                // Only two end states matter here. Reaching showText waits 1200 ms and then
                // animates to hideText, and reaching expandLayer swaps to the registration scene;
                // all other states are ignored.
                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    when (currentId) {
                        R.id.expandLayer -> openRegScene()
                        // The coroutine is tied to the activity lifecycle, so the pending
                        // transition is dropped if the activity is destroyed during the delay.
                        R.id.showText -> lifecycleScope.launch {
                            delay(1200)
                            layout?.transitionToState(R.id.hideText)
                        }
                    }
                }

                override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
                }
            })
        }
    }

    private fun openRegScene() {
        // Session data is stored before guest initialization starts and before page 1 is shown.
        submitRegInput()

        // The initialize call runs only while the activity is at least STARTED, and suspends
        // otherwise.
        lifecycleScope.launchWhenStarted {
            guestRepository.initialize()
        }

        regScene = createScene(R.layout.activity_registration_redesign_reg_scene)
        regScene.enter()

        regBinding = ActivityRegistrationRedesignRegSceneBinding.bind((getBinding().root as ViewGroup).getChildAt(0))

        regBinding?.toolbar?.apply {
            setupToolbar(this)
        }

        // The first display is forward, so page 1 uses the fade-in enter animation.
        showPage1Fragment()
    }

    private fun showPage1Fragment(isBackward: Boolean = false) {
        replaceFragment(page1_1Fragment, isBackward)
        validateReg()
    }

    override fun showPage2Fragment(isBackward: Boolean) {
        replaceFragment(page1_2Fragment, isBackward)
        validateReg()
    }

    override fun showPage3Fragment(isBackward: Boolean) {
        replaceFragment(page1_3Fragment, isBackward)
        validateReg()
    }

    override fun showPage4Fragment(isBackward: Boolean) {
        replaceFragment(page1_4Fragment, isBackward)
        validateReg()
    }

    override fun openLogin() {
        val intent = Intent(this, NewLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Chooses the animation from the direction and the target page. For example, going from page 2
     * to 3 uses enter_from_right/exit_to_left, going back from 3 to 2 uses
     * enter_from_left/exit_to_right, and a forward move to page 1 fades in.
     */
    private fun replaceFragment(fragment: Fragment, isBackward: Boolean) {
        val fragmentName = fragment::class.java.name
        currentFragmentName = fragmentName
        supportFragmentManager.beginTransaction().apply {
            when {
                isBackward -> setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                fragment is RegistrationRedesignPage1_1Fragment -> setCustomAnimations(android.R.anim.fade_in, R.anim.exit_to_left)
                else -> setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            }
            replace(R.id.fl_container, fragment)
            // Each replacement is pushed onto the back stack under its class name. onBackPressed,
            // however, handles the four pages by committing a new backward replacement rather than
            // popping this entry.
            addToBackStack(fragmentName)
            commit()
        }
    }

    private fun submitRegInput() {
        val intentExtra = intent.extras
        // Any extra that is absent leaves the matching field null.
        val profileForm = TemporaryProfileForm(
            firstName = intentExtra?.getString("firstName"),
            lastName = intentExtra?.getString("lastName"),
            email = intentExtra?.getString("email")
        )
        regInputDataHolder.updateProfileForm(profileForm)

        val idToken = intentExtra?.getString("token")

        // Arguments are positional. A missing sessionId becomes an empty string, and screenName
        // comes from the companion object.
        val regSession = RegInput.SessionData(
            idToken,
            ClientInfo.get(),
            ExperimentBucket.A,
            intentExtra?.getString("sessionId") ?: "",
            "https://www.registration.example/",
            "NA",
            screenName,
            // Without a token the sign-up is by e-mail, otherwise through Google
            if (idToken.isNullOrBlank()) SignupType.EMAIL else SignupType.GOOGLE,
            AppConstants.DEVICE_ID
        )

        regInputDataHolder.updateSession(regSession)

    }

    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // Clearing the title leaves the toolbar showing only the up arrow.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun showInitialScene(isShowIntro: Boolean) {
        if (isShowIntro) {
            openIntroScene()
        } else {
            openRegScene()
        }
    }

    /**
     * Maps each page to its predecessor: page 1 finishes the activity, and pages 2, 3 and 4 go to
     * 1, 2 and 3 with the backward animation. Any other name, including null, falls through to the
     * default handling.
     */
    override fun onBackPressed() {
        if (currentFragmentName == page1_1Fragment::class.java.name) {
            finish()
        } else if (currentFragmentName == page1_2Fragment::class.java.name) {
            showPage1Fragment(true)
            validateReg()
        } else if (currentFragmentName == page1_3Fragment::class.java.name) {
            showPage2Fragment(true)
            validateReg()
        } else if (currentFragmentName == page1_4Fragment::class.java.name) {
            showPage3Fragment(true)
            validateReg()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar's up button follows the same page-by-page back logic as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Records the page in tracking, finishes this activity, and starts RegistrationActivity on
     * REG2 with the page-2 URL and the cookies serialized to JSON by Gson.
     */
    override fun openRegistrationPage2(event: RegistrationEvent.NavigateToPage2) {
        RegistrationActivity.trackRegPage(applicationContext, "Page1")
        finish()
        val regIntent = Intent(this, RegistrationActivity::class.java)
            .putExtra("REG_PAGE", "REG2")
            .putExtra("reg_page2_url", event.url)
            .putExtra("cookies", Gson().toJson(event.cookies))
        startActivity(regIntent)
    }

    /**
     * Expands the app bar with animation, then scrolls to the given offset, or to the scroll
     * view's own top when the offset is null. Both calls do nothing until the registration scene
     * has been bound.
     */
    override fun scrollToPosition(targetTopOffset: Int?) {
        regBinding?.appBarLayout?.setExpanded(true, true)
        regBinding?.nestedScrollView?.let { it.scrollTo(0, targetTopOffset ?: it.top) }
    }

    companion object {
        /**
         * Passed into the session data as its screen name.
         */
        private val screenName = "android_reg_redesign"

        /**
         * Configures a ToolTip anchored to v, with the given text and gravity, white text on the
         * primary text colour, and dismissal when the user touches outside it, then shows it.
         */
        @SuppressLint("ResourceType")
        fun showToolTip(text: CharSequence, v: View, gravity: Int) {
            ToolTip(v.context)
                .setLayoutResourceId(R.layout.layout_tip_image_text, text, ContextCompat.getColor(v.context, `in`.juspay.hypersdk.R.color.white))
                .setGravity(gravity)
                .setBackgroundColor(ContextCompat.getColor(v.context, `in`.juspay.hypersdk.R.color.colorTextPrimary))
                .setLocationByAttachedView(v)
                .setTouchOutsideDismiss(true, v)
                .setMatchParent(false)
                .setStatusBarColorForPayment(v.context.getString(R.color.grey_7))
                .show()
        }
    }
}
