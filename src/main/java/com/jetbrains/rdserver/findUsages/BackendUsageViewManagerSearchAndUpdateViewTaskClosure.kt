/*
 * Runs a cancellable background search that streams found usages into an RdUsageView, then marks
 * the view's session as complete. run passes each result from the searcher to the view. onFinished
 * sets the completion flag, enables re-running when the session is an RdFindUsagesSession, and
 * notifies the optional listener.
 */
package com.jetbrains.rdserver.findUsages

import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.progress.Task
import com.intellij.openapi.project.Project
import com.intellij.usages.UsageSearcher
import com.intellij.usages.UsageTarget
import com.intellij.usages.UsageViewManager
import com.intellij.usages.impl.UsageViewManagerImpl
import com.jetbrains.rd.ide.model.RdFindUsagesSession

class BackendUsageViewManagerSearchAndUpdateViewTaskClosure internal constructor(
    private val usageSearcher: UsageSearcher,

    private val searchFor: Array<out UsageTarget>,

    private val usageView: RdUsageView,

    private val listener: UsageViewManager.UsageViewStateListener?,

    project: Project,
    title: String,
) : Task.Backgroundable(project, title, true) {
    override fun run(indicator: ProgressIndicator) {
        usageSearcher.generate {
            // Usages that point back at the searched targets themselves are not added to the view.
            if (!UsageViewManagerImpl.isSelfUsage(it, searchFor)) {
                usageView.appendUsage(it!!)
            }
            // Returning true asks the searcher to keep producing usages.
            true
        }
    }

    override fun onFinished() {
        usageView.usageSession.isSearchComplete.set(true)
        (usageView.usageSession as? RdFindUsagesSession)?.canReRun?.set(true)
        listener?.findingUsagesFinished(usageView)
    }
}
