/*
 * Binds the location-permission-denied bottom sheet's cancel and allow buttons to an inflated
 * view; bind is the only way to build one, because the constructor is private.
 */
package wb

import android.view.View
import android.widget.Button
import com.odiashaadi.android.R

/** Binding of layout fragment_location_permission_denied_bottom_sheet. */
class FragmentLocationPermissionDeniedBottomSheetBinding private constructor(val root: View) {
    val buttonCancel: Button = root.findViewById(R.id.button_cancel)
    val buttonAllow: Button = root.findViewById(R.id.button_allow)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentLocationPermissionDeniedBottomSheetBinding(view)
    }
}
