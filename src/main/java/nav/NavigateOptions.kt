package nav

/** The options of one navigation (MultiActionLambda kind 11 fills them); popUpToId -1 pops nothing. */
class NavigateOptions {
    val options = AnimSettings()
    var popUpToId = -1
    /**
     * Both flags start false: by default the target stays and no state is saved.
     */
    var inclusive = false
    var saveState = false
}
