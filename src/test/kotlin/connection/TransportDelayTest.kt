package connection

import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.toTransportDelay
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

class TransportDelayTest {
  @Test
  fun `each side of the transport gets half the delay the widget holds`() {
    assertEquals(150.milliseconds, ConnectionConfigDurationStateProperty(300, DurationUnit.MILLISECONDS).toTransportDelay())
  }
}
