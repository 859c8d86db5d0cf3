// Stand-in for the MoEngage core SDK's device and view helpers under their other package name
// (not served): the same objects as coreutils.
package utils

typealias DeviceUtils = coreutils.DeviceUtils
typealias ViewUtils = coreutils.ViewUtils
