package com.intellij.platform.split.connection.controlCenterTab.property

/** A setting the connection widget edits: [isDefault] while it holds its default, [reset] brings that back. */
abstract class ConnectionConfigProperty<T>(val titleText: String) {
  abstract val isDefault: Boolean

  abstract fun reset()
}
