// Stand-in for the RPC framework's icon conversion, written from this project's calls: an icon as its model; the
// host's icons are not here, so a model gives no icon back.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

fun Icon.toModel(): IconModel = IconModel(iconWidth, iconHeight)

@Suppress("UnusedReceiverParameter")
fun IconModel.fromModel(): Icon? = null
