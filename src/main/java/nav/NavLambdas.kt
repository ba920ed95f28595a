package nav

/** The shared lambdas of a navigation's options (MultiActionLambda kind 11). */
object NavLambdas {
    /** Sets no animation: enter and exit stay -1. */
    val animSetup: (AnimSettings) -> Unit = {}

    /** A destination's hierarchy runs through its parents. */
    val parentOf: (Destination) -> Destination? = { it.parent }

    /** Pops non-inclusive, without saving state. */
    val popUpToSetup: (PopUpSettings) -> Unit = {}
}
