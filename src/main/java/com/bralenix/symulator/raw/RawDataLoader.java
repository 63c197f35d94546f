package com.bralenix.symulator.raw;

/**
 * Acts as the anchor class for loading the question base and the attachments from this package.
 */
public class RawDataLoader {
}
