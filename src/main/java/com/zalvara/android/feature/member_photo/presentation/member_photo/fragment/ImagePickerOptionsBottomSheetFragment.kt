/*
 * Bottom sheet offering camera, gallery and, depending on an injected experiment bucket, a
 * Facebook option for choosing a photo. Injection happens in onCreate before onCreateView, because
 * createView reads removeFbAB to pick one of two layouts. The chosen binding fills the button
 * fields that onViewCreated then wires. A tap passes a double-click check, then 500 ms later
 * selectOption reports the option to the parent fragment or activity that implements Callback and
 * dismisses the dialog.
 */
package com.zalvara.android.feature.member_photo.presentation.member_photo.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.zalvara.android.utils.ZalvaraUtils
import databinding.BottomSheetCaseABinding
import databinding.BottomSheetCaseBBinding
import di.DependencyGraph
import javax.inject.Inject

class ImagePickerOptionsBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Root returned by onCreateView, reused in onViewCreated as the dialog's content.
     */
    private lateinit var mView: View
    private lateinit var camera: Button
    private lateinit var gallery: Button
    /**
     * Stays null for the bucket B layout, which binds no Facebook button, hence the safe call when
     * wiring listeners.
     */
    private var facebook: Button? = null
    private lateinit var btnClose: ImageView

    /**
     * Only bucket B hides Facebook; any other bucket shows layout A.
     */
    @Inject
    lateinit var removeFbAB: ExperimentBucket

    private fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {

        return if (removeFbAB == ExperimentBucket.B) {

            val bindingCaseB = BottomSheetCaseBBinding.inflate(layoutInflater,viewGroup, false)
            camera = bindingCaseB.camera
            gallery = bindingCaseB.gallery
            btnClose = bindingCaseB.btnClose
            bindingCaseB.root
        } else{

            val bindingCaseA = BottomSheetCaseABinding.inflate(layoutInflater,viewGroup, false)
            camera = bindingCaseA.camera
            gallery = bindingCaseA.gallery
            facebook = bindingCaseA.facebook
            btnClose = bindingCaseA.btnClose
            bindingCaseA.root
        }
    }


    private fun injectDependencies() {
        DependencyGraph.getComponent().inject(this)
    }

    /**
     * Routes a delayed click to selectOption by the clicked view's id.
     */
    private fun handleClick(photoPickerOptionsBottomSheetFragment: ImagePickerOptionsBottomSheetFragment, view: View) {
        photoPickerOptionsBottomSheetFragment.selectOption(view.id)
    }

    private fun dismissSheet(photoPickerOptionsBottomSheetFragment: ImagePickerOptionsBottomSheetFragment, view: View) {
        photoPickerOptionsBottomSheetFragment.dismiss()
    }


    /**
     * The parent fragment is checked first, so it wins when both it and the activity implement
     * Callback; null when neither does.
     */
    fun getCallback(): Callback? {
        if (parentFragment is Callback) {
            return parentFragment as? Callback
        } else if (activity is Callback) {
            return activity as? Callback
        }

        return null
    }

    fun selectOption(id: Int) {
        // An id that matches no case reports nothing but still reaches the dismiss below.
        when (id) {
            R.id.camera -> getCallback()?.onOptionSelected(Callback.Option.CAMERA)
            R.id.gallery -> getCallback()?.onOptionSelected(Callback.Option.GALLERY)
            R.id.facebook -> getCallback()?.onOptionSelected(Callback.Option.FACEBOOK)
        }
        // Runs even when getCallback returned null, so the sheet closes either way.
        dialog?.dismiss()
    }

    override fun onClick(view: View) {
        // Taps that ZalvaraUtils reports as double clicks are dropped.
        if (ZalvaraUtils.isDoubleClicked()) {
            return
        }
        // The no-argument Handler binds to the looper of the thread that received the click.
        val postHandler = Handler()
        postHandler.postDelayed({
            handleClick(this,view)
        }, 500)
    }

    interface Callback {
        enum class Option {
            CAMERA,
            GALLERY,
            FACEBOOK

        }

        fun onOptionSelected(option: Option)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Zalvara_BottomSheet)
        // Changes the host activity's window, not only this sheet's.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = createView(inflater, container)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the inflated root as the dialog's content before the listeners are attached.
        dialog?.setContentView(mView)

        camera.setOnClickListener(this@ImagePickerOptionsBottomSheetFragment)
        gallery.setOnClickListener(this@ImagePickerOptionsBottomSheetFragment)
        facebook?.setOnClickListener(this@ImagePickerOptionsBottomSheetFragment)
        // Close skips the double-click check, the delay and the callback.
        btnClose.setOnClickListener {
            dismissSheet(this, it)
        }
    }


}
