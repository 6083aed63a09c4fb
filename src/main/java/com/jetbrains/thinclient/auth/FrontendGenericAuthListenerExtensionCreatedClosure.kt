/*
 * Serves as the frontend's suspendable handler for backend auth requests: each call looks up the
 * generic auth service for the wrapped session, fetches data for the requested provider and
 * request, and wraps it in a response.
 */
package com.jetbrains.thinclient.auth

import com.intellij.auth.GenericAuthService
import com.intellij.ide.auth.V
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSession
import com.jetbrains.rd.ide.model.AuthModelRequest
import com.jetbrains.rd.ide.model.AuthModelResponse
import com.jetbrains.rd.util.lifetime.Lifetime

internal class FrontendGenericAuthListenerExtensionCreatedClosure(private val session: ClientAppSession)
  : suspend (Lifetime, AuthModelRequest) -> AuthModelResponse {

  // Answers an auth request from the backend with the data of the requested provider
  override suspend fun invoke(lifetime: Lifetime, request: AuthModelRequest): AuthModelResponse {
    // The cast requires the constructor's session to also be a ClientSession, otherwise this call
    // throws ClassCastException.
    val genericAuthService = GenericAuthService.getInstance(session as ClientSession)
    val authData = genericAuthService.getAuthData(request.providerId, request.request)
    val response = AuthModelResponse(authData)
    if (V.W() != null)
      FrontendGenericAuthListener.setMarker("")
    return response
  }
}
