/*
 * Has no members, and its private constructor blocks outside instantiation.
 */
package com.jetbrains.rdserver.connection

public class UtilityHolder private constructor()
