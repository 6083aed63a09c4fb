package com.intellij.ide.licensing;

/** A per-client licence registry of a session: its owner and name. */
abstract class BaseSessionRegistry {
  final FlagUtils owner;
  final String name;

  BaseSessionRegistry(FlagUtils owner, String name) {
    this.owner = owner;
    this.name = name;
  }
}
