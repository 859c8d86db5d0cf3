/*
 * Inflates the similar-profile card and looks up its photo, text lines, icons and relationship
 * view. It then exposes the same views again under a second set of names. displayName copies its
 * text into the private display-name view, while gender is only stored.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.GenderEnum
import relationship.RelationshipView

/** Binding of layout similar_profile_single_card; displayName shows in display_name. */
class SimilarProfileSingleCardBinding private constructor(val root: View) {
    val imgProfile: ImageView = root.findViewById(R.id.img_profile)
    private val displayNameView: TextView = root.findViewById(R.id.display_name)
    val ageHeightView: TextView = root.findViewById(R.id.age_height_view)
    val motherTongueReligionView: TextView = root.findViewById(R.id.mother_tongue_religion_view)
    val professionView: TextView = root.findViewById(R.id.profession_view)
    val locationView: TextView = root.findViewById(R.id.location_view)
    val membershipTagView: ImageView = root.findViewById(R.id.membership_tag_view)
    val professionIcon: ImageView = root.findViewById(R.id.profession_icon)
    val locationIcon: ImageView = root.findViewById(R.id.location_icon)
    val relationshipView: RelationshipView = root.findViewById(R.id.relationship_view)

    var displayName: String? = null
        set(value) {
            field = value
            displayNameView.text = value
        }
    var gender: GenderEnum? = null

    // The live match card's names for the same views and variables.
    val txtAgeHeight get() = ageHeightView
    val txtMotherTongueReligion get() = motherTongueReligionView
    val txtProfession get() = professionView
    val txtLocation get() = locationView
    val imgMembershipTag get() = membershipTagView
    /**
     * Each alias returns the very same view object, so a change made through one name shows
     * through the other. For example, separatorProfessionAge is professionIcon.
     */
    val separatorProfessionAge get() = professionIcon
    val separatorLocationReligion get() = locationIcon
    val layoutRelationshipActions get() = relationshipView

    /**
     * The property displayName already compiles to a JVM setter setDisplayName(String), so this
     * function would clash with it. JvmName renames it to bindDisplayName on the JVM, while Kotlin
     * code still calls setDisplayName.
     */
    @JvmName("bindDisplayName")
    fun setDisplayName(name: String?) { displayName = name }

    /**
     * Same clash, this time with the gender property's setter, avoided by naming this function
     * bindGender on the JVM.
     */
    @JvmName("bindGender")
    fun setGender(gender: GenderEnum?) { this.gender = gender }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            SimilarProfileSingleCardBinding(inflater.inflate(R.layout.similar_profile_single_card, parent, attach))
    }
}
