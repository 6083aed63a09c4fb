package com.intellij.cwm.plugin.following

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The host's side of follow-me: keeps the count of users in the call. */
class LocalFollowMeManager(project: Project, scope: CoroutineScope) {
  val commonFollowMeManager: FollowMeManager = FollowMeManager.getInstance(project)
  val serviceLifetime: Lifetime = project.lifetime.createNested()

  init {
    scope.launch { LocalFollowMeManagerClosure(this@LocalFollowMeManager)(this) }
  }
}
