/*
 * Bindings for the photo privacy dialog's views and for a single radio-button option.
 */
package wh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.odiashaadi.android.R

/** Binding of layout fragment_photo_privacy_setting_dialog: the photo privacy choices. */
class FragmentPhotoPrivacySettingDialogBinding private constructor(val root: View) {
    val radioGroup: RadioGroup = root.findViewById(R.id.radio_group)
    val visibilityGroup: View = root.findViewById(R.id.visibility_group)
    val visibilityGroupAlt: View = root.findViewById(R.id.visibility_group_alt)
    val actPhotoVisibilityGroupMore: View = root.findViewById(R.id.act_photo_visibility_group_more)
    val saveButton: View = root.findViewById(R.id.save_button)
    val cancelButton: View = root.findViewById(R.id.cancel_button)
    val closeButton: View = root.findViewById(R.id.close_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentPhotoPrivacySettingDialogBinding(view)
    }
}

/** Binding of layout item_photo_privacy_option: one choice, the radio button itself. */
class ItemPhotoPrivacyOptionBinding private constructor(val root: RadioButton) {
    /**
     * The same object as root, under the binding's usual field name.
     */
    val radioButton = root

    companion object {
        /**
         * Inflating with attach false returns the inflated view itself rather than the parent, so
         * the cast applies to the option. The parent still supplies layout params, and the view is
         * added by hand when attach is true. The layout's root must be a RadioButton, or the cast
         * throws.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemPhotoPrivacyOptionBinding(inflater.inflate(R.layout.item_photo_privacy_option, parent, false).also { if (attach) parent.addView(it) } as RadioButton)
    }
}
