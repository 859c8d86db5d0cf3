package permission

/** The app's permission helper under the name the photo screen uses. */
typealias PermissionHelper = fb.PermissionHelper
