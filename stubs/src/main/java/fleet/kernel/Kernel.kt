// Stand-in for the kernel's database, transactor and clock waiting, written from this project's calls:
// no database is bound here, and a clock is reached at once.
package fleet.kernel

import com.jetbrains.rhizomedb.DB
import fleet.util.CompressedVectorClock
import kotlin.coroutines.CoroutineContext

interface Transactor : CoroutineContext.Element {
  companion object : CoroutineContext.Key<Transactor>
}

class TimedOutWaitingForClockException(message: String) : Exception(message)

fun db(): DB = DB

/** Waits until the local database has seen [this] clock. */
suspend fun CompressedVectorClock.await() {}
