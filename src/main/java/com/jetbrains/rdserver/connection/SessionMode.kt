/*
 * Sealed, so every implementation must be in this package and module, and each reports an integer
 * kind.
 */
package com.jetbrains.rdserver.connection

sealed interface SessionMode : SessionBase {
    val kind: Int
}
