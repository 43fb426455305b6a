package com.galvelin.app.ui.addons

/** Maps a LazyColumn index to the key that the given key function returns for that item. */
internal class ItemsIndexedKeyLambda(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws here. The key function receives both the index and the
        // item.
        val item = items.get(index)
        return key.invoke(index, item)
    }
}
