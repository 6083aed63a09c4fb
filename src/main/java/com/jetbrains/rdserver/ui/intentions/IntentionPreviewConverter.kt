package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo

// The preview model sent to the client; null for a preview it cannot show.
internal fun IntentionPreviewInfo.toRd(): RdIntentionPreviewInfo? = when (this) {
    is IntentionPreviewInfo.Html -> RdIntentionPreviewInfo(content)
    else -> null
}
