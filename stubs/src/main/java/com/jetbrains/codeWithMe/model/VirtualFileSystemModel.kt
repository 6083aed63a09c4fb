// Stand-in for the protocol's generated model of the host's files, written from this project's calls: a client
// asks the host for the icon of one of its files.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RdFileId

class VirtualFileSystemModel {
  val fileIcon = RdCall<RdFileIconParams, IconModel>()
}

/** The file whose icon a client asks for, and the icon flags (as the platform's `Iconable` flags). */
class RdFileIconParams(val fileId: RdFileId, val flags: Int)

val IProtocol.virtualFileSystemModel: VirtualFileSystemModel
  get() = extensions.computeIfAbsent("virtualFileSystemModel") { VirtualFileSystemModel() } as VirtualFileSystemModel
