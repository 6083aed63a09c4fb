// Stand-in for the kernel's client clock lookup, written from this project's calls.
package fleet.kernel.rebase

import com.jetbrains.rhizomedb.DB
import fleet.util.CompressedVectorClock

class VectorClock(private val clock: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(clock)
}

/** The clock of the client's last change in [db]; none when nothing was changed. */
fun getClientClock(db: DB): VectorClock? = null
