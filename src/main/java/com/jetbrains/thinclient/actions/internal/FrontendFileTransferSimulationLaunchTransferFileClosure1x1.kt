/*
 * Suspend lambda over CoroutineScope that returns a File of the stored size made by
 * FileTransferSimulation.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Generates a test file of the given size. */
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x1(
  private val fileSize: Long
) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File {
    // The scope argument is unused, and FileTransferSimulation does all of the file generation.
    return FileTransferSimulation.generateTestFile(fileSize)
  }
}
