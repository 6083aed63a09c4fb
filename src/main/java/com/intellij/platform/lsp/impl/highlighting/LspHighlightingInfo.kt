/*
 * Holds a document text range for a highlighting result.
 */
package com.intellij.platform.lsp.impl.highlighting

import com.intellij.openapi.util.TextRange

internal open class LspHighlightingInfo(val textRange: TextRange)
