/*
 * Single-method contract that returns a Boolean decision; MatchPromptPolicy implements it.
 */
package app.experiment

interface PromptPolicy {
    fun shouldShowPrompt(): Boolean
}
