/*
 * Wraps a captured session, editor and lookup into a suspend function that builds a custom preview
 * for the lookup item at a given index and converts it to its RD form.
 */
package com.jetbrains.rdserver.completion

import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.intentions.toRd

internal class BackendClientLookupManagerListenerBindLookupModelClosure(
    private val session: ClientProjectSession,
    private val editor: Editor,
    private val lookup: LookupImpl,
) : suspend (Lifetime, Int) -> RdIntentionPreviewInfo? {
    override suspend operator fun invoke(
        lifetime: Lifetime,
        index: Int,
    ): RdIntentionPreviewInfo? {
        val previewInfo = getCustomPreview(lifetime, session, editor, lookup, index)
            ?: return null
        return (previewInfo.toRd())
    }
}
