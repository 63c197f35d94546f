/*
 * Supplies the question data as a decrypted stream read from a resource, passing any opening error
 * to the caller.
 */
package com.bralenix.symulator.loader;

import com.bralenix.symulator.license.LicenseKeys;
import com.bralenix.symulator.license.PgpDecryptor;
import com.bralenix.symulator.raw.RawDataLoader;

import java.io.InputStream;

/**
 * This class obtains the encrypted xml data file as a stream
 */
public final class EncryptedStreamProvider implements StreamProvider {

	private static String dataFileName = "hyper_data_set.dat";

	@Override
	public final InputStream openStream() throws Exception {

		// A name without a leading slash resolves within RawDataLoader's package.
		final InputStream encrypted = RawDataLoader.class.getResourceAsStream(dataFileName);
		return PgpDecryptor.decrypt(encrypted, LicenseKeys.getKeyPrefix().toCharArray());
	}
}
