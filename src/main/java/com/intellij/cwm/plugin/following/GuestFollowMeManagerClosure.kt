/*
 * Suspend routine that mirrors the common follow-me manager's shared state into the guest
 * manager's model while the service lifetime lasts. It views user properties, users and follower
 * pairs in turn, adding a model entry for each item and removing it when that item's lifetime
 * terminates. Finally it notifies a listener that the extension was created with the model.
 */
package com.intellij.cwm.plugin.following

import com.intellij.openapi.rd.util.adviseSuspendPreserveClientId
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope

internal class GuestFollowMeManagerClosure(private val manager: GuestFollowMeManager) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    manager.commonFollowMeManager.userProperties.view(manager.serviceLifetime) { lifetime, userId, thisUserProperties ->

      val properties = RdUserProperties()
      // The model gets a new properties object per user; the steps below fill it from the source
      // properties.
      manager.model.userProperties[userId] = properties

      // Mirrors the source telephony state into a fresh local copy
      fun initTelephonyProperty(lifetime: Lifetime, value: TelephonyProperties?) {
        // A null source value clears the local telephony property instead of creating a copy.
        if (value == null) {
          properties.telephonyProperty.set(null)
          return
        }

        val telephonyProperties: TelephonyProperties = TelephonyProperties()
        value.synchronizeWith(lifetime, telephonyProperties)
        properties.telephonyProperty.set(telephonyProperties)
      }

      // The view reruns the copy on each value change with a per-value lifetime, so
      // synchronization of a replaced value ends.
      thisUserProperties.telephonyProperty.view(lifetime) { lt, value -> initTelephonyProperty(lt, value) }

      thisUserProperties.connected.adviseSuspendPreserveClientId(lifetime,
                                                                 ) { GuestFollowMeManagerClosure1x1x2x1(properties, it)(this) }
      lifetime.onTermination {
        manager.model.userProperties.remove(userId)
      }
    }

    manager.commonFollowMeManager.users.view(manager.serviceLifetime) { lt, (_, userModel) ->
      manager.model.users[userModel.userId] = userModel
      lt.onTermination {
        manager.model.users.remove(userModel.userId)
      }
    }

    manager.commonFollowMeManager.followers.view(manager.serviceLifetime) { lt, (guestUser, hostUser) ->
      if (hostUser == manager.session.clientId) {
        val userModel = manager.getUserOrNull(guestUser) ?: return@view
        manager.model.followers.add(userModel.userId)
        lt.onTermination {
          manager.model.followers.remove(userModel.userId)
        }
      }

      if (guestUser == manager.session.clientId) {
        val userModel = manager.getUserOrNull(hostUser)
        if (userModel != null) {
          val hostUserId = userModel.userId
          manager.model.follow.value = hostUserId
          lt.onTermination {
            // Cleared only if it still points to this host, so a newer follow target set by
            // another pair is kept.
            if (manager.model.follow.value == hostUserId) {
              manager.model.follow.value = null
            }
          }
        }
      }
    }

    GuestFollowMeManager.MyListener().extensionCreated(manager.serviceLifetime, manager.session, manager.model)
  }
}
