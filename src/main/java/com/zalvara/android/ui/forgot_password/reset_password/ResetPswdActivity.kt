/*
 * Runs the password-reset screen, reached with an "otp" intent extra. onCreate fills the binding,
 * injects the factory, gets the ViewModel, then wires the views, focus rules, editor actions and a
 * state observer. Input passes through validateAndSubmit, which checks both fields in a fixed
 * order and only then asks the ViewModel to reset. The ViewModel's state LiveData drives the
 * loading view, errors under the confirm field, and a success dialog that leads to the login
 * screen after a delay. Typeface, error and scroll helpers at the end are shared by all these
 * paths.
 */
package com.zalvara.android.ui.forgot_password.reset_password

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.textfield.TextInputLayout
import com.odiashaadi.android.R
import com.zalvara.android.data.network.forget_password.ResetPasswordResponse
import com.zalvara.android.ui.login.NewLoginActivity
import com.zalvara.android.utils.Utils
import com.zalvara.android.utils.tracking.FirebaseTracking

import databinding.ActivityResetPasswordBinding
import app.di.AppInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resetpassword.ResetPasswordState
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetPasswordViewModelImpl

class ResetPswdActivity : AppCompatActivity(), View.OnLongClickListener {
    /**
     * Set first in onCreate; every other method reads views through it, so none may run before
     * setContentView.
     */
    lateinit var binding: ActivityResetPasswordBinding
    lateinit var context: Context
    /**
     * Filled in validateAndSubmit just before resetPassword is called; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var otp: String

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: ResetPasswordViewModel

    /**
     * The order matters: the binding must exist before the setup calls, and injection must happen
     * before the ViewModelProvider reads viewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        this.context = this

        // Fills viewModelFactory; moving this below the next line would read an uninitialised
        // lateinit property and throw.
        AppInjector.getInjector().inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModelImpl::class.java)

        setupViews()
        setupFocusListeners()
        setupEditorActions()
        observeViewModel()
    }

    /**
     * Sets the up arrow and title, and keeps the keyboard closed on launch.
     */
    private fun setupViews() {
        supportActionBar?.setTitle(getString(R.string.reset_password))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.edConfirmPassword.setOnClickListener { scrollToBottom() }

        // Together with SOFT_INPUT_STATE_HIDDEN below, this stops the screen opening with the
        // password field focused and the keyboard up.
        binding.edPassword.clearFocus()
        binding.tilPassword.clearFocus()

        this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    private fun setupFocusListeners() {
        setFocusListener(binding.edPassword)
        setFocusListener(binding.edConfirmPassword)
    }

    /**
     * IME "done" on the confirm field submits like the button. IME "next" on the password field
     * moves focus to the confirm field, which fires the confirm focus checks. Unhandled actions
     * return false so the default behaviour still runs.
     */
    private fun setupEditorActions() {
        findViewById<AppCompatEditText>(R.id.ed_confirm_password).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSubmit()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<AppCompatEditText>(R.id.ed_password).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.edConfirmPassword.requestFocus()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Both fields share onLongClick, which consumes long presses.
        binding.edPassword.setOnLongClickListener(this)
        binding.edConfirmPassword.setOnLongClickListener(this)

        binding.tvShowPassword.setOnClickListener {
            // Infix `or` binds tighter than `==`, so this tests for exactly the masked-text type.
            // If masked, the field switches to plain text and the label to hide; otherwise it is
            // masked again. Changing the input type can reset the selection and typeface, so the
            // cursor is moved back to the end and the typeface is re-applied.
            if (binding.edPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.tvShowPassword.text = getString(R.string.hide_password)
                binding.edPassword.inputType = InputType.TYPE_CLASS_TEXT
                moveCursorToEnd(binding.edPassword)
                updateFieldStyle(binding.edPassword)
            } else {
                binding.tvShowPassword.text = getString(R.string.show_password)
                binding.edPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                moveCursorToEnd(binding.edPassword)
                updateFieldStyle(binding.edPassword)
            }
        }

        binding.tvShowConfirmPassword.setOnClickListener {
            if (binding.edConfirmPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                binding.tvShowConfirmPassword.text = getString(R.string.hide_password)
                binding.edConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT
                moveCursorToEnd(binding.edConfirmPassword)
                updateFieldStyle(binding.edConfirmPassword)
            } else {
                binding.tvShowConfirmPassword.text = getString(R.string.show_password)
                binding.edConfirmPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                moveCursorToEnd(binding.edConfirmPassword)
                updateFieldStyle(binding.edConfirmPassword)
            }
        }
    }

    /**
     * Also wires the root tap, the text watchers and the confirm button. The button logs a
     * tracking event before the same validateAndSubmit used by the IME action.
     */
    private fun observeViewModel() {
        binding.clRoot.setOnClickListener {
            hideKeyboard(binding.clRoot)
        }

        addPasswordWatchers()

        binding.btnConfirm.setOnClickListener {
            //Firebase Event
            val bundle = Bundle()
            bundle.putString("event_type", FirebaseTracking.FORGOT_PASSWORD_EVENT.reset_password.name)
            FirebaseTracking.trackEvent("forgot_password", bundle)
            validateAndSubmit()
        }

        // Each state maps to one handler: Loading toggles the button and progress view, Error
        // shows the message under the confirm field, and Success opens the dialog.
        viewModel.getState()?.observe(this, Observer {
            when (it) {
                is ResetPasswordState.Loading -> setLoading(it.isLoading)
                is ResetPasswordState.Error -> onError(it.message!!)
                is ResetPasswordState.Success -> onResetSuccess(it.response)
            }
        })
    }

    private fun addPasswordWatchers() {
        binding.edPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit switches to the input typeface and clears that field's error, so an error
            // stays only until the user types again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applyInputTypeface(binding.edPassword)
                clearLayoutError(binding.tilPassword)
            }
        })

        binding.edConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                applyInputTypeface(binding.edConfirmPassword)
                clearLayoutError(binding.tilConfirmPassword)
            }

        })
    }

    /**
     * Focus rules for both fields. Focusing the password field shows its toggle. Focusing the
     * confirm field is allowed only once the password passes isValidPassword; otherwise the error
     * is shown and focus goes back to the password field.
     */
    private fun setFocusListener(text: EditText) {
        text.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                when (v.id) {
                    R.id.ed_password -> {
                        binding.edPassword.hint = getString(R.string.enter_new_password)
                        showKeyboard(binding.edPassword)
                        binding.tvShowPassword.visibility = View.VISIBLE
                        // While the confirm field is still empty, its hint and toggle stay hidden
                        // until it is focused.
                        if (binding.edConfirmPassword.text.toString() == "") {
                            binding.edConfirmPassword.hint = ""
                            binding.tvShowConfirmPassword.visibility = View.GONE
                        }
                    }

                    R.id.ed_confirm_password -> {
                        binding.edConfirmPassword.hint = getString(R.string.confirm_new_password)
                        // A blank password is checked first, so the invalid-password message
                        // appears only for non-blank input.
                        if (binding.edPassword.text.toString().isBlank()) {
                            showLayoutError(getString(R.string.enter_password_error), binding.tilPassword)
                            binding.edPassword.requestFocus()
                        } else if (!viewModel.isValidPassword(binding.edPassword.text.toString())) {
                            showLayoutError(getString(R.string.invalid_password), binding.tilPassword)
                            binding.edPassword.requestFocus()
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(binding.edPassword, InputMethodManager.SHOW_IMPLICIT)
                        } else {
                            scrollToBottom()
                            binding.tvShowConfirmPassword.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

    }

    /**
     * While loading, the button is disabled and its label is replaced with spaces. The progress
     * view is raised to elevation 5 so it draws above the button. Both are restored when loading
     * ends.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = "        "

            ViewCompat.setElevation(binding.progressView, 5f)
            binding.progressView.visibility = View.VISIBLE
            return
        }
        binding.btnConfirm.isEnabled = true
        binding.btnConfirm.text = getString(R.string.confirm)
        binding.progressView.visibility = View.GONE
    }

    fun onError(errorMessage: String) {
        showLayoutError(errorMessage, binding.tilConfirmPassword)
    }

    /**
     * Checks run in order and the first failure wins: empty password, invalid password, empty
     * confirm, then mismatch. Only when all four pass is resetPassword called, with the otp and
     * the new password.
     */
    private fun validateAndSubmit() {
        // An extra that Utils.checkIfEmpty treats as empty is sent as an empty string.
        otp = if (!Utils.checkIfEmpty(intent.getStringExtra("otp"))) {
            intent.getStringExtra("otp") ?: ""
        } else {
            ""
        }

        when {
            Utils.checkIfEmpty(binding.edPassword.text.toString()) -> {
                showLayoutError(getString(R.string.enter_password_error), binding.tilPassword)
                // Runs after 200 ms so the scroll uses the field's laid-out bottom edge.
                binding.scrollContainer.postDelayed(Runnable {
                    findViewById<ScrollView>(com.zalvara.android.R.id.svRoot).scrollTo(
                        0,
                        binding.edPassword.bottom
                    )
                }, 200)
            }

            // Validity and matching are decided by the ViewModel, so password rules live there and
            // not in this screen.
            !viewModel.isValidPassword(binding.edPassword.text.toString()) -> showLayoutError(
                getString(R.string.invalid_password), binding.tilPassword
            )

            Utils.checkIfEmpty(binding.edConfirmPassword.text.toString()) -> {
                showLayoutError(getString(R.string.enter_confirm_password_error), binding.tilConfirmPassword)
                scrollToBottom()
            }

            !viewModel.isPasswordMatching(binding.edPassword.text.toString(), binding.edConfirmPassword.text.toString()) -> showLayoutError(
                getString(R.string.password_didi_not_match_error), binding.tilConfirmPassword
            )

            else -> viewModel.resetPassword(otp, binding.edPassword.text.toString())
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and plays its tick icon; the icon's drawable must
     * implement Animatable or the cast throws. After 4000 ms the dialog closes, login opens and
     * this screen finishes.
     */
    @SuppressLint("InflateParams")
    fun onResetSuccess(response: ResetPasswordResponse) {
        hideKeyboard(binding.btnConfirm)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_password_reset_successfully, null)
        val dialog = AlertDialog.Builder(context).setCancelable(false).setView(view).create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //for animation
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val iv_done = view.findViewById<ImageView>(com.zalvara.android.R.id.iv_done)
            val icon = iv_done.drawable as Animatable
            icon.start()
        }
        //delay, cancelled when the screen is destroyed (a recreated screen shows the dialog again)
        lifecycleScope.launch {
            delay(4000)
            dialog.dismiss()

            val intent = Intent(this@ResetPswdActivity, NewLoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Opens the login screen in a new task. super is not called, so the default finish does not
     * happen here.
     */
    override fun onBackPressed() {
        hideKeyboard(binding.btnConfirm)
        val historyIntent = Intent(this@ResetPswdActivity, NewLoginActivity::class.java)
        historyIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(historyIntent)
    }

    /**
     * The toolbar up arrow takes the same route as the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true consumes the long press, so the fields' own long-press handling does not run.
     */
    override fun onLongClick(v: View?) = true

    /**
     * Undoes showLayoutError: clears the message and restores the normal hint style.
     */
    private fun clearLayoutError(layout: TextInputLayout) {
        layout.error = null
        layout.callOnClick()
        layout.setHintTextAppearance(R.style.Widget_Zalvara_TextInput_PasswordHint)
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Scrolls so the container's last child and bottom padding come into view. Example: child
     * bottom 1200 plus padding 40 gives 1240; with scrollY 300 and height 800, delta is 1240 -
     * 1100 = 140 pixels down. A negative delta scrolls up.
     */
    private fun scrollToBottom() {
        binding.scrollContainer.postDelayed({
            val lastChild =
                binding.scrollContainer.getChildAt(binding.scrollContainer.childCount - 1)
            val bottom =
                lastChild.bottom + binding.scrollContainer.paddingBottom
            val delta =
                bottom - (binding.scrollContainer.scrollY + binding.scrollContainer.height)
            binding.scrollContainer.smoothScrollBy(0, delta)
        }, 200)
    }

    /**
     * Focus goes to the layout holding the error, and the hint switches to the error style until
     * clearLayoutError runs.
     */
    private fun showLayoutError(string: String?, layout: TextInputLayout) {
        layout.error = string
        layout.requestFocus()
        layout.setHintTextAppearance(R.style.Widget_Zalvara_TextInput_ErrorForgotPassword)
    }

    /**
     * Blank fields get the hint typeface and filled fields the input typeface, so a toggle on an
     * empty field keeps the hint look.
     */
    fun updateFieldStyle(editText: EditText) {
        if (Utils.getText(editText).isBlank()) {
            applyHintTypeface(editText)
        } else {
            applyInputTypeface(editText)
        }
    }

    /**
     * The typefaces are copied from the tvHintTypeface and tvInputTypeface views in the layout, so
     * changing those views changes the fields.
     */
    fun applyHintTypeface(editText: EditText) {
        editText.typeface = binding.tvHintTypeface.typeface
    }

    fun applyInputTypeface(editText: EditText) {
        editText.typeface = binding.tvInputTypeface.typeface
    }

    /**
     * Puts the cursor after the last character; an empty field gets position 0.
     */
    fun moveCursorToEnd(editText: EditText) {
        editText.setSelection(Utils.getText(editText).length)
    }

    /**
     * Uses the view's window token, so the view must be attached for the keyboard to close.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
