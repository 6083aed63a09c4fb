package com.jetbrains.rdserver.ports

object DefaultValues {
  /** The port an unattended host listens on when its arguments name none. */
  val defaultPort: Port = Port(5995)
}
