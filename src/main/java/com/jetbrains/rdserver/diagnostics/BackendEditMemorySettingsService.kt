/*
 * Adjusts memory-setting edits on a remote dev host: heap changes go through
 * BackendOptionsManipulator, and the platform options file replaces the user file when bundled
 * options should be edited.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.diagnostic.EditMemorySettingsServiceImpl
import com.intellij.diagnostic.VMOptions
import com.intellij.idea.AppMode
import java.nio.file.Path

internal class BackendEditMemorySettingsService : EditMemorySettingsServiceImpl() {

  override fun getUserOptionsFile(): Path {
    return if (AppMode.isRemoteDevHost() && BackendOptionsManipulator.shouldEditBundledVmOptions()) {
      VMOptions.getPlatformOptionsFile()!!
    }
    else super.getUserOptionsFile()!!
  }

  override fun save(option: VMOptions.MemoryKind, value: Int) {
    // Only HEAP is redirected, so other memory kinds still use the base save even on a remote dev
    // host.
    if (AppMode.isRemoteDevHost() && option == VMOptions.MemoryKind.HEAP) {
      BackendOptionsManipulator.setXmxValue(value)
    }
    else super.save(option, value)
  }
}
