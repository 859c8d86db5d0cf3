// Stand-in for the MoEngage SDK's image dimensions under its other package name (not served).
package dimensions

typealias ImageDimensions = coremodel.ImageDimensions
