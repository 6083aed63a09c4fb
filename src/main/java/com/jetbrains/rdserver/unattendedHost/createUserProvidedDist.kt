/*
 * Creates the directory and any missing parents; an existing directory is not an error.
 */
package com.jetbrains.rdserver.unattendedHost

import java.nio.file.Files
import java.nio.file.Path

suspend fun createUserProvidedDist(userProvidedDist: Path): Path {
  return Files.createDirectories(userProvidedDist)
}
