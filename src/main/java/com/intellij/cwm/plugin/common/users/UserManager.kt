package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableSet

/** The host's view of the session: whether a session runs, and which guests follow the host. */
class UserManager(project: Project) {
  val followers = ViewableSet<ClientId>()
  val sessionEnabled = Property(false)

  init {
    FollowMeManager.getInstance(project).followers.view(project.lifetime) { lifetime, follower, followed ->
      if (followed == ClientId.localId) {
        followers.add(follower)
        lifetime.onTermination { followers.remove(follower) }
      }
    }
  }

  companion object {
    fun getInstance(project: Project): UserManager = project.service()
  }
}
