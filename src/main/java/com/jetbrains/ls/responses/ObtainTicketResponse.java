package com.jetbrains.ls.responses;

/** A floating-licence server's answer to a ticket request. */
public class ObtainTicketResponse extends AbstractFloatingResponse {
}
