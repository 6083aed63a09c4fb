/*
 * Holds one Logger, named after SessionLogCategory, that every caller of getLogger shares.
 */
package com.jetbrains.rdserver.connection

import com.intellij.openapi.diagnostic.Logger

class SessionLogger {
    companion object {
        private val logger: Logger = Logger.getInstance(SessionLogCategory::class.java)

        /**
         * JvmStatic lets Java call this without going through Companion.
         */
        @JvmStatic
        fun getLogger(): Logger {
            return logger
        }
    }
}
