package com.jetbrains.rdserver

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.intellij.idea.Main
import com.intellij.ui.dsl.listCellRenderer.UiDslRendererProvider
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.JTextField
import javax.swing.text.JTextComponent
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs

class TextConverter : RdConverter<JTextComponent> {
  override fun convert(component: JTextComponent, trackOptions: TrackOptions, lifetime: Lifetime) = BeLabel(false).apply { text.set("text:" + component.text) }
}

class FieldConverter : RdConverter<JTextField> {
  override fun convert(component: JTextField, trackOptions: TrackOptions, lifetime: Lifetime) = BeLabel(false).apply { text.set("field:" + component.text) }
}

class ComponentConversionTest {
  @Test
  fun `a component goes through the converter of its closest kind, and one no converter takes stays a plain control`() {
    ApplicationManager.setApplication(Application().apply {
      registeredExtensions["com.jetbrains.rdserver.rdConverter"] = mutableListOf(TextConverter::class.java.name, FieldConverter::class.java.name)
    })
    val options = TrackOptions(ClientAppSession(ClientId("guest"), ClientKind.GUEST), BeConversionContext.POPUP)

    assertEquals("field:a", (JTextField("a").toBeModel(options, Lifetime.Eternal) as BeLabel).text.value)
    assertEquals("text:b", (JTextArea("b").toBeModel(options, Lifetime.Eternal) as BeLabel).text.value)
    val panel = JPanel().apply { isVisible = false; isEnabled = false }.toBeModel(options, Lifetime.Eternal)
    assertIs<BeControl>(panel)
    assertEquals(ControlVisibility.Hidden, panel.visible.value)
    assertFalse(panel.enabled.value)
  }

  @Test
  fun `a list row is rendered as one label for the host and as a label per text for a guest`() {
    val provider = Main.createApplication().getService(UiDslRendererProvider::class.java)
    val content: com.intellij.ui.dsl.listCellRenderer.LcrRow<String>.() -> Unit = { text(value); text("!") }
    val list = JList(arrayOf("a"))

    assertEquals("a!", (provider.getLcrRenderer(content).getListCellRendererComponent(list, "a", 0, false, false) as JLabel).text)
    val row = ClientId.withClientId(ClientId("guest")) { provider.getLcrRenderer(content) }.getListCellRendererComponent(list, "a", 0, false, false)
    assertEquals(listOf("a", "!"), (row as JPanel).components.map { (it as JLabel).text })
  }
}
