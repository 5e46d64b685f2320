/*
 * Extends the application entry class with one shared splash window that callers show, move to the
 * main frame and close.
 */
package mipt.gui.appl;

import java.awt.Frame;

import mipt.common.appl.Main;

public class UIMain extends Main {

	protected static UIMain uiInstance = null;

	protected SplashWindow splash = null;



	public UIMain() {
		super();
	}

	public UIMain(String iniFile) {
		super(iniFile);
	}

	public UIMain(String[] iniInfo) {
		super(iniInfo);
	}

	public UIMain(String[] iniInfo, String iniFile) {
		super(iniInfo, iniFile);
	}


	protected void initInstance() {
		super.initInstance();
		uiInstance = this;
	}


	/**
	 * Returns the instance last registered by initInstance, constructing a UIMain first when none
	 * is registered.
	 */
	public static UIMain getUIInstance() {
		if (uiInstance == null)
			new UIMain();
		return uiInstance;
	} 



	/**
	 * The stored splash becomes the clone, or null when the old window was no longer visible.
	 */
	public void cloneSplashWith(Frame parent) {
		if (splash == null)
			return;
		// else

		splash = splash.cloneWithParent(parent);
	}


	public void closeSplash() {
		if (splash != null)
			splash.closeSplash();
	}


	public void showSplash(Frame parent, 
			String imageFile, int minSec, int maxSec, 
			boolean closeOnClick) {	

		splash = SplashWindow.showSplash(parent, 
				imageFile, minSec, maxSec, 
				closeOnClick);
	}

	public void showSplash(Frame parent, String options) throws IndexOutOfBoundsException {
		splash = SplashWindow.showSplash(parent, options);
	}

}
