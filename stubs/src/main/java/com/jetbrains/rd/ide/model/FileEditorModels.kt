// Stand-ins for the protocol's file editor models, written from this project's calls: plain holders.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

data class RdFileEditorCompositeId(val path: String)

data class RdFileEditorId(val compositeId: RdFileEditorCompositeId, val editorTypeId: String)

/** A file editor as the client shows it. */
open class FileEditorModel(val editorTypeId: String)

class FileEditorIdAndModel(val id: RdFileEditorId, val model: FileEditorModel)

class OpenWithFocusRequest(val requestFocus: Boolean)

class FileEditorCompositeModel(val id: RdFileEditorCompositeId) {
  val editors = java.util.concurrent.CopyOnWriteArrayList<FileEditorIdAndModel>()
  val openWithFocus = Property<OpenWithFocusRequest?>(null)
}
