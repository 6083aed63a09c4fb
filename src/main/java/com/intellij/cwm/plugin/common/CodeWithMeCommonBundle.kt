package com.intellij.cwm.plugin.common

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** Message texts shared by host and guest, looked up by key in `messages/CodeWithMeCommonBundle.properties`. */
object CodeWithMeCommonBundle {
  fun message(key: String, vararg params: Any): String = try {
    MessageFormat.format(ResourceBundle.getBundle("messages.CodeWithMeCommonBundle").getString(key), *params)
  }
  catch (e: MissingResourceException) {
    "!$key!"
  }
}
