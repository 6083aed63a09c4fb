package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.project.Project
import com.intellij.ui.awt.AnchoredPoint
import com.jetbrains.rd.ide.model.BeComponentAnchor
import java.awt.KeyboardFocusManager
import java.awt.Window

/** The window the user works in now. */
@Suppress("UNUSED_PARAMETER")
internal fun getCurrentWindow(project: Project): Window? = KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow

/** This anchor as the client's. */
internal fun AnchoredPoint.Anchor.toBeComponentAnchor(): BeComponentAnchor = BeComponentAnchor.valueOf(name)
