// Stand-in for the protocol's id of a file shared with a client, written from this project's calls: a plain holder.
package com.jetbrains.rd.ide.model

data class RdFileId(val path: String)
