package com.jetbrains.rdserver

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The host's message texts, looked up by key in `messages/SplitBackendBundle.properties`. */
object SplitBackendBundle {
  fun message(key: String, vararg params: Any?): String = try {
    MessageFormat.format(ResourceBundle.getBundle("messages.SplitBackendBundle").getString(key), *params)
  }
  catch (e: MissingResourceException) {
    "!$key!"
  }
}
