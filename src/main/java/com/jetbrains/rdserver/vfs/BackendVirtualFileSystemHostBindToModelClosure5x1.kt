package com.jetbrains.rdserver.vfs

import com.intellij.util.IconUtil
import com.jetbrains.codeWithMe.model.RdFileIconParams
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ui.icons.toModel
import kotlinx.coroutines.CoroutineScope

// The icon of the file the client names, as the host shows it.
internal class BackendVirtualFileSystemHostBindToModelClosure5x1(
  private val host: BackendVirtualFileSystemHost,
  private val params: RdFileIconParams,
) : suspend (CoroutineScope) -> IconModel {
  override suspend fun invoke(scope: CoroutineScope): IconModel {
    val file = host.findFile(params.fileId) ?: error("No file ${params.fileId.path} on the host")
    return IconUtil.getIcon(file, params.flags, null).toModel()
  }
}
