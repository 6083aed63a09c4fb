package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Mirrors the project's users and following into one guest's model, and the guest's follow requests back. */
class GuestFollowMeManager(val session: ClientProjectSession, scope: CoroutineScope) {
  val commonFollowMeManager: FollowMeManager = FollowMeManager.getInstance(session.project)
  val serviceLifetime: Lifetime = session.project.lifetime.createNested()
  val model = Model()

  init {
    scope.launch { GuestFollowMeManagerClosure(this@GuestFollowMeManager)(this) }
  }

  fun getUserOrNull(clientId: ClientId): RdUserModel? = commonFollowMeManager.users[clientId]

  /** The guest's follow-me protocol model. */
  class Model {
    val users = ViewableMap<RdUserId, RdUserModel>()
    val userProperties = ViewableMap<RdUserId, RdUserProperties>()
    val followers = ViewableSet<RdUserId>()
    val follow = Property<RdUserId?>(null)
  }

  /** Binds a guest's model once it is made: the user the guest asks to follow becomes the one it follows. */
  class MyListener {
    fun extensionCreated(lifetime: Lifetime, session: ClientProjectSession, model: Model) {
      val followers = FollowMeManager.getInstance(session.project).followers
      model.follow.view(lifetime) { followLifetime, userId ->
        if (userId == null) return@view
        val followed = ClientId(userId.clientIdValue)
        followers[session.clientId] = followed
        followLifetime.onTermination {
          if (followers[session.clientId] == followed) followers.remove(session.clientId)
        }
      }
    }
  }
}
