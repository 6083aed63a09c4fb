package com.jetbrains.ls.requests;

/** Hands a floating-licence ticket back. */
public class ReleaseTicketRequest extends AbstractRequest {
  String ticketId;
  String clientName;
  String ticketInfo1;
  String ticketInfo2;
  String ticketInfo3;
  String ticketInfo4;

  public ReleaseTicketRequest(long requestNumber, String ticketId, String clientName, String ticketInfo1, String ticketInfo2, String ticketInfo3, String ticketInfo4) {
    super(requestNumber);
    this.ticketId = ticketId;
    this.clientName = clientName;
    this.ticketInfo1 = ticketInfo1;
    this.ticketInfo2 = ticketInfo2;
    this.ticketInfo3 = ticketInfo3;
    this.ticketInfo4 = ticketInfo4;
  }

  public String getTicketId() {
    return ticketId;
  }

  public String getClientName() {
    return clientName;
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
