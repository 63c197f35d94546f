/*
 * An empty Composite subclass whose class anchors resource lookups, as SplashScreen does for its
 * splash image.
 */
package com.bralenix.symulator.gui;

import org.eclipse.swt.widgets.Composite;

public class ResourcesLoader extends Composite {

	public ResourcesLoader(Composite parent, int style) {
		super(parent, style);
	}
}
