package com.jetbrains.ls.responses;

/** A floating-licence server's answer to a ticket prolongation request. */
public class ProlongTicketResponse extends AbstractFloatingResponse {
}
