/*
 * Shows a plain alert naming the matched profile, whose OK button only closes it; a null activity
 * shows nothing.
 */
package itsamatch

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.odiashaadi.android.R
import com.zalvara.android.ui.matches.revamp.data.ShowFreeItsAMatch

/** Shows the member that an accepted invitation made a match. */
object ItsAMatchLauncher {
    fun launch(activity: Activity?, state: ShowFreeItsAMatch) {
        activity ?: return
        AlertDialog.Builder(activity).setMessage(activity.getString(R.string.its_a_match, state.data.basic.displayName))
            .setPositiveButton(android.R.string.ok, null).show()
    }
}
