/*
 * Turns a connection progress dialog into a ConnectionListener by wrapping it in
 * DialogConnectionListener; createListener delegates to the private wrapDialog.
 */
package com.intellij.cwm.connection.internal

import com.intellij.cwm.frontend.connection.ConnectionListener
import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.openapi.diagnostic.Logger

object ConnectionListeners {

    /**
     * The logger is obtained under ConnectionManager's class, so its output goes to that category.
     */
    val log: Logger = Logger.getInstance(ConnectionManager::class.java)

    private fun wrapDialog(connectionDialog: CWMConnectionProgressDialog): ConnectionListener = DialogConnectionListener(connectionDialog)

    fun createListener(dialog: CWMConnectionProgressDialog): ConnectionListener {
        return wrapDialog(dialog)
    }
}
