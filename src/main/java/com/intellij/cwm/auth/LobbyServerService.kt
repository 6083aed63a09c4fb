package com.intellij.cwm.auth

/** The guest's side of the lobby server; in the build it only types the array the guest connection service keeps. */
class LobbyServerService
