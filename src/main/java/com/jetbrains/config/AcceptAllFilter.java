/*
 * Filter whose accept returns true for every candidate, null included.
 */
package com.jetbrains.config;

class AcceptAllFilter implements CandidateFilter {
  @Override
  public boolean accept(final Candidate candidate) {
    return true;
  }
}
