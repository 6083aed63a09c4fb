package com.jetbrains.ls.responses;

/** A floating-licence server's answer to a ticket release request. */
public class ReleaseTicketResponse extends AbstractFloatingResponse {
}
