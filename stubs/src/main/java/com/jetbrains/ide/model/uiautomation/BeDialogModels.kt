// Stand-in for the protocol's dialog models, written from this project's calls: how a dialog or popup ended, a
// control's size, and the id of a control on the client. Plain holders.
package com.jetbrains.ide.model.uiautomation

enum class DialogResult { OK, CANCEL, CLOSE }

open class BeControlSize

class BeControlSizeDefault : BeControlSize()

class BeControlSizeCustom(val width: Int, val height: Int) : BeControlSize()

data class UIElementId(val value: String)
