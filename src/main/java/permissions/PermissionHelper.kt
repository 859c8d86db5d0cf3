package permissions

import androidx.fragment.app.Fragment

/** The matches screens' permission helper, as the near-me listing names it. */
class PermissionHelper(fragment: Fragment) : fb.PermissionHelper(fragment)
