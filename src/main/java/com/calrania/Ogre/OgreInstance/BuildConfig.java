package com.calrania.Ogre.OgreInstance;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
