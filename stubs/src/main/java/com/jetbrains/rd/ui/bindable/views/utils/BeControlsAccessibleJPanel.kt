// Stand-in for the RPC framework's panel that shows the host's UI-automation controls, written from this
// project's calls: a panel, told apart from others by its type.
package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

open class BeControlsAccessibleJPanel : JPanel()
