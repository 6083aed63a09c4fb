package com.jetbrains.config;

/** What a {@link CandidateFilter} accepts or refuses. */
public interface Candidate {
}
