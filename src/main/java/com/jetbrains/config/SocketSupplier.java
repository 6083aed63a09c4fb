package com.jetbrains.config;

/** Makes a new socket for {@link ProxiedSocket} when the old one has to be replaced. */
interface SocketSupplier<S, E extends Exception> {
  S get() throws E;
}
