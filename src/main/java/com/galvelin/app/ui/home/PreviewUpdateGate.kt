/*
 * Holds one mutable timestamp, starting at zero, shared by whoever holds it.
 */
package com.galvelin.app.ui.home

class PreviewUpdateGate {
    var lastUpdateMs: Long = 0L
}
