/*
 * Bundles the arguments for a LobbyServerService.connect call so it can be run later as a
 * suspending call that needs only a lifetime and an address. Everything is fixed at construction
 * except the two Ref holders, the Lazy config and clientInfo(), which are read on each call.
 */
package com.intellij.cwm.auth

import com.intellij.cwm.lobby.relay.PermissionNotifierHolder
import com.intellij.cwm.lobby.relay.RelayHandler
import com.intellij.platform.split.connection.config.ConnectionConfig
import com.intellij.platform.split.connection.network.DatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.TurnClient
import com.jetbrains.codeWithMe.model.RelayConfig
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.net.InetSocketAddress
import kotlin.Lazy
import kotlin.jvm.internal.Ref

/** Connects to the given address, passing the current values of the captured references. */
internal class AddressHandlerLambda(
  private val service: LobbyServerService,
  private val lifetimeDefinition: LifetimeDefinition,
  private val state: ConnectionState,
  private val relayHandler: PermissionNotifierHolder,
  private val routeInfo: RouteInfo,
  private val relayHandlerRef: RelayHandler,
  private val turnClientRef: Ref.ObjectRef<TurnClient?>,
  private val relayConfig: RelayConfig,
  private val lazyConfig: Lazy<ConnectionConfig>,
  private val socketRef: Ref.ObjectRef<DatagramSocketWrapper?>
) {
  suspend operator fun invoke(lifetime: Lifetime, address: InetSocketAddress) {
    // The Ref elements are read here, not in the constructor, so assignments made after
    // construction are seen; either may be null and is passed on unchanged. lazyConfig.value
    // computes the config if it has not been computed yet.
    service.connect(
      lifetime,
      address,
      lifetimeDefinition,
      state,
      relayHandler.clientInfo(),
      routeInfo,
      relayHandlerRef,
      turnClientRef.element,
      relayConfig,
      lazyConfig.value,
      socketRef.element
    )
  }
}
