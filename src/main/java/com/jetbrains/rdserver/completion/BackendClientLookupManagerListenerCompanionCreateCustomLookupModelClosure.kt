/*
 * Provides a stateless suspend function with the same lifetime-and-index signature that ignores
 * both arguments and never yields a preview, so callers always receive null.
 */
package com.jetbrains.rdserver.completion

import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime

internal class BackendClientLookupManagerListenerCompanionCreateCustomLookupModelClosure :
    suspend (Lifetime, Int) -> RdIntentionPreviewInfo? {
    override suspend operator fun invoke(
        lifetime: Lifetime,
        index: Int,
    ): RdIntentionPreviewInfo? {
        // No custom preview is provided for this model.
        return null
    }
}
