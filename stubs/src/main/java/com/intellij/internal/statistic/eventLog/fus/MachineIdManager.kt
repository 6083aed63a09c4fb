// Stand-in for the IDE platform's machine id manager, written from this project's calls: no machine id is
// known here, so it answers none.
package com.intellij.internal.statistic.eventLog.fus

object MachineIdManager {
  fun getAnonymizedMachineId(purpose: String): String? = null
}
