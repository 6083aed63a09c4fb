// Stand-in for the kernel database's context, written from this project's calls: no database is bound here.
package com.jetbrains.rhizomedb

object DB

class DbContext {
  companion object {
    fun isBound(): Boolean = false
  }
}
