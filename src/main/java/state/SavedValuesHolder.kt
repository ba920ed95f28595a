package state

/** Saved values by key; a key's value is taken out when its content starts (MultiActionLambda kind 5). */
class SavedValuesHolder {
    val values = mutableMapOf<Any?, Any?>()
}
