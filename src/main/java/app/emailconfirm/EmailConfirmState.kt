/*
 * Base state holding a label and an enabled flag, defaulting to empty and false.
 */
package app.emailconfirm

sealed class EmailConfirmState(val label: String = "", val enabled: Boolean = false)
