// Stand-in for the IDE platform's VM options, written from this project's calls: the options file the IDE
// was started with (named by the launcher's jb.vmOptionsFile property), and the user's own copy in the
// config folder, where the memory settings dialog writes.
package com.intellij.diagnostic

import java.nio.file.Files
import java.nio.file.Path

object VMOptions {
  enum class MemoryKind(val option: String) { HEAP("-Xmx"), MIN_HEAP("-Xms"), METASPACE("-XX:MaxMetaspaceSize="), CODE_CACHE("-XX:ReservedCodeCacheSize=") }

  @JvmStatic
  fun getPlatformOptionsFile(): Path? = System.getProperty("jb.vmOptionsFile")?.let { Path.of(it) }

  /** Sets [kind] to [value] megabytes in [file], replacing the option's line or adding one. */
  @JvmStatic
  fun setOption(file: Path, kind: MemoryKind, value: Int) {
    val lines = if (Files.exists(file)) Files.readAllLines(file) else emptyList()
    val line = "${kind.option}${value}m"
    val updated = if (lines.any { it.trim().startsWith(kind.option) }) lines.map { if (it.trim().startsWith(kind.option)) line else it } else lines + line
    Files.createDirectories(file.toAbsolutePath().parent)
    Files.write(file, updated)
  }
}

/** The memory settings dialog's service: writes to the user's options file. */
open class EditMemorySettingsServiceImpl {
  open fun getUserOptionsFile(): Path? =
    System.getProperty("idea.config.path")?.let { Path.of(it, "idea.vmoptions") }

  open fun save(option: VMOptions.MemoryKind, value: Int) {
    VMOptions.setOption(getUserOptionsFile() ?: error("No user options file"), option, value)
  }
}
