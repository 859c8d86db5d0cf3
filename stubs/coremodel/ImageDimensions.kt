// Stand-in for the MoEngage SDK's image dimensions (not served): a width and height in pixels.
package coremodel

data class ImageDimensions(val width: Int, val height: Int)
