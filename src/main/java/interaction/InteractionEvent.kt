package interaction

/** One interaction (press, hover, focus...): Compose's own. */
typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
