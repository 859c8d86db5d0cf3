/*
 * Names the new-matches redirect screen's states and its single redirect event.
 */
package redirect

enum class NewMatchesRedirectState { Matches, RedirectMessage }

enum class NewMatchesRedirectEvent { RedirectToMyMatches }
