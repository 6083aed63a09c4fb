// Stand-ins for the protocol's action timestamp models, written from this project's calls: plain holders of
// what the client saw when it asked for an action (here its project).
package com.jetbrains.rd.ide.model

open class ActionTimestampModel

class ActionTimestampSetModel(val timestamps: List<ActionTimestampModel>)

data class ProjectTimestampModel(val projectId: RdProjectId) : ActionTimestampModel()
