/*
 * Keeps a fixed default Config and a shared, reassignable current Config.
 */
package app.config;

import model.Config;

public abstract class AppConfig {
	public static final Config DEFAULT = new Config(null, null, null);
	/**
	 * Starts null until something assigns it; it is not set from DEFAULT.
	 */
	public static       Config current;
}
