package com.jetbrains.thinclient.logging

/** The category the thin client's shared [log] writes under. */
class Log private constructor()
