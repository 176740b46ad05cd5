package com.google.ads;

/**
 * Stand-in for the ad SDK's block round: one step over its shared state.
 */
interface BlockTransform2 {
    void process(byte[] input, byte[] output);
}
