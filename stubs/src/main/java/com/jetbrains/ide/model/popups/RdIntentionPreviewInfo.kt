// Stand-in for the protocol's intention preview model, written from this project's calls: a plain holder.
package com.jetbrains.ide.model.popups

class RdIntentionPreviewInfo(val html: String)
