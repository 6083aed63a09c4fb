/*
 * Holds the fixed-size working buffers of a block hash: a 128-byte input block with a fill offset,
 * eight state words, two-word bit counters, and two 16-word arrays. The constructor records only
 * the round count and the block size.
 */
package com.jetbrains.config;

// Working buffers of a hash over 128-byte blocks of 64-bit words
final class HashState {
  private final byte[] block = new byte[128];
  private int blockOffset;
  private final int blockSize;

  private final int rounds;

  private final long[] state = new long[8];
  
  private final long[] bitCount = new long[2];
  private final long[] bitCountExtra = new long[2];
  
  /**
   * 16 words of 8 bytes each make 128 bytes, one full block.
   */
  private final long[] wordBuffer = new long[16];
  private boolean finished = false;
  private final long[] schedule = new long[16];

  HashState(int __codeWithMeClassKey, char __codeWithMeFunKey, int blockSize, short __codeWithMeMethodKey) {
    rounds = 2;
    this.blockSize = blockSize;
  }
}
