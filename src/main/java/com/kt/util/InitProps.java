/*
 * The single instance is built when the class loads, so a missing or unreadable file shows up as
 * an ExceptionInInitializerError on first use, not as the IllegalStateException itself. The typed
 * getters all go through getString(), which trims the value.
 */
package com.kt.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The program's settings, read once from {@code init.properties} on the classpath.
 */
public class InitProps {

	public static final String FILE_NAME = "init.properties";

	private static final InitProps INSTANCE = new InitProps();

	private final Properties properties = new Properties();

	private InitProps() {
		InputStream in = InitProps.class.getClassLoader().getResourceAsStream(FILE_NAME);
		if (in == null) {
			throw new IllegalStateException(FILE_NAME + " is not on the classpath");
		}
		try {
			// Properties.load(InputStream) reads the file as ISO-8859-1.
			properties.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + FILE_NAME, e);
		}
	}

	public static InitProps getInstance() {
		return INSTANCE;
	}

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(String key, String defaultValue) {
		String value = properties.getProperty(key);
		// Only values that are present get trimmed: "  x " gives "x", while a missing key gives
		// defaultValue untrimmed.
		return value == null ? defaultValue : value.trim();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = getString(key);
		// A missing or blank value falls back to the default; otherwise only "true", in any letter
		// case, is true, so "yes" or "1" gives false.
		return value == null || value.length() == 0 ? defaultValue : Boolean.parseBoolean(value);
	}

	public int getInt(String key) {
		// A missing key passes null to parseInt, which throws NumberFormatException, as a
		// non-number does.
		return Integer.parseInt(getString(key));
	}

	public boolean isClientSecurity() {
		return getBoolean("clientSecurity", false);
	}

	public String getClientLoginView() {
		return getString("clientLoginView");
	}

	public String getLoginUrl() {
		return getString("loginUrl");
	}

	public String getRedirectUrl() {
		return getString("redirectUrl");
	}

	public String getClientLogoutUrl() {
		return getString("clientLogoutUrl");
	}

	public String getCsvPath() {
		return getString("csvPath");
	}

	public String getGameName() {
		return getString("gameName");
	}

	public boolean isLocalCacheEnabled() {
		return getBoolean("localCacheEnabled", false);
	}

	public boolean isRemoteCacheEnabled() {
		return getBoolean("remoteCacheEnabled", false);
	}

	public int getRemoteCacheType() {
		return getInt("remoteCacheType");
	}

	/**
	 * The time-to-live settings come back as raw strings, and callers parse them.
	 */
	public String getTimeToLiveShortest() {
		return getString("timeToLive.shortest");
	}

	public String getTimeToLiveMidShort() {
		return getString("timeToLive.midShort");
	}

	public String getTimeToLiveShort() {
		return getString("timeToLive.short");
	}

	public String getTimeToLiveMedium() {
		return getString("timeToLive.medium");
	}

	public String getTimeToLiveLong() {
		return getString("timeToLive.long");
	}

	public String getTimeToLiveDefault() {
		return getString("timeToLive.default");
	}
}
