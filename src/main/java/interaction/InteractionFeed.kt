package interaction

/** The stream of interactions a component reports: Compose's own. */
typealias InteractionFeed = androidx.compose.foundation.interaction.InteractionSource
