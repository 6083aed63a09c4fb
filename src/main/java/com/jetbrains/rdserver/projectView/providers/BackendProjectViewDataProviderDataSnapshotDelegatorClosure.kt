package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiElement
import javax.swing.JComponent

// Copy, cut and paste of the PSI elements of the selected project view nodes.
internal class BackendProjectViewDataProviderDataSnapshotDelegatorClosure(
    private val nodes: List<ProjectViewNode<*>>?,
    private val provider: BackendProjectViewDataProvider,
    project: Project,
    component: JComponent,
) : CopyPasteDelegator(project, component) {
    override fun getSelectedElements(): Array<PsiElement> = nodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray() ?: emptyArray()
}

// The delete provider for a selection that holds no module: it offers no deletion of its own.
internal object BackendProjectViewDeleteElementProvider : DeleteProvider {
    override fun canDeleteElement(dataContext: DataContext): Boolean = false

    override fun deleteElement(dataContext: DataContext) {}
}
