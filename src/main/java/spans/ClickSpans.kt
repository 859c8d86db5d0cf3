/*
 * Extension that hands the TextView and a string callback to LinkHelper.bind.
 */
package spans

import android.widget.TextView
import link.LinkHelper

fun TextView.onClickSpan(onClick: (String) -> Unit) = LinkHelper.bind(this, onClick)
