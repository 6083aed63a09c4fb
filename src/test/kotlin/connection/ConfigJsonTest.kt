package connection

import com.jetbrains.codeWithMe.config.Address
import com.jetbrains.codeWithMe.config.Capability
import com.jetbrains.codeWithMe.config.EndpointConfig
import com.jetbrains.codeWithMe.config.JoinParams
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ConfigJsonTest {
  private val params = JoinParams(
    sessionName = "session",
    hostName = "host",
    endpoint = EndpointConfig(name = "main", url = "tcp://127.0.0.1:5990"),
    primaryAddress = Address("tcp://127.0.0.1:5990"),
    secondaryAddress = Address("tcp://127.0.0.1:5991"),
    tags = setOf(Capability("relay")),
  )

  @Test
  fun `join parameters go to JSON and back`() {
    val text = Json.encodeToString(JoinParams.serializer(), params)
    val json = Json.parseToJsonElement(text).jsonObject
    assertEquals("main", json.getValue("endpoint").jsonObject.getValue("name").jsonPrimitive.content)
    assertEquals("[\"relay\"]", json.getValue("tags").toString())
    assertEquals(params, Json.decodeFromString(JoinParams.serializer(), text))
  }

  @Test
  fun `join parameters without a required field are refused`() {
    val text = Json.encodeToString(JoinParams.serializer(), params).replace("\"hostName\":\"host\",", "")
    assertFailsWith<SerializationException> { Json.decodeFromString(JoinParams.serializer(), text) }
  }
}
