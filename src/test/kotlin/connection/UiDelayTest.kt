package connection

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.split.connection.controlCenterTab.ConnectionWidgetDelayableUiProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.jupiter.api.Test
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.milliseconds

class UiDelayTest {
  @Test
  fun `a UI delay keeps the EDT busy and none leaves it free`() {
    val application = Application()
    ApplicationManager.setApplication(application)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val processor = ConnectionWidgetDelayableUiProcessor(scope)
    processor.launchUiDelaysProcessor()

    fun edtWaitMillis(): Long {
      val start = System.nanoTime()
      application.invokeAndWait {}
      return (System.nanoTime() - start) / 1_000_000
    }

    processor.setDelay(1000.milliseconds)
    Thread.sleep(100)
    assertTrue(edtWaitMillis() >= 300)

    processor.setDelay(0.milliseconds)
    Thread.sleep(500)
    assertTrue(edtWaitMillis() < 200)
    scope.cancel()
  }
}
