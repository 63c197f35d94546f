package com.bralenix.symulator.loader;

import java.io.InputStream;

/**
 * Supplies the stream from which question data is read.
 */
public interface StreamProvider {
	// stream with the question data
	InputStream openStream() throws Exception;
}
