package com.jetbrains.rdserver.projectView

import com.intellij.ide.IdeView
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiFileSystemItem

// The IDE view of a client's project view selection: the folders selected, computed when asked.
class BackendIdeView(private val items: () -> List<PsiFileSystemItem>?) : IdeView {
    override val directories: Array<PsiDirectory>
        get() = items()?.filterIsInstance<PsiDirectory>()?.toTypedArray() ?: emptyArray()
}
