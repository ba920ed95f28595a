package app.layout

/** What LazyListMeasurer keeps for an item it tracks by key. */
class ItemInfo
