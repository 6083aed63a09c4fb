package com.intellij.ide.auth.A;

/** A client's channel: the session the registry keeps for it by its id. */
public class Wl implements Wn {
}
