/*
 * Holds one process-wide boolean that any caller can set and read; isClear returns its negation.
 */
package com.intellij.cwm.connection.flags

object SharedFlag {
    private var flag: Boolean = false

    init {
        if (getFlag()) {
            setFlag(true)
        }
    }

    fun setFlag(value: Boolean) {
        flag = value
    }

    fun getFlag(): Boolean = flag

    fun isClear(): Boolean = !getFlag()
}
