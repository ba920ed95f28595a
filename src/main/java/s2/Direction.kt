package s2

/** A layout's direction. */
enum class Direction { Ltr, Rtl }
