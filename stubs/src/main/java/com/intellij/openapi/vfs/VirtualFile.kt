// Stand-in for the IDE platform's virtual file, written from this project's calls: a file or folder by path.
package com.intellij.openapi.vfs

import com.intellij.openapi.util.UserDataHolderBase

open class VirtualFile(val path: String, val isDirectory: Boolean = false) : UserDataHolderBase() {
  val name: String get() = path.substringAfterLast('/')

  override fun equals(other: Any?): Boolean = other is VirtualFile && other.path == path
  override fun hashCode(): Int = path.hashCode()
  override fun toString(): String = path
}
