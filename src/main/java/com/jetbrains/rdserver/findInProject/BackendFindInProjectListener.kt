package com.jetbrains.rdserver.findInProject

import com.intellij.find.FindModel
import com.intellij.find.impl.FindInProjectUtil
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.usages.UsageSearcher
import com.jetbrains.codeWithMe.model.RdFindInProjectSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.launch
import com.jetbrains.rdserver.findUsages.BackendUsageViewManager

// Runs the client's find-in-project requests: the results go to the client as a find-usages session.
class BackendFindInProjectListener {
    fun findRequested(sessionLifetime: Lifetime, session: ClientProjectSession, findModel: FindModel, findInProjectSession: RdFindInProjectSession) {
        sessionLifetime.launch { BackendFindInProjectListenerExtensionCreatedClosure1x1(session, this@BackendFindInProjectListener, sessionLifetime, findModel, findInProjectSession)(this) }
    }

    fun scheduleFindUsages(lifetime: Lifetime, session: ClientProjectSession, findModel: FindModel, findInProjectSession: RdFindInProjectSession) {
        val searcher = UsageSearcher { processor -> FindInProjectUtil.findUsages(findModel, session.project, processor) }
        val manager = session.getService(BackendUsageViewManager::class.java)
        manager.showUsages(lifetime, findModel.stringToFind, searcher, emptyArray(), null)
        findInProjectSession.usagesSessionTitle.set(findModel.stringToFind)
    }

    companion object {
        @Volatile
        private var marker: String? = null

        fun getMarker(): String? = marker

        fun setMarker(value: String) {
            marker = value
        }
    }
}
