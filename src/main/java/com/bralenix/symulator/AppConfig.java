/*
 * Builds the program-wide configuration: the constructor sets up log4j with a rolling log file in
 * the user's home directory, then loads user properties from a file beside it. getInstance creates
 * the single static instance lazily, and init rebuilds it. The debug flag is read only in the
 * constructor, so enableDebug must run before the instance is built. getId and setId work on the
 * loaded properties, and save writes them back to the same file.
 */
package com.bralenix.symulator;

import com.bralenix.symulator.gui.Messages;
import com.bralenix.symulator.license.License;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class AppConfig {
	
	/**
	 * Chooses the root log level (DEBUG or ERROR) when an instance is constructed; changing it
	 * later has no effect until init runs again.
	 */
	private static boolean debugEnabled = false;
	
	public static void enableDebug(boolean debug) {
		debugEnabled = debug;
	}
	
	// logger
	private static Logger LOG = Logger.getLogger(AppConfig.class.getName());

	public AppConfig() {
		
		super();
		
		// logging
		Properties log4jProps = new Properties();
		
		if (debugEnabled)
			log4jProps.setProperty("log4j.rootLogger", "DEBUG, R");
		else
			log4jProps.setProperty("log4j.rootLogger", "ERROR, R");
		
		log4jProps.setProperty("log4j.appender.stdout",
				"org.apache.log4j.ConsoleAppender");
		log4jProps.setProperty("log4j.appender.stdout.layout",
				"org.apache.log4j.PatternLayout");
		log4jProps.setProperty("log4j.appender.stdout.layout.ConversionPattern",
				"%d %5p [%t] (%F:%L) - %m%n");
		log4jProps.setProperty("log4j.appender.R",
				"org.apache.log4j.RollingFileAppender");
		log4jProps.setProperty("log4j.appender.R.MaxFileSize", "10000KB");
		// Keep one backup file
		log4jProps.setProperty("log4j.appender.R.MaxBackupIndex", "1");

		log4jProps.setProperty("log4j.appender.R.layout",
				"org.apache.log4j.PatternLayout");
		log4jProps.setProperty("log4j.appender.R.layout.ConversionPattern",
				"[%x] %p (%d) : %m%n");
		// homeDir is already set here because field initializers run before the constructor body,
		// so the path is user.home plus /hypersym_user.log.
		log4jProps.setProperty("log4j.appender.R.File", homeDir + "/" + logFilename);

		PropertyConfigurator.configure(log4jProps);		
		

		
		// A missing or unreadable file is only logged, which leaves properties empty so getId
		// returns the trial text.
		properties = new Properties();
		// load user properties
		try (FileInputStream fis = new FileInputStream(homeDir + "/" + propertiesFilename)) {
			properties.load(fis);
		} catch (FileNotFoundException e) {
			LOG.warn("Could not load properties.", e);
		} catch (IOException e) {
			LOG.warn("Could not load properties.", e);
		}
	}

	private Properties properties;

	private static AppConfig instance;

	private String homeDir = System
	.getProperty("user.home");
	
	private static final String logFilename = "hypersym_user.log";
	private static final String propertiesFilename = "hypersym_user.properties";
	
	public final String getHomeDir() {
		return homeDir;
	}

	public final String getId() {
		String id = properties.getProperty("id");
		if (id == null) {
			id = Messages.localize("MainWindow.TrialVersion"); //$NON-NLS-1$
		}
		return id;
	}
	
	/**
	 * Changes only the in-memory properties; call save to keep the id.
	 */
	public final void setId(String id) {
		properties.setProperty("id", id);
	}
	
	public static String getLicenseName() {
		String licenseName = License.getLicenseName();
		if(licenseName == null) {
			licenseName = Messages.localize("MainWindow.TrialVersion"); //$NON-NLS-1$
		}
		return licenseName;
	}
	
	/**
	 * Overwrites the file with every current property; write failures are logged, not thrown.
	 */
	public final void save() {
		try (FileOutputStream fos = new FileOutputStream(homeDir + "/" + propertiesFilename)) {
			properties.store(fos, "");
		} catch (FileNotFoundException e) {
			LOG.error("Could not save properties.", e);
		} catch (IOException e) {
			LOG.error("Could not save properties.", e);
		}
	}

	/**
	 * Replaces any existing instance, so logging is configured again; Main calls it right after
	 * enableDebug(true).
	 */
	public static void init() {
		instance = new AppConfig();
	}

	public static AppConfig getInstance() {
		if (instance == null)
			instance = new AppConfig();
		return instance;
	}

}
