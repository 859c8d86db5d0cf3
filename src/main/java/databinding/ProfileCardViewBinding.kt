/*
 * Wraps an already inflated profile card. Unlike most bindings here, its constructor is public, so
 * callers build it straight from a view. All eleven lookups, the relationship view included, run
 * once at construction.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.odiashaadi.android.R

/** Binding of layout profile_card_view. */
class ProfileCardViewBinding(val root: View) {
    val profilePhoto: ImageView = root.findViewById(R.id.profile_photo)
    val profileName: TextView = root.findViewById(R.id.profile_name)
    val shortlist: Button = root.findViewById(R.id.shortlist)
    val chat: Button = root.findViewById(R.id.chat)
    val upgrade: Button = root.findViewById(R.id.upgrade)
    val report: Button = root.findViewById(R.id.report)
    val similarProfiles: Button = root.findViewById(R.id.similar_profiles)
    val block: Button = root.findViewById(R.id.block)
    val hide: Button = root.findViewById(R.id.hide)
    val decline: Button = root.findViewById(R.id.decline)
    /**
     * Named by its full package path because RelationshipView isn't imported in this file.
     */
    val relationshipView: relationship.RelationshipView = root.findViewById(R.id.relationship_view)
}
