// Stand-in for the card SDK's image loader under its other package name (MoEngage cards, not
// served): the same type as imageloader.CardImageLoader.
package cardimage

typealias CardImageLoader = imageloader.CardImageLoader
