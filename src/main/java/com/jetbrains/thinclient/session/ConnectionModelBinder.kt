package com.jetbrains.thinclient.session

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import java.util.concurrent.ConcurrentHashMap

/** Which side of the session a connection model is bound for. */
enum class BindTarget { DEFAULT }

/** Binds a session's connection model to the session for as long as the session lives. */
object ConnectionModelBinder {
  val bound: MutableMap<Pair<BindTarget, ConnectionHandle>, CodeWithMeConnectionExtModel> = ConcurrentHashMap()

  fun bind(target: BindTarget, model: CodeWithMeConnectionExtModel, session: ConnectionHandle) {
    val key = target to session
    bound[key] = model
    session.lifetime.onTermination { bound.remove(key) }
  }
}
