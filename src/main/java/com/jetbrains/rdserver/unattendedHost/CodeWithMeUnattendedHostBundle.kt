package com.jetbrains.rdserver.unattendedHost

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The unattended host's message texts, looked up by key in `messages/CodeWithMeUnattendedHostBundle.properties`. */
object CodeWithMeUnattendedHostBundle {
  fun message(key: String, vararg params: Any?): String = try {
    MessageFormat.format(ResourceBundle.getBundle("messages.CodeWithMeUnattendedHostBundle").getString(key), *params)
  }
  catch (e: MissingResourceException) {
    "!$key!"
  }
}
