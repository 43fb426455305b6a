package com.galvelin.app.ui.home

import com.galvelin.app.domain.CategoryRow

/** Predicate that matches [CategoryRow] instances. */
object ResolveLatestPreviewFilter : (Any?) -> Boolean {
  /**
   * Null, HubGroupRow and any other type return false.
   */
  override fun invoke(row: Any?): Boolean = row is CategoryRow
}
