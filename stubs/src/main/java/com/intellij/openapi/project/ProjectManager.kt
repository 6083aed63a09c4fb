// Stand-in for the IDE platform's project manager, written from this project's calls: the application
// service that opens project folders and holds the open projects.
package com.intellij.openapi.project

import com.intellij.openapi.application.ApplicationManager
import com.intellij.util.messages.Topic
import java.util.concurrent.CopyOnWriteArrayList

open class ProjectManager {
  private val projects = CopyOnWriteArrayList<Project>()

  val openProjects: Array<Project> get() = projects.toTypedArray()

  /** The template project that settings are edited for when no project is named. */
  val defaultProject: Project by lazy { Project("") }

  fun loadAndOpenProject(path: String): Project = Project(path).also {
    it.registeredServices.putAll(ApplicationManager.getApplication().registeredProjectServices)
    subscribeListeners(it)
    projects += it
  }

  /** Subscribes the project listeners that plugin.xml registers, each made for [project], to its topic. */
  private fun subscribeListeners(project: Project) {
    for ((impl, topicClass) in ApplicationManager.getApplication().registeredProjectListeners) {
      val listener = Class.forName(impl).getDeclaredConstructor(Project::class.java).also { it.isAccessible = true }.newInstance(project)
      project.messageBus.subscribe(Topic.of(topicClass), listener)
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): ProjectManager = ApplicationManager.getApplication().getService(ProjectManager::class.java)
  }
}
