package com.jetbrains.rdserver.lux.adapter

import kotlin.reflect.KMutableProperty0

// The adapter's re-entrancy guard, as the property that a change being applied sets and clears.
internal class LuxComponentAdapterSetVisibleClosure3(adapter: LuxComponentAdapter) : KMutableProperty0<Boolean> by adapter::reenterLock
