// Stand-in for the IDE platform's remote-dev zip helper, written from this project's calls: copies every
// entry of another zip under a prefix.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

fun Compressor.Zip.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { source ->
    for (entry in source.entries()) {
      if (!entry.isDirectory) addFile("$prefix/${entry.name}", source.getInputStream(entry).readBytes())
    }
  }
}
