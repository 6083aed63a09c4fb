// Stand-in for the IDE platform's generic auth service of a client session, written from this project's
// calls: no auth provider is installed here, so it has no data for any request.
package com.intellij.auth

import com.intellij.openapi.client.ClientSession

class GenericAuthService {
  suspend fun getAuthData(providerId: String, request: String): String? = null

  companion object {
    @JvmStatic
    fun getInstance(session: ClientSession): GenericAuthService = session.getService(GenericAuthService::class.java)
  }
}
