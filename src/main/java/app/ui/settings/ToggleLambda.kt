package app.ui.settings

// Case 0 sets the holder's enabled flag and notifies its listener; otherwise the negated value goes to the callback.
class ToggleLambda(
    val switchId: Int,
    val checked: Boolean,
    val target: Any?
) : () -> Unit {
    override fun invoke() {
        when(switchId) {
            0 -> {
                val v = target as SwitchHolder
                // The flag is set before the listener runs, so the listener sees the new value.
                v.isEnabled = checked
                v.onEnabledChanged?.invoke()
            }
            else -> {
                (target as (Boolean) -> Unit)(!checked)
            }
        }
    }
}
