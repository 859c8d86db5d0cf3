/*
 * Lets an implementer expose a single read-only Int named topPosition.
 */
package app.cardstack

interface TopPositionProvider {
    val topPosition: Int
}
