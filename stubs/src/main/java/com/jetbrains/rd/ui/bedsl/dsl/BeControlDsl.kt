// Stand-in for the RPC platform's UI DSL, written from this project's calls: a control with a border or size
// constraints set.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeSize
import com.jetbrains.ide.model.uiautomation.BeTitledBorder

fun <T : BeControl> T.withBorder(border: BeTitledBorder): T = apply { this.border = border }

fun <T : BeControl> T.withPreferredSize(width: Int, height: Int): T = apply { preferredSize = BeSize(width, height) }

fun <T : BeControl> T.withMinSize(width: Int, height: Int): T = apply { minSize = BeSize(width, height) }

fun <T : BeControl> T.withMaxSize(width: Int, height: Int): T = apply { maxSize = BeSize(width, height) }

/** A label showing [text]. */
fun text(text: String): com.jetbrains.ide.model.uiautomation.BeLabel = label(text)
