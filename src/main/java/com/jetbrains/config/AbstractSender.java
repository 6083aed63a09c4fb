package com.jetbrains.config;

/** Base of the licence-server clients ({@link LicenseServerClient}, {@link RequestSender}). */
public abstract class AbstractSender {
}
