/*
 * Subtype of AgreementUpdateException adding no members of its own.
 */
package com.jetbrains.config;

public class ReflectionFailure extends AgreementUpdateException {
}
