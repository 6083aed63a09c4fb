package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Puts the host among the project's users once the project opens. */
class FollowMeManagerService(val project: Project, scope: CoroutineScope) {
  init {
    scope.launch { FollowMeManagerServiceClosure(this@FollowMeManagerService)(this) }
  }

  fun initializeHostUser(lifetime: Lifetime) {
    val manager = FollowMeManager.getInstance(project)
    val hostId = ClientId.localId
    val user = RdUserModel(RdUserId(hostId.value), System.getProperty("user.name").orEmpty())
    manager.users[hostId] = user
    manager.userProperties[user.userId] = RdUserProperties().apply { connected.set(true) }
    lifetime.onTermination {
      manager.userProperties.remove(user.userId)
      manager.users.remove(hostId)
    }
  }
}
