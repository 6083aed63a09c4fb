/*
 * Private constructor and empty body: outside code cannot create an instance, and the class has no
 * members.
 */
package com.jetbrains.rdserver.connection

class SessionUtils private constructor()
