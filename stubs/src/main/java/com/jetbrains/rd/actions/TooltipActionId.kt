// Stand-in for the RPC platform's id of an action shown in a tooltip, written from this project's calls.
package com.jetbrains.rd.actions

class TooltipActionId(val myActionText: String)
