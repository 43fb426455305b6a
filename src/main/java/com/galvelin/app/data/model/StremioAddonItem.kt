package com.galvelin.app.data.model

/** An addon of the account's collection, offered for import. */
data class StremioAddonItem(val transportUrl: String, val name: String)
