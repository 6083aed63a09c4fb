package com.jetbrains.ls.responses;

/** A licence server's answer to a trial request. */
public class ObtainTrialResponse extends AbstractResponse {
}
