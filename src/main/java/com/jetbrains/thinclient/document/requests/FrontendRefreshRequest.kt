/*
 * Describes a refresh request that takes no parameters. Each createModel call returns a fresh
 * RdRefreshRequest, and every instance reports the same debug text held in the companion.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

public class FrontendRefreshRequest() : FrontendSimpleRequest() {
    public override fun createModel(): RdRequest {
        return RdRefreshRequest()
    }

    protected override fun debugDescription(): String {
        return refreshDebugText
    }

    public companion object {
        private val refreshDebugText: String = ""
    }
}
