package com.jetbrains.ls.requests;

/** Asks a floating-licence server for a ticket. */
public class ObtainTicketRequest extends AbstractRequest {
  String clientName;
  int init;
  int bind;
  boolean flag;
  String ticketInfo1;
  String ticketInfo2;
  String ticketInfo3;
  String ticketInfo4;

  public ObtainTicketRequest(long requestNumber, String clientName, int init, int bind, boolean flag, String ticketInfo1, String ticketInfo2, String ticketInfo3, String ticketInfo4) {
    super(requestNumber);
    this.clientName = clientName;
    this.init = init;
    this.bind = bind;
    this.flag = flag;
    this.ticketInfo1 = ticketInfo1;
    this.ticketInfo2 = ticketInfo2;
    this.ticketInfo3 = ticketInfo3;
    this.ticketInfo4 = ticketInfo4;
  }

  public String getClientName() {
    return clientName;
  }

  public int getInit() {
    return init;
  }

  public int getBind() {
    return bind;
  }

  public boolean getFlag() {
    return flag;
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
