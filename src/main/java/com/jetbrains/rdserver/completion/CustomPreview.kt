package com.jetbrains.rdserver.completion

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.codeInsight.lookup.impl.LookupImpl
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive

// The preview of the lookup item at [index] when the item offers one itself.
internal suspend fun getCustomPreview(lifetime: Lifetime, session: ClientProjectSession, editor: Editor, lookup: LookupImpl, index: Int): IntentionPreviewInfo? {
    if (lifetime.isNotAlive || session.project.isDisposed || editor.isDisposed) return null
    return lookup.items.getOrNull(index)?.`object` as? IntentionPreviewInfo
}
