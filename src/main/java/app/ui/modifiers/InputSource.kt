package app.ui.modifiers

/**
 * Priority of a mutation (a drag, a scroll): one of equal or higher priority interrupts the running
 * one.
 */
enum class InputSource {
    Default,
    UserInput,
    PreventUserInput,
}
