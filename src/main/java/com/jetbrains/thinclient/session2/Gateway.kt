/*
 * Declares an internal, experimental contract that opens a connection within a caller-supplied
 * coroutine scope and checks whether a given URI is allowed.
 */
package com.jetbrains.thinclient.session2

import com.intellij.platform.split.connection.W.C.A
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@ApiStatus.Experimental
public interface Gateway {
  public fun openConnection(scope: CoroutineScope): A

  public fun isAllowed(uri: URI): Boolean

  public companion object Notifier
}
