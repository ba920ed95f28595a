package app.ui.modifiers

/** The indication a clickable draws (MultiActionLambda kind 0): Compose's own. */
typealias IndicationEffect = androidx.compose.foundation.Indication
