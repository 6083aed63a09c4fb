package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.usages.Usage
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageView
import com.intellij.usages.UsageViewManager
import com.jetbrains.rd.ide.model.RdFindUsagesModel
import com.jetbrains.rd.ide.model.RdFindUsagesSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// The usages found for one find-usages session of the client.
class RdUsageView(val usageSession: RdFindUsagesSession) : UsageView, Disposable {
    val usages: MutableList<Usage> = CopyOnWriteArrayList()

    @Volatile
    var isDisposed = false
        private set

    fun appendUsage(usage: Usage) {
        usages += usage
        usageSession.usages.add(usage.presentableText)
    }

    override fun dispose() {
        isDisposed = true
    }
}

// Shows find-usages results to the client of a project session: each search gets a session in the client's
// model, filled in the background; the view goes when the client drops the session.
class BackendUsageViewManager(val session: ClientProjectSession) {
    val sessionId = AtomicInteger()
    val currentClientFindUsagesModel = RdFindUsagesModel()

    fun showUsages(lifetime: Lifetime, title: String, searcher: UsageSearcher, searchFor: Array<out UsageTarget>,
                   listener: UsageViewManager.UsageViewStateListener?): RdUsageView {
        val usageView = RdUsageView(RdFindUsagesSession(title))
        lifetime.launch { BackendUsageViewManagerCreateUsageViewClosure(session, this@BackendUsageViewManager, usageView, lifetime)(this) }
        BackendUsageViewManagerSearchAndUpdateViewTaskClosure(searcher, searchFor, usageView, listener, session.project, title).queue()
        return usageView
    }
}
