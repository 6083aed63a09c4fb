// Stand-in for the RPC framework's generated ssh-agent models, written from this project's calls: plain holders.
package com.jetbrains.codeWithMe.model

/** A key the client's agent holds: its public key blob and comment. */
data class SshKeyIdentity(val publicKey: ByteArray, val comment: ByteArray)

/** Who asked the host's agent socket: a description of the requesting process, when known. */
class RequestIdentitiesArg(val requesterProcessInfo: String?)

class SignRequestArg(val publicKey: ByteArray, val data: ByteArray, val flags: UInt, val requesterProcessInfo: String?, val sessionId: String?)

sealed class SignRequestResult
class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
object FailureSignRequestResult : SignRequestResult()
