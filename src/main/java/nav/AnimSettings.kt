package nav

/** The animations of a navigation, as resource ids; -1 is none. */
class AnimSettings {
    /**
     * All four start at -1, so a value left untouched means no animation.
     */
    var enterAnim = -1
    var exitAnim = -1
    var popEnterAnim = -1
    var popExitAnim = -1
}
