/*
 * Re-exports app.matches.swipecontainer.ShowPaymentPlans under the same name here.
 */
package swipecontainer

typealias ShowPaymentPlans = app.matches.swipecontainer.ShowPaymentPlans
