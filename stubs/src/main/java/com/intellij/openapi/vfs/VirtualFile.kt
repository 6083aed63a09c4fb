// Stand-in for the IDE platform's virtual file, written from this project's calls: a file of the local file
// system, known by its path.
package com.intellij.openapi.vfs

import java.nio.file.Path

abstract class VirtualFile {
  abstract val path: String
  abstract val isInLocalFileSystem: Boolean
  val name: String get() = path.substringAfterLast('/')
  open val isDirectory: Boolean get() = toNioPath().toFile().isDirectory
  open val parent: VirtualFile? get() = path.substringBeforeLast('/', "").ifEmpty { null }?.let { LocalFileSystem.getInstance().findFileByPath(it) }

  fun toNioPath(): Path = Path.of(path)

  override fun toString(): String = "file://$path"
}

/** The local file system: one [VirtualFile] per existing path. */
class LocalFileSystem private constructor() {
  private val files = java.util.concurrent.ConcurrentHashMap<String, VirtualFile>()

  fun findFileByPath(path: String): VirtualFile? {
    val normalized = Path.of(path).toAbsolutePath().normalize()
    if (!normalized.toFile().exists()) return null
    return files.computeIfAbsent(normalized.toString()) { LocalFile(it) }
  }

  private class LocalFile(override val path: String) : VirtualFile() {
    override val isInLocalFileSystem: Boolean get() = true
  }

  companion object {
    private val instance = LocalFileSystem()

    @JvmStatic
    fun getInstance(): LocalFileSystem = instance
  }
}
