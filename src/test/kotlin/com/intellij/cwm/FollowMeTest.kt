package com.intellij.cwm

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.following.FollowMeManager
import com.intellij.cwm.plugin.following.FollowMeManagerService
import com.intellij.cwm.plugin.following.GuestFollowMeManager
import com.intellij.cwm.plugin.following.LocalFollowMeManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.TelephonyProperties
import kotlinx.coroutines.plus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class FollowMeTest {
  private val project = Project("/tmp/follow-me")
  private val common = FollowMeManager.getInstance(project)
  private val guestId = ClientId("guest-1")
  private val guestSession = ClientProjectSession(project, ClientAppSession(guestId, ClientKind.GUEST))

  @AfterTest
  fun closeProject() {
    project.lifetimeDefinition.terminate()
  }

  private fun user(id: ClientId) = RdUserModel(RdUserId(id.value), id.value).also { common.users[id] = it }

  @Test
  fun `the guest model mirrors users, their state and following, and the guest's follow request`() = runBlocking {
    val manager = GuestFollowMeManager(guestSession, this + Dispatchers.Unconfined)
    val guest = user(guestId)
    val host = user(ClientId.localId)
    val hostProperties = RdUserProperties()
    common.userProperties[host.userId] = hostProperties
    hostProperties.connected.set(true)
    val mirrored = manager.model.userProperties[host.userId]!!
    assertEquals(guest, manager.model.users[guest.userId])
    assertTrue(mirrored.connected.value)

    hostProperties.telephonyProperty.set(TelephonyProperties().apply { isJoinedToCall.set(true) })
    assertTrue(mirrored.telephonyProperty.value!!.isJoinedToCall.value)

    user(ClientId("guest-2"))
    common.followers[ClientId("guest-2")] = guestId
    assertEquals(setOf(RdUserId("guest-2")), manager.model.followers.toSet())

    manager.model.follow.value = host.userId
    assertEquals(ClientId.localId, common.followers[guestId])
    common.followers.remove(guestId)
    assertNull(manager.model.follow.value)

    common.userProperties.remove(host.userId)
    common.users.remove(guestId)
    assertNull(manager.model.userProperties[host.userId])
    assertNull(manager.model.users[guest.userId])
  }

  @Test
  fun `the host joins the users, the call counter follows who is in the call, and the host sees its followers`() = runBlocking {
    FollowMeManagerService(project, this + Dispatchers.Unconfined)
    LocalFollowMeManager(project, this + Dispatchers.Unconfined)
    val host = common.users[ClientId.localId]!!
    assertTrue(common.userProperties[host.userId]!!.connected.value)

    val telephony = TelephonyProperties()
    common.userProperties[host.userId]!!.telephonyProperty.set(telephony)
    telephony.isJoinedToCall.set(true)
    assertEquals(1, common.telephonyUsersCounter.valueOrNull)
    telephony.isJoinedToCall.set(false)
    assertEquals(0, common.telephonyUsersCounter.valueOrNull)

    val followers = UserManager.getInstance(project).followers
    common.followers[guestId] = ClientId.localId
    common.followers[ClientId("guest-2")] = guestId
    assertEquals(setOf(guestId), followers.toSet())
    common.followers.remove(guestId)
    assertFalse(guestId in followers)
  }
}
