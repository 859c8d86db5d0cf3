/*
 * Pairs a shown label with the backend value; displayName returns the label.
 */
package jd0

/** Who may see the member's photos: one choice, its [value] as the backend names it. */
data class PrivacyOption(val label: String, val value: String) {
    val displayName: String? get() = label
}
