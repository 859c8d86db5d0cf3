/*
 * Gives every complete-your-profile card a type string naming its section.
 */
package cards

/** A complete-your-profile card; type names the profile section it fills. */
interface ProfileCardItem {
    val type: String
}
