package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** Message texts of the thin client, looked up by key in `messages/PlatformFrontendSplitBundle.properties`. */
object PlatformFrontendSplitBundle {
  fun message(key: String, vararg params: Any): String = try {
    MessageFormat.format(ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle").getString(key), *params)
  }
  catch (e: MissingResourceException) {
    "!$key!"
  }
}
