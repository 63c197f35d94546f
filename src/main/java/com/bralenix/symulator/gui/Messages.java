/*
 * Looks up UI strings in the gui.messages resource bundle, which is loaded once when the class
 * initializes; a missing key comes back wrapped in exclamation marks, so "foo" becomes "!foo!".
 */
package com.bralenix.symulator.gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages
{
	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.bralenix.symulator.gui.messages");

	private Messages() {
	}

	public static String localize(String key)
	{
		try
		{
			return bundle.getString(key);
		}
		catch(MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}
}
