/*
 * Wraps an SSLSocket that can be replaced. After a failed connect, the next connect takes a fresh
 * socket from the factory before trying again. Both methods are synchronized, so a replacement
 * never interleaves with getSocket.
 */
package com.jetbrains.config;

import java.io.IOException;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;

class ProxiedSocket {

  private SSLSocket socket;

  // false when the socket has to be obtained again from `factory` before connecting
  private boolean connected;

  private final SocketSupplier<? extends SSLSocket, ? extends IOException> factory;

  public ProxiedSocket(SSLSocket socket, long __codeWithMeValueKey, SocketSupplier socketFactory) {
    this.socket = socket;
    factory = socketFactory;
        this.connected = true;
  }

  public synchronized SSLSocket getSocket(int __codeWithMeClassKey, char __codeWithMeFunKey, short delegate) {
    return (SSLSocket) socket;
  }

  public synchronized void connect(SocketAddress host, long __codeWithMeValueKey, int timeout) throws IOException {
    if (!connected) {
      socket = factory.get();
      connected = true;
    }

                    try {
      socket.connect(host, timeout);
    } catch (IOException ioe) {
                    // Marks the socket as spent so a retry does not reuse it, while the exception
                    // still reaches the caller.
                    connected = false;
      throw ioe;
    }
  }
}
