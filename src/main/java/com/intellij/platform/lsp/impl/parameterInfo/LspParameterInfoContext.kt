/*
 * Carries one signature-help response together with the server that returned it.
 */
package com.intellij.platform.lsp.impl.parameterInfo

import com.intellij.platform.lsp.impl.LspServerImpl

import org.eclipse.lsp4j.SignatureHelp

internal data class LspParameterInfoContext(
  val signatureHelp: SignatureHelp,
  val server: LspServerImpl,
)
