// Stand-in for the RPC platform's guest permission modes, written from this project's calls: the
// predefined modes a host offers, and a custom one set up by hand.
package com.jetbrains.rd.platform.codeWithMe.permissions

enum class PermissionsMode { ReadOnly, EditFiles, FullAccess, Custom }
