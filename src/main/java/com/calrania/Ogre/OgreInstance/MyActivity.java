/*
 * An empty activity that inherits all behaviour from the platform Activity.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.Activity;

public class MyActivity extends Activity
{
}
