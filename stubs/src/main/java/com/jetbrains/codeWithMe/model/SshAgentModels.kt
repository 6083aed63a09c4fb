// Stand-in for the RPC framework's generated ssh-agent models, written from this project's calls: plain holders, and
// the model whose calls the client answers for the host's agent socket (no wire: both ends in this process).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

/** A key the client's agent holds: its public key blob and comment. */
data class SshKeyIdentity(val publicKey: ByteArray, val comment: ByteArray)

/** Who asked the host's agent socket: a description of the requesting process, when known. */
class RequestIdentitiesArg(val requesterProcessInfo: String?) {
  val requesterProcess: SshRequesterProcessInfo? get() = requesterProcessInfo?.let(::SshRequesterProcessInfo)
}

/** The process that asked the host's agent socket, as the host describes it. */
class SshRequesterProcessInfo(val description: String)

class SignRequestArg(val publicKey: ByteArray, val data: ByteArray, val flags: UInt, val requesterProcessInfo: String?, val sessionId: String?) {
  val requesterProcess: SshRequesterProcessInfo? get() = requesterProcessInfo?.let(::SshRequesterProcessInfo)
}

sealed class SignRequestResult
class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
class FailureSignRequestResult : SignRequestResult()

/** Whether the client forwards its agent, and the calls through which the host asks the client's agent. */
class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<RequestIdentitiesArg, List<SshKeyIdentity>>()
  val signRequest = RdCall<SignRequestArg, SignRequestResult>()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = extensions.computeIfAbsent("sshAgentProxyModel") { SshAgentProxyModel() } as SshAgentProxyModel
