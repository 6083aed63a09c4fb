// Stand-in for the RPC framework's generated project id, written from this project's calls.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)
