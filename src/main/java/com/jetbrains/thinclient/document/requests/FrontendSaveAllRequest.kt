/*
 * Describes a save-all request that takes no parameters. Each createModel call returns a new
 * RdSaveAllRequest, and every instance shares one companion debug text.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

public class FrontendSaveAllRequest() : FrontendSimpleRequest() {
    public override fun createModel(): RdSaveAllRequest {
        return RdSaveAllRequest()
    }

    protected override fun debugDescription(): String {
        return saveAllDebugText
    }

    public companion object {
        private val saveAllDebugText: String = ""
    }
}
