package com.jetbrains.rdserver.sshAgentProxy

import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.WinBase
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinError
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.ptr.IntByReference
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.ClosedChannelException
import java.util.UUID

/** Agent ends as Windows named pipes: the key is the pipe's name. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean =
    Kernel32.INSTANCE.WaitNamedPipe(key, 1) || Kernel32.INSTANCE.GetLastError() != WinError.ERROR_FILE_NOT_FOUND

  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + UUID.randomUUID()

  override fun create(key: String): SshAgentIpc = WindowsNamedPipeAgentIpc(key)
}

private class WindowsNamedPipeAgentIpc(override val key: String) : SshAgentIpc {
  private val kernel = Kernel32.INSTANCE

  @Volatile
  private var open = false

  @Volatile
  private var requester: WinNT.HANDLE? = null

  override fun open() {
    open = true
  }

  override fun isOpen(): Boolean = open

  override fun accept(): SshAgentIpc.Streams {
    if (!open) throw ClosedChannelException()
    val pipe = kernel.CreateNamedPipe(key, WinBase.PIPE_ACCESS_DUPLEX,
                                      WinBase.PIPE_TYPE_BYTE or WinBase.PIPE_READMODE_BYTE or WinBase.PIPE_WAIT,
                                      WinBase.PIPE_UNLIMITED_INSTANCES, 65536, 65536, 0, null)
    if (WinBase.INVALID_HANDLE_VALUE == pipe) throw IOException("Cannot create pipe $key: error ${kernel.GetLastError()}")
    if (!kernel.ConnectNamedPipe(pipe, null) && kernel.GetLastError() != WinError.ERROR_PIPE_CONNECTED) {
      kernel.CloseHandle(pipe)
      throw IOException("Cannot connect pipe $key: error ${kernel.GetLastError()}")
    }
    if (!open) {
      kernel.CloseHandle(pipe)
      throw ClosedChannelException()
    }
    requester = pipe
    return PipeStreams(pipe)
  }

  override fun getRequesterProcessInfo(): String? {
    val pipe = requester ?: return null
    val pid = WinDef.ULONGByReference()
    return if (kernel.GetNamedPipeClientProcessId(pipe, pid)) "pid ${pid.value}" else null
  }

  override fun close() {
    if (!open) return
    open = false
    // Wakes a waiting accept: it sees the end closed once this connection arrives.
    val wake = kernel.CreateFile(key, WinNT.GENERIC_READ, 0, null, WinNT.OPEN_EXISTING, 0, null)
    if (WinBase.INVALID_HANDLE_VALUE != wake) kernel.CloseHandle(wake)
  }

  override fun cleanup() {}

  private inner class PipeStreams(private val pipe: WinNT.HANDLE) : SshAgentIpc.Streams {
    override val inputStream: InputStream = object : InputStream() {
      override fun read(): Int {
        val one = ByteArray(1)
        return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
      }

      override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        val buffer = ByteArray(len)
        val read = IntByReference()
        if (!kernel.ReadFile(pipe, buffer, len, read, null) || read.value == 0) return -1
        System.arraycopy(buffer, 0, b, off, read.value)
        return read.value
      }
    }

    override val outputStream: OutputStream = object : OutputStream() {
      override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

      override fun write(b: ByteArray, off: Int, len: Int) {
        val written = IntByReference()
        if (!kernel.WriteFile(pipe, b.copyOfRange(off, off + len), len, written, null)) throw IOException("Cannot write pipe $key")
      }
    }

    override fun close() {
      requester = null
      kernel.FlushFileBuffers(pipe)
      kernel.DisconnectNamedPipe(pipe)
      kernel.CloseHandle(pipe)
    }
  }
}
