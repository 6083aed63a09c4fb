package com.jetbrains.ls.responses;

/** A licence server's answer to a anonymous trial request. */
public class ObtainAnonTrialResponse extends AbstractResponse {
}
