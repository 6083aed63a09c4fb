package com.intellij.platform.split.connection.controlCenterTab.property

import com.intellij.platform.split.connection.config.transport.options.TransportOptions
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.DurationUnit

object ConnectionPropertyFactory {
  /** A duration setting that starts at zero and hands each change to [onChange]. */
  fun createDurationProperty(
    lifetime: Lifetime,
    titleText: String,
    defaultValueUnit: DurationUnit,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(titleText, "0", defaultValueUnit).also { it.subscribeOnChange(lifetime, onChange) }

  /** A duration setting for a transport [option], starting at its default in seconds. */
  fun createDurationProperty(
    lifetime: Lifetime,
    option: TransportOptions.Option,
    onChange: (DurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(option.title, option.default.toLong(DurationUnit.SECONDS).toString(), DurationUnit.SECONDS)
      .also { it.subscribeOnChange(lifetime, onChange) }
}
