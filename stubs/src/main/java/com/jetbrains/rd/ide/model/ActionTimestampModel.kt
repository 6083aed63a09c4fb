// Stand-in for the RPC framework's generated action-timestamp models, written from this project's calls:
// what the client saw when it asked for an action, here its project.
package com.jetbrains.rd.ide.model

abstract class ActionTimestampModel

data class ProjectTimestampModel(val projectId: RdProjectId) : ActionTimestampModel()
