/*
 * Makes viewmodel.CardViewModel reachable as card.CardViewModel.
 */
package card

typealias CardViewModel = viewmodel.CardViewModel
