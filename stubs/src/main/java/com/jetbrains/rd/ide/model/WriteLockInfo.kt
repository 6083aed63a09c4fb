// Stand-in for the RPC framework's generated write-lock model, written from this project's calls: a plain
// holder that keeps a copy of what it is given, as sending it over the wire would.
package com.jetbrains.rd.ide.model

class WriteLockInfo(uniqueHolders: List<String>, holdersSequence: List<String>) {
  val uniqueHolders: List<String> = uniqueHolders.toList()
  val holdersSequence: List<String> = holdersSequence.toList()
}

