// Stand-in for the RPC client layer's simple frontend request, written from this project's calls: a request
// that makes its protocol model and describes itself for the log.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest

  protected abstract fun debugDescription(): String

  override fun toString(): String = debugDescription()
}
