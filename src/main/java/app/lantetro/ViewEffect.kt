/*
 * Root type for the one-off effects sent through effectFlow.
 */
package app.lantetro

sealed class ViewEffect
