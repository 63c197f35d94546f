package com.bralenix.symulator.license;

import com.bralenix.symulator.AppConfig;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Class responsible for checking user ID against the encrypted license file in home dir.
 * 
 */
public class License {

	private static Logger LOG = Logger.getLogger(License.class.getName());

	/**
	 * Instance of previously loaded license.
	 */
	private static License instance;

	private Properties properties;

	/**
	 * Default constructor.
	 * 
	 * @throws Exception
	 */
	public License() throws Exception {
		properties = new Properties();
		
		// additional decryption layer
		FileInputStream fis = new FileInputStream(AppConfig.getInstance().getHomeDir() + 
				"/" + License.getLicenseFileName());
		
		InputStream is = PgpDecryptor.decrypt(fis, LicenseKeys.getKeyPrefix().toCharArray());				
		properties.load(is);
	}
	
	/**
	 * File name byte array.
	 */
	private static final byte[] fileNameBytes = {108, 105, 99, 101, 110, 115, 101, 46, 100, 97, 116};
	
	public static String getLicenseFileName() {
		return "hypersym_" + new String(fileNameBytes);
	}

	/**
	 * This method is responsible for checking if license file exists and if
	 * it's valid.
	 * 
	 * Currently it only checks if user id matches the one in file.
	 * 
	 * @return returns -1 if license could not be loaded, -2 if user id is
	 *         missing or different from the one in license. Returns 1 if
	 *         license matches the user id.
	 */
	public static int checkLicense() {
		if (instance == null) {
			try {
				instance = new License();
			} catch (Exception e) {
				LOG.warn(e.getMessage());
				return -1;
			}
		}
		
		if (AppConfig.getInstance().getId() == null
				|| !AppConfig.getInstance().getId().equals(
						instance.properties.getProperty("l1"))) {
			return -2;
		}

		return 1;
	}

	/**
	 * Method returns license name or null if license is not present on
	 * machine.
	 * 
	 * @return
	 */
	public static String getLicenseName() {
		if (instance == null) {
			try {
				instance = new License();
			} catch (Exception e) {
				LOG.warn(e.getMessage());
				return null;
			}
		}
		
		String value = instance.properties.getProperty("n1");
		return value;
	}
}
