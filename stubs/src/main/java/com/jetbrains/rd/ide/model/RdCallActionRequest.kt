// Stand-in for the protocol's action call, written from this project's calls: the client asks the host to run
// the action of this id, as an undoable command or not.
package com.jetbrains.rd.ide.model

class RdCallActionRequest(val actionId: String, val isInsideCommand: Boolean) : RdRequest()
