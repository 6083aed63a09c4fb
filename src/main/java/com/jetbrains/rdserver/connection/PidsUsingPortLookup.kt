/*
 * Suspending call returning LsofInfoUtil's process IDs for a stored port, possibly null.
 */
package com.jetbrains.rdserver.connection

import com.jetbrains.rdserver.portForwarding.utils.LsofInfoUtil

private class PidsUsingPortLookup(private val port: Int) {
    suspend operator fun invoke(): List<Int>? {
        return LsofInfoUtil.getPidsUsingPort(port)
    }
}
