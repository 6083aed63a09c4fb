package com.intellij.cwm.connection

import com.intellij.cwm.remote.connection.requests.ConnectionRequest
import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import kotlinx.serialization.json.Json
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/** A client of the lobby/session server: posts JSON requests and reads JSON answers. */
abstract class AbstractConnection(private val config: ConnectionConfig) {
  protected val logger: Logger = Logger.getInstance(javaClass)

  abstract fun getUri(): URI

  /** Sends [request] and returns the decoded answer with the HTTP status; an error status throws [ErrorHttpResponseException]. */
  protected inline fun <reified T> performRequest(request: ConnectionRequest): Pair<T, Int> {
    val (status, body) = post(request)
    return json.decodeFromString<T>(body.ifBlank { "{}" }) to status
  }

  @PublishedApi
  internal fun post(request: ConnectionRequest): Pair<Int, String> {
    val httpRequest = HttpRequest.newBuilder(request.uri)
      .timeout(Duration.ofSeconds(30))
      .header("Content-Type", "application/json")
      .POST(HttpRequest.BodyPublishers.ofString(request.body()))
      .build()
    val response = client.send(httpRequest, HttpResponse.BodyHandlers.ofString())
    if (response.statusCode() >= 400) throw ErrorHttpResponseException(response.statusCode(), response.body())
    return response.statusCode() to response.body()
  }

  companion object {
    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }
    private val client: HttpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build()
  }
}
