/*
 * A hand-written data binding for the add-a-photo prompt. It looks up its buttons, texts and
 * images, and stubs every binding hook because the layout has no variables or observed fields.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.odiashaadi.android.R

/** Data binding of layout layout_contextual_photo: the prompt to add a photo (no variables). */
class LayoutContextualPhotoBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    val btnCamera: Button = root.findViewById(R.id.btn_camera)
    val btnGallery: Button = root.findViewById(R.id.btn_gallery)
    val btnFacebook: Button = root.findViewById(R.id.btn_facebook)
    val btnClose: View = root.findViewById(R.id.btn_close)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvResponseWarning: TextView = root.findViewById(R.id.tv_response_warning)
    val tvLookPrompt: TextView = root.findViewById(R.id.tv_look_prompt)
    val tvFullName: TextView = root.findViewById(R.id.tv_full_name)
    val ivProfile: ImageView = root.findViewById(R.id.iv_profile)
    val ivOwnPhoto: ImageView = root.findViewById(R.id.iv_own_photo)

    init {
        // The view's tag is cleared before setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on the root finds it.
        root.tag = null
        setRootTag(root)
    }

    /**
     * No observed fields exist, since the count passed to the parent is 0, so no field change ever
     * asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells callers that no variable with that id exists here.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}
