// Stand-in for the RPC framework's generated patch-engine models, written from this project's calls: plain
// holders of the steps a client's patch engine receives (command starts, updates and ends, undoable actions).
package com.jetbrains.rd.ide.model

enum class ChangeReason { OTHER, UNDO_SPY_COMMAND }


abstract class RdPatchItem
class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()

abstract class RdPatchCmdDescriptor
class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdPatchCmdDescriptor()
class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) : RdPatchCmdDescriptor()
class RdPatchCmdDescriptorFinish(val projectId: RdProjectId) : RdPatchCmdDescriptor()
class RdPatchUndoableActionUpdate(val type: String, val fileIds: List<RdFileId>?, val isGlobal: Boolean, val projectId: RdProjectId) : RdPatchCmdDescriptor()

/** The group a command merges into for undo. */
abstract class RdCmdGroupId
class RdTrnspGroupId : RdCmdGroupId()
class RdEdtGroupId : RdCmdGroupId()
class RdDelGroupId : RdCmdGroupId()
class RdStringGroupId(val value: String) : RdCmdGroupId()
class RdIntGroupId(val value: Int) : RdCmdGroupId()
class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()
class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()

/** An editor as a client shows it. */
data class TextControlId(val value: String)
