package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession

/** What a component conversion needs: the client the model is for, and where the component is converted. */
class TrackOptions(val session: ClientAppSession, val context: BeConversionContext)
