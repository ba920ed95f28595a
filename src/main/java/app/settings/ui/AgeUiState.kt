package app.settings.ui

/**
 * Settings screen state: the age, whether the PIN lock is on, and whether a PIN is set.
 */
data class AgeUiState(
    val age: Int,
    val lockEnabled: Boolean,
    val hasPin: Boolean
)
