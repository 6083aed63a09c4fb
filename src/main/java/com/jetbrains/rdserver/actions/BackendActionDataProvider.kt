package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection

// Adds data to the context of an action a client runs, from what the client's request carries.
interface BackendActionDataProvider {
    fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

    companion object {
        val EP = ExtensionPointName<BackendActionDataProvider>("com.jetbrains.rdserver.backendActionDataProvider")
    }
}

// The data keys of a client's request.
object BackendDataKeys {
    val PROJECT_SESSION: DataKey<ClientProjectSession> = DataKey.create("backend.projectSession")
    val PROJECT_VIEW_SELECTION: DataKey<BackendProjectViewSelection> = DataKey.create("backend.projectViewSelection")
}
