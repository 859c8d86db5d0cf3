/*
 * Shows a dialog of photo privacy options, turns the user's taps into view model intents, and
 * draws whatever state and events the view model emits. Dependencies are injected in onCreate, and
 * that must happen before the lazy view model is first read, because its factory pulls the
 * instance from the injected provider. In onViewCreated the buttons are wired, the connector is
 * attached to the lifecycle scope (which creates the view model), and a Load intent is dispatched.
 * Each state rebuilds the option list and sets group visibility, while each event either dismisses
 * the dialog or forwards a message to the optional listener.
 */
package com.zalvara.android.feature.member_photo.presentation.photo_privacy_setting_dialog.fragment

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.odiashaadi.android.R
import com.zalvara.kmm.helpers.view.FlowVMConnector
import com.zalvara.kmm.member_photo.presentation.photo_privacy_setting.viewmodel.IPhotoPrivacySettingViewModel
import com.shaaditech.helpers.fragment.BaseDialogFragment
import fi0.ViewModelProviderHolder
import javax.inject.Inject
import jd0.PrivacyOption
import je0.PhotoPrivacySettingEvent
import je0.PhotoPrivacySettingIntent
import je0.PhotoPrivacySettingState
import je0.PhotoPrivacySettingViewModel
import sp.PhotoPrivacyDialogListener
import vc0.MviView
import wc0.ViewModelFactory
import wh.FragmentPhotoPrivacySettingDialogBinding
import wh.ItemPhotoPrivacyOptionBinding
import xh.DependencyGraph

class PhotoPrivacySettingDialogFragment : BaseDialogFragment<FragmentPhotoPrivacySettingDialogBinding>(), MviView<PhotoPrivacySettingState, PhotoPrivacySettingEvent> {

    /*
        inject view model
    */
    @Inject
    lateinit var viewModelProvider : ViewModelProviderHolder<PhotoPrivacySettingViewModel>
    /**
     * Built on first access, which is connectFlow in onViewCreated; the factory chain ends at
     * ViewModelProviderLambda reading the lateinit provider, so any access before
     * injectDependencies would throw.
     */
    private val viewModel : PhotoPrivacySettingViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(ViewModelStoreOwnerLambda(ViewModelProviderLambda(this)))
        ).get(PhotoPrivacySettingViewModel::class.java)
    }

    private val connector: FlowVMConnector<PhotoPrivacySettingState, PhotoPrivacySettingEvent> by lazy {
        FlowVMConnector(this, viewModel)
    }

    /**
     * Duration passed along with every message forwarded to the listener.
     */
    private val toastDuration = 150L
    var listener : PhotoPrivacyDialogListener? = null


    override fun getLayoutResId() = R.layout.fragment_photo_privacy_setting_dialog

    override val TAG = "MPFSFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()
    }

    override fun onDestroy() {
        // Cleared so the fragment stops holding the listener and sends it nothing after
        // destruction.
        listener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind click listeners
        bindClickListeners()

        // connect view model
        connectFlow()

        // dispatch load intent on create view
        viewModel.dispatch(PhotoPrivacySettingIntent.Load)

    }

    private fun injectDependencies() {
        DependencyGraph.get().register(this)
    }

    /*
        flow connector
     */
    private fun connectFlow() {
        /*
            connect with coroutine scope
         */
        connector.connect(lifecycleScope)
    }

    override fun onEvent(event: PhotoPrivacySettingEvent) {
        log("event: $event")
        when (event) {
            // The listener is told before the dialog closes itself.
            PhotoPrivacySettingEvent.Dismiss -> {
                listener?.onDismiss()
                dismiss()
            }
            is PhotoPrivacySettingEvent.ShowMessage -> {
                listener?.showMessage(getLabelText(event.title), event.message, toastDuration)
            }
            is PhotoPrivacySettingEvent.ShowLabelMessage -> {
                listener?.showMessage(
                    getLabelText(event.title),
                    getLabelText(event.message),
                    toastDuration
                )
            }
        }
    }

    fun getLabelText(label: IPhotoPrivacySettingViewModel.Label): String {
        return when(label) {
            IPhotoPrivacySettingViewModel.Label.SETTINGS -> getString(R.string.dialog_title_privacy_photo_setting)
            IPhotoPrivacySettingViewModel.Label.SETTINGS_UPDATE_SUCCESS -> getString(R.string.dialog_privacy_photo_setting_saved_message)
        }
    }

    override fun render(state: PhotoPrivacySettingState) {
        log("render: $state")

        /*
            render options
         */
        renderOptions(state)

        // The two groups swap using INVISIBLE rather than GONE, so both keep their layout space;
        // the more group below collapses fully instead.
        binding.visibilityGroup.visibility = if(state.editable) View.VISIBLE else View.INVISIBLE
        binding.visibilityGroupAlt.visibility = if(state.editable) View.INVISIBLE else View.VISIBLE

        // show more group
        binding.actPhotoVisibilityGroupMore.visibility = if(state.showMoreGroup) View.VISIBLE else View.GONE

    }

    private fun renderOptions(state: PhotoPrivacySettingState) {
        // Every render rebuilds the rows from scratch; values come before labels, and a row is
        // pre-checked when its value equals state.selected.
        binding.radioGroup.removeAllViews()
        (state.values + state.labels).forEach {
            // This local binding shadows the fragment's, which is why the add below has to use
            // this.binding.
            val binding = ItemPhotoPrivacyOptionBinding.inflate(layoutInflater, binding.radioGroup, false)
            binding.radioButton.text = it.label
            // The option value stored as the tag is what onSaveClicked reads back.
            binding.radioButton.tag = it.value
            binding.radioButton.setOnClickListener { view ->
                onOptionClicked(it, view)
            }
            if(it.value == state.selected) {
                binding.radioButton.isChecked = true
            }

            // Each rebuilt row gets a fresh id so the group's checkedRadioButtonId can point at
            // it.
            binding.root.id = View.generateViewId()
            this.binding.radioGroup.addView(binding.root)
        }
    }

    /*
        bind click listeners
     */
    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    private fun onOptionClicked(option: PrivacyOption, view: View) {
        viewModel.dispatch(PhotoPrivacySettingIntent.SelectOption(option.value))
    }

    // on save clicked
    private fun onSaveClicked(view: View) {
        try {
            // With nothing checked the id is -1, the lookup yields null and the cast throws, so
            // the catch below swallows it and no Save is dispatched.
            val selectedOptionKey = binding.radioGroup.findViewById<RadioButton>(binding.radioGroup.checkedRadioButtonId).tag as String
            viewModel.dispatch(PhotoPrivacySettingIntent.Save(selectedOptionKey))
        } catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    // on cancel clicked
    private fun onCancelClicked(view: View) {
        // Closes directly, bypassing both the view model and the listener, unlike the close
        // button.
        this.dismiss()
    }

    private fun onCloseClicked(view: View) {
        viewModel.dispatch(PhotoPrivacySettingIntent.Close)
    }
}
