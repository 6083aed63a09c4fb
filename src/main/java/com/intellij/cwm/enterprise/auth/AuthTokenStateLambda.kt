package com.intellij.cwm.enterprise.auth

import com.intellij.cwm.plugin.options.EnterpriseAuthTokenResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

// Turns the owner's auth token flow into a StateFlow held in the owner's coroutine scope.
internal fun authTokenStateLambda(owner: AuthTokenStateProvider): suspend CoroutineScope.() -> StateFlow<EnterpriseAuthTokenResult> = {
    owner.authTokenSource().authTokenFlow.stateIn(owner.coroutineScope())
}
