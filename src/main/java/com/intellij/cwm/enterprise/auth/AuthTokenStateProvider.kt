package com.intellij.cwm.enterprise.auth

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Where the enterprise auth token comes from, as a flow of results. */
interface AuthTokenSource {
  val authTokenFlow: Flow<EnterpriseAuthTokenResult>
}

/** An owner of a token source and of the scope that keeps its latest result. */
interface AuthTokenStateProvider {
  fun authTokenSource(): AuthTokenSource

  fun coroutineScope(): CoroutineScope
}
