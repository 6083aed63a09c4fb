package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

/** The users of a project's session, their state, and who follows whom. */
class FollowMeManager(val project: Project) {
  val users = ViewableMap<ClientId, RdUserModel>()
  val userProperties = ViewableMap<RdUserId, RdUserProperties>()

  /** Each follower's client id to the client id of the user it follows. */
  val followers = ViewableMap<ClientId, ClientId>()

  /** How many users have joined the call. */
  val telephonyUsersCounter = OptProperty(0)

  fun getUser(clientId: ClientId): RdUserModel = users[clientId] ?: error("No user for $clientId")

  companion object {
    fun getInstance(project: Project): FollowMeManager = project.service()
  }
}
