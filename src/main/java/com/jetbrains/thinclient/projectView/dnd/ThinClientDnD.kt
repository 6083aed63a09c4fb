package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

// Drag and drop in the client's project view pane: the pane's tree is a source and a target.
internal class ThinClientDnDSource(val pane: ThinClientProjectViewPane) : DnDSource

internal class ThinClientDnDTarget(val pane: ThinClientProjectViewPane) : DnDTarget
