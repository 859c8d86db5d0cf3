/*
 * Always reports DIRECT; no other launch type is returned.
 */
package launch

import com.zalvara.android.tracking.LaunchType

/** How the app was launched: the launcher's MainActivity is its one way in here. */
object LaunchTypeProvider {
    fun currentLaunchType() = LaunchType.DIRECT
}
