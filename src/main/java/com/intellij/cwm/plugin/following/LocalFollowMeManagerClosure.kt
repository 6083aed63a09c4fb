/*
 * Runs as a suspend closure that watches each user's telephony properties and adjusts a shared
 * counter while that user is joined to a call.
 */
package com.intellij.cwm.plugin.following

import com.jetbrains.rd.util.reactive.whenTrue
import kotlinx.coroutines.CoroutineScope

internal class LocalFollowMeManagerClosure(private val manager: LocalFollowMeManager) : suspend (CoroutineScope) -> Unit {
  // Keeps the telephony users counter in sync with users that have joined the call
  override suspend fun invoke(scope: CoroutineScope) {
    // Nested views give each user entry and each telephony value its own lifetime, which ends when
    // the entry is removed or the value is replaced.
    manager.commonFollowMeManager.userProperties.view(manager.serviceLifetime) { userPropertiesLifetime, entry ->
      entry.value.telephonyProperty.view(userPropertiesLifetime) { telephonyPropertiesLifetime, telephonyProperties ->
        telephonyProperties?.isJoinedToCall?.whenTrue(telephonyPropertiesLifetime) { lifetime ->
          manager.commonFollowMeManager.telephonyUsersCounter.set(manager.commonFollowMeManager.telephonyUsersCounter.valueOrNull!! + 1)
          // Any end of the joined lifetime undoes the earlier increment, so every join nets zero
          // once it ends.
          lifetime.onTermination {
            manager.commonFollowMeManager.telephonyUsersCounter.set(manager.commonFollowMeManager.telephonyUsersCounter.valueOrNull!! - 1)
          }
        }
      }
    }
  }
}
