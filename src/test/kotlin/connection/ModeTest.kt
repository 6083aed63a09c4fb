package connection

import com.intellij.platform.split.connection.core.Guards
import com.intellij.platform.split.connection.core.ModeResolver
import com.intellij.platform.split.connection.core.handshake.ModeFetchLambda
import com.intellij.platform.split.connection.core.handshake.ModeHost
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import java.security.cert.X509Certificate
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ModeTest {
  @Test
  fun `the mode is fetched with the certificates while the forwarding task is cancelled after`() = runBlocking {
    val host = object : ModeHost {
      override suspend fun fetchAllowForwardingModeTask() = awaitCancellation()
      override val modeFetcher: suspend (ModeHost, List<X509Certificate>) -> Guards = { _, certificates ->
        ModeResolver(null).fromCode(certificates.size + 1)
      }
    }
    val (mode, task) = ModeFetchLambda(host, emptyList())(this)
    assertEquals(Guards.Allowed, mode)
    assertTrue(task.isCancelled)
  }

  @Test
  fun `a mode code out of range is refused`() {
    assertFailsWith<IllegalStateException> { ModeResolver(null).fromCode(Guards.entries.size) }
  }
}
