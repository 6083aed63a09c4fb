package com.jetbrains.ls.requests;

/** Asks a floating-licence server to prolong a ticket. */
public class ProlongTicketRequest extends AbstractRequest {
  String clientName;
  String ticketId;
  String ticketInfo1;
  String ticketInfo2;
  String ticketInfo3;
  String ticketInfo4;

  public ProlongTicketRequest(long requestNumber, String clientName, String ticketId, String ticketInfo1, String ticketInfo2, String ticketInfo3, String ticketInfo4) {
    super(requestNumber);
    this.clientName = clientName;
    this.ticketId = ticketId;
    this.ticketInfo1 = ticketInfo1;
    this.ticketInfo2 = ticketInfo2;
    this.ticketInfo3 = ticketInfo3;
    this.ticketInfo4 = ticketInfo4;
  }

  public String getClientName() {
    return clientName;
  }

  public String getTicketId() {
    return ticketId;
  }

  public String getTicketInfo1() {
    return ticketInfo1;
  }

  public String getTicketInfo2() {
    return ticketInfo2;
  }

  public String getTicketInfo3() {
    return ticketInfo3;
  }

  public String getTicketInfo4() {
    return ticketInfo4;
  }
}
