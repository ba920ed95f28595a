package app.ui.modifiers

/** The actions CallbackInvokeLambda calls: the main one and an optional second one. */
class CallbackHolder(val onAction: () -> Unit, val onSecondaryAction: (() -> Unit)? = null)
