package com.intellij.cwm.plugin.join

/** What the host's current join link was made with. */
open class JoinLinkData
