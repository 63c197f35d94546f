/*
 * Supplies the passphrase that License passes to PgpDecryptor for the license file: getKeyPrefix
 * returns the 28 characters at indices 5 to 32 of a string built from a 41-byte array.
 */
package com.bralenix.symulator.license;

/**
 * Class with the passphrase used to decrypt the license file.
 *
 */
public final class LicenseKeys {
	
	private LicenseKeys() {}
	
	private static final byte[] primaryKey = new byte[41];
	private static final byte[] secondaryKey = new byte[41];
	private static final byte[] dummyKey = new byte[41];
	
	private static final byte[] stageKey = new byte[41];
	
	private static final byte[] stageKey2 = new byte[41];
	
	
	
	public static String getKeyPrefix(){
		double[][] myDoubles = new double[50][50];
		String x  = new String(dummyKey);
		String y = new String(secondaryKey);
		for(int k =0; k< myDoubles.length ; k++){
			for(int ii =0 ; ii< myDoubles[0].length; ii++){
				myDoubles[k][ii] = Math.exp(-1114);
				}
			}
		return x.substring(5,33);
		}
}
