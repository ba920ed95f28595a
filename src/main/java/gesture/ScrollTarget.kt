package gesture

/** What a scroll step scrolls: Compose's scroll scope, which returns the part it consumed. */
typealias ScrollTarget = androidx.compose.foundation.gestures.ScrollScope
