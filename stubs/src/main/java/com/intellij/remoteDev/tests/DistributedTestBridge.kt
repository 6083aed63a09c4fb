// Stand-in for the IDE platform's distributed-test bridge, written from this project's calls.
package com.intellij.remoteDev.tests

interface DistributedTestBridge {
  suspend fun syncProtocolEvents()
}
