package com.galvelin.app.ui.details

/** Default content type: every item has the null type. */
class ItemsIndexedTypeLambda(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read keeps the bounds check, so an index outside items throws instead of returning
        // null.
        items[index]
        return null
    }
}
