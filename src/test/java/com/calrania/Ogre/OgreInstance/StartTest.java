package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game screen as the launcher does; run alone, it shows the app's log. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void gameScreenStarts() {
		QuDaoActivity activity = Robolectric.buildActivity(QuDaoActivity.class).setup().get();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("LOG " + item.tag + ": " + item.msg);
		}
		assertTrue(activity.mView != null);
	}
}
