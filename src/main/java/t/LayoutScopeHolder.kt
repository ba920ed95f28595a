package t

/** Something that may be a LayoutScope. */
interface LayoutScopeHolder
