package com.jetbrains.config;

/** Options of the response signature check; the sender passes none. */
enum Option {
}
