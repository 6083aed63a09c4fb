// Stand-in for the IDE platform's archive writer, written from this project's calls: a zip file that takes
// entries of bytes, files and whole folders.
package com.intellij.util.io

import java.io.Closeable
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

sealed class Compressor : Closeable {
  class Zip(file: File) : Compressor() {
    private val out = ZipOutputStream(file.outputStream())

    fun addFile(entryName: String, content: ByteArray) {
      out.putNextEntry(ZipEntry(entryName))
      out.write(content)
      out.closeEntry()
    }

    fun addFile(entryName: String, file: File) = addFile(entryName, file.readBytes())

    /** Adds every file under [directory], named by [prefix] and its path in the folder. */
    fun addDirectory(prefix: String, directory: File) {
      directory.walkTopDown().filter { it.isFile }.forEach { addFile("$prefix/${it.relativeTo(directory).invariantSeparatorsPath}", it) }
    }

    override fun close() {
      out.close()
    }
  }
}
