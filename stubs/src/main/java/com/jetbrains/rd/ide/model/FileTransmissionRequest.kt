// Stand-in for the RPC framework's generated file-transmission request, written from this project's calls.
package com.jetbrains.rd.ide.model

import java.util.UUID

data class FileTransmissionRequest(val name: String, val uuid: UUID)
