// Stand-in for the protocol model's document requests sent to the host, written from this project's calls.
package com.jetbrains.rd.ide.model

abstract class RdRequest

class RdRefreshRequest : RdRequest()

class RdSaveAllRequest : RdRequest()

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean, val forceExecuteImmediately: Boolean) : RdRequest()

/** A document change sent between host and frontend. */
abstract class RdDocumentChangeBase
