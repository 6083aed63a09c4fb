package com.jetbrains.rdserver.diagnostics

import com.intellij.diagnostic.EditMemorySettingsServiceImpl
import com.intellij.diagnostic.VMOptions
import java.nio.file.Files

/** Edits the VM options of the host: in the file it was started with when the host may write it, else in the user's. */
object BackendOptionsManipulator {
  fun shouldEditBundledVmOptions(): Boolean = VMOptions.getPlatformOptionsFile()?.let { Files.isWritable(it) } == true

  /** Sets the host's maximum heap to [value] megabytes. */
  fun setXmxValue(value: Int) {
    val file = if (shouldEditBundledVmOptions()) VMOptions.getPlatformOptionsFile()
               else EditMemorySettingsServiceImpl().getUserOptionsFile()
    VMOptions.setOption(file ?: error("The host has no VM options file to edit"), VMOptions.MemoryKind.HEAP, value)
  }
}
