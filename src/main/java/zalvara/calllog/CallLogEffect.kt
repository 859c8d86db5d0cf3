/*
 * Side-effect type for the call-log view model, with no subclasses declared.
 */
package zalvara.calllog

sealed class CallLogEffect
