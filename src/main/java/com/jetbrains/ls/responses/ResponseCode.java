package com.jetbrains.ls.responses;

/** The outcome a licence server answers with. */
public enum ResponseCode {
  OK
}
