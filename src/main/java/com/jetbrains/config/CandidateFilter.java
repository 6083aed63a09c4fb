/*
 * Candidate predicate; ALL is one shared instance that accepts every candidate.
 */
package com.jetbrains.config;

public interface CandidateFilter {
  CandidateFilter ALL = new AcceptAllFilter();

  boolean accept(Candidate candidate);
}
