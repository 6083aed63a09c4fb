package com.jetbrains.rdserver.editors

import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId

/** The id under which this editor is shown on a client; the host shows no editor on a client in this build, so none. */
fun Editor.getTextControlId(): TextControlId? = null
