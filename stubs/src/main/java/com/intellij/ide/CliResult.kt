// Stand-in for the IDE platform's result of an external command line: an exit code and a message.
package com.intellij.ide

class CliResult(val exitCode: Int, val message: String?) {
  override fun toString(): String = "CliResult(exitCode=$exitCode, message=$message)"

  companion object {
    @JvmField
    val OK: CliResult = CliResult(0, null)
  }
}
