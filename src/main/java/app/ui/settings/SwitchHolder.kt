package app.ui.settings

// A switch's enabled flag and the listener told when ToggleLambda changes it.
class SwitchHolder {
    var isEnabled = false
    /**
     * Null means no listener, so changes go unannounced.
     */
    var onEnabledChanged: (() -> Unit)? = null
}
