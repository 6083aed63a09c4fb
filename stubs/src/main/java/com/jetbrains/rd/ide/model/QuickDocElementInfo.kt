// Stand-in for the protocol's quick documentation models, written from this project's calls: plain holders of an
// element's documentation, the session the client opens for an editor offset, and the calls that serve it.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class QuickDocElementInfo(val id: Int, val presentableText: String, val locationText: String?,
                          val descriptionHtml: String? = null, val locationIcon: IconModel? = null)

class SessionRequest(val editorId: TextControlId, val offset: Int)

class QuickDocSession(val initialInfo: QuickDocElementInfo?) {
  val fetchInfoByLink = RdCall<String, QuickDocElementInfo?>()
}

class QuickDocHostModel {
  val startQuickDocSession = RdCall<SessionRequest, QuickDocSession?>()
}

val Solution.quickDocHostModel: QuickDocHostModel
  get() = extensions.computeIfAbsent("quickDocHostModel") { QuickDocHostModel() } as QuickDocHostModel
