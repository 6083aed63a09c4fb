package connection

import com.intellij.platform.split.connection.core.Guards
import com.intellij.platform.split.connection.core.ModeResolver
import com.intellij.platform.split.connection.core.handshake.ModeFetchLambda
import com.intellij.platform.split.connection.core.handshake.ModeHost
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import java.security.cert.X509Certificate
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ModeTest {
  private fun host(code: Int, forwardingTask: suspend () -> Unit) = object : ModeHost {
    override suspend fun fetchAllowForwardingModeTask() = forwardingTask()
    override val modeFetcher: suspend (ModeHost, List<X509Certificate>) -> Guards = { _, certificates ->
      ModeResolver(null).fromCode(certificates.size + code)
    }
  }

  @Test
  fun `the mode is fetched with the certificates and the forwarding task is returned running, cancelled only when the fetch fails`() = runBlocking {
    var forwardingFetched = false
    val (mode, task) = ModeFetchLambda(host(1) { forwardingFetched = true }, emptyList())(this)
    assertEquals(Guards.Allowed, mode)
    task.await()
    assertTrue(forwardingFetched)

    assertFailsWith<IllegalStateException> { ModeFetchLambda(host(Guards.entries.size) { awaitCancellation() }, emptyList())(this) }
    assertTrue(coroutineContext.job.children.single().isCancelled)
  }

  @Test
  fun `a mode code out of range is refused`() {
    assertFailsWith<IllegalStateException> { ModeResolver(null).fromCode(Guards.entries.size) }
  }
}
