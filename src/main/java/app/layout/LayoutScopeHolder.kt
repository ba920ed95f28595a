package app.layout

/** Something that may be a LayoutScope. */
interface LayoutScopeHolder
