/*
 * Looks up the call settings screen's views: a warning, switches for video and voice, and
 * availability and preferences rows, each with a label and a value text. It also holds a loading
 * view. Instances come only from bind.
 */
package databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.odiashaadi.android.R

/** Binding of layout activity_zalvara_voip_settings: the call settings' toggles and rows. */
class ActivityShaadiVoipSettingsBinding private constructor(val root: View) {
    val warningText: TextView = root.findViewById(R.id.warning_text)
    /**
     * Typed as CompoundButton, so any checkable button in the layout fits.
     */
    val switchVideo: CompoundButton = root.findViewById(R.id.switch_video)
    val switchVoice: CompoundButton = root.findViewById(R.id.switch_voice)
    /**
     * Each row's container is separate from its label and value texts.
     */
    val clAvailability: View = root.findViewById(R.id.cl_availability)
    val tvAvailability: TextView = root.findViewById(R.id.tv_availability)
    val tvAvailabilityValue: TextView = root.findViewById(R.id.tv_availability_value)
    val clPreferences: View = root.findViewById(R.id.cl_preferences)
    val tvPreferences: TextView = root.findViewById(R.id.tv_preferences)
    val tvPreferencesValue: TextView = root.findViewById(R.id.tv_preferences_value)
    val viewLoading: View = root.findViewById(R.id.view_loading)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityShaadiVoipSettingsBinding(view)
    }
}
