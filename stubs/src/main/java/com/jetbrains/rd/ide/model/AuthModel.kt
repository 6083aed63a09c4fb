// Stand-in for the protocol model of the host's auth requests, written from this project's calls.
package com.jetbrains.rd.ide.model

class AuthModelRequest(val providerId: String, val request: String)

class AuthModelResponse(val authData: String?)
