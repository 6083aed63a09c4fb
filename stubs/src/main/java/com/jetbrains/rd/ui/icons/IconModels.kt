// Stand-in for the RPC framework's icon conversion, written from this project's calls: the host's icons are not
// here, so a model gives no icon.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

@Suppress("UnusedReceiverParameter")
fun IconModel.fromModel(): Icon? = null
