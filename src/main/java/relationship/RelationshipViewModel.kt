/*
 * Gives the app's RelationshipViewModel a name in this package.
 */
package relationship

typealias RelationshipViewModel = app.relationship.RelationshipViewModel
