package com.cynovia.theater

/** Data-binding variable ids of the item layouts. */
object BR {
    const val chapterCacheItem = 1
    const val item = 6
}
