// Stand-in for the IDE's launcher, playing its part and no more: it reads plugin.xml, creates the
// application, and runs the registered application starter named by the first argument with all the arguments.
package com.intellij.idea

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.client.ClientKind
import kotlinx.coroutines.runBlocking
import org.w3c.dom.Element
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    val app = runBlocking { launch(args.toList()) }
    exitProcess(app.exitCode ?: 0)
  }

  suspend fun launch(args: List<String>): Application {
    val app = createApplication()
    val name = args.firstOrNull() ?: error("Usage: Main <starter command> [arguments]")
    val starter = ApplicationStarter.findStarter(name) ?: error("No application starter '$name' in plugin.xml")
    AppMode.setFlags(starter)
    if (starter is ModernApplicationStarter && starter.isHeadless) System.setProperty("java.awt.headless", "true")
    starter.premain(args)
    if (starter is ModernApplicationStarter) starter.start(args) else starter.main(args)
    return app
  }

  /** Creates the application from the plug-in descriptors found on the class path. */
  fun createApplication(): Application {
    val app = Application()
    ApplicationManager.setApplication(app)
    // the IDE's action manager is the extended one
    app.registeredServices[com.intellij.openapi.actionSystem.ActionManager::class.java.name] = com.intellij.openapi.actionSystem.ex.ActionManagerEx::class.java.name
    readDescriptors(app)
    app.subscribeListeners()
    return app
  }

  private fun readDescriptors(app: Application) {
    for (url in Main::class.java.classLoader.getResources("META-INF/plugin.xml")) {
      val doc = url.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
      val extensions = doc.getElementsByTagName("extensions")
      for (i in 0 until extensions.length) {
        val group = extensions.item(i) as Element
        val ns = group.getAttribute("defaultExtensionNs")
        val entries = group.childNodes
        for (j in 0 until entries.length) {
          val entry = entries.item(j) as? Element ?: continue
          when (if (ns == "com.intellij") entry.tagName else "") {
            "appStarter" -> {
              val impl = entry.getAttribute("implementation")
              val id = entry.getAttribute("id").ifEmpty { (Class.forName(impl).getDeclaredConstructor().newInstance() as ApplicationStarter).getCommandName() }
              app.registeredStarters[id ?: continue] = impl
            }
            "applicationService", "projectService" -> {
              val impl = entry.getAttribute("serviceImplementation")
              val name = entry.getAttribute("serviceInterface").ifEmpty { impl }
              val project = entry.tagName == "projectService"
              // a per-client service: only the sessions of the kind of client it names have one
              val client = entry.getAttribute("client").ifEmpty { null }?.let { ClientKind.valueOf(it.uppercase()) }
              if (client != null) (if (project) app.registeredClientProjectServices else app.registeredClientServices)[name] = impl to client
              else (if (project) app.registeredProjectServices else app.registeredServices)[name] = impl
            }
            else -> entry.getAttribute("implementation").ifEmpty { entry.getAttribute("implementationClass") }.ifEmpty { null }?.let { impl ->
              app.registeredExtensions.getOrPut("$ns.${entry.tagName}") { mutableListOf() }.add(impl)
            }
          }
        }
      }
      val actions = doc.getElementsByTagName("action")
      for (i in 0 until actions.length) {
        val action = actions.item(i) as Element
        app.getService(com.intellij.openapi.actionSystem.ActionManager::class.java).registeredActions[action.getAttribute("id")] = action.getAttribute("class")
      }
      for ((tag, registry) in listOf("projectListeners" to app.registeredProjectListeners, "applicationListeners" to app.registeredApplicationListeners)) {
        val listeners = doc.getElementsByTagName(tag)
        for (i in 0 until listeners.length) {
          val entries = (listeners.item(i) as Element).getElementsByTagName("listener")
          for (j in 0 until entries.length) {
            val entry = entries.item(j) as Element
            registry[entry.getAttribute("class")] = entry.getAttribute("topic")
          }
        }
      }
    }
  }
}
