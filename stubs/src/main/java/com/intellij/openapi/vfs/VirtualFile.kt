// Stand-in for the IDE platform's virtual file, written from this project's calls: a file by its path.
package com.intellij.openapi.vfs

data class VirtualFile(val path: String) {
  val name: String get() = path.substringAfterLast('/')
}
