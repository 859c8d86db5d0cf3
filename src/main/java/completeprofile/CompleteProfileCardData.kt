/*
 * Lets a complete-profile card be asked for a text value by a type key. The result may be null.
 */
package completeprofile

/** A complete-your-profile card's data: its value for a search type. */
interface CompleteProfileCardData {
    fun getData(type: String): String?
}
