package selection

/** Whether a text field shows selection handles. */
enum class SelectionMode { None, Selection }
