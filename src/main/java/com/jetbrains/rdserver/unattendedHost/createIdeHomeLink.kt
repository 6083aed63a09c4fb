/*
 * Makes linkPath a symbolic link to ideHome and fails if linkPath already exists.
 */
package com.jetbrains.rdserver.unattendedHost

import java.nio.file.Files
import java.nio.file.Path

suspend fun createIdeHomeLink(linkPath: Path, ideHome: Path): Path {
  return Files.createSymbolicLink(linkPath, ideHome)
}
