package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as the launcher does and reads what the engine and the SDK stand-in got. */
public final class Game {
	public static QuDaoActivity start() {
		// setup() runs create, start, postCreate, resume and visible, as a launch does.
		return Robolectric.buildActivity(QuDaoActivity.class).setup().get();
	}

	/** Runs what is posted to the main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	public static List<String> engine() {
		return log("OgreJNILib");
	}

	/** Waits for work queued on the render thread and what it posts back to the main thread. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 seconds, before the final assert fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Runs code that ends the process, stopping System.exit from ending the test JVM. */
	public static void expectExit(Runnable code) {
		SecurityManager previous = System.getSecurityManager();
		// checkPermission allows everything, so only exit is blocked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			code.run();
			// Reached only if code returned without calling exit.
			fail("the process did not exit");
		} catch (SecurityException expected) {
		} finally {
			// The previous manager is restored even when code fails, so later tests run as before.
			System.setSecurityManager(previous);
		}
	}
}
