package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.model.LxGraphicsConfigurationModel
import com.jetbrains.rd.ide.model.LxRectangle
import com.jetbrains.rd.util.reactive.Property
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration

/** The client's side of an unattended host's control: the session that watches the client while one is attached. */
@Service
class ThinClientUnattendedHostControlHost {
  val session = Property<Session?>(null)

  /** An attached control session, told of what it watches. */
  interface Session {
    /** Text was drawn at another size than the host measured. */
    fun onMisSizedTextRendering(graphics: Graphics2D)
  }

  companion object {
    @JvmStatic
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }
}

/** This screen as the host's model of it: its bounds and scale. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfigurationModel =
  LxGraphicsConfigurationModel(bounds.let { LxRectangle(it.x, it.y, it.width, it.height) }, defaultTransform.scaleX)
