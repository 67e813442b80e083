/*
 * Robolectric tests of app start: the application the manifest names, the first game screen, and
 * the crash handler. They read the shared CrashHandler and SDKManager instances and the log lines
 * that ShadowLog captures through Game.log and Game.engine. The assertions therefore depend on the
 * exact text and order of those lines.
 */
package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.view.View;

import com.cydator.sdk.SDKManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start from the manifest; run alone, its output is the app's log. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void applicationInstallsCrashCaptureAndStartsSdkProxy() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof OgreApplication);
		// The application must make the crash handler the process default during its own start,
		// before any activity runs.
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		assertSame(app, SDKManager.getInstance().getApplication());
		// Only the first four QuickSDK lines are fixed; lines after them depend on whatever else
		// ran.
		List<String> sdk = Game.log("QuickSDK");
		assertEquals(List.of("AppConfig init com.zalrilin.tianji", "registerGlobalReceiver",
				"ExCollector started", "onApplicationInit com.zalrilin.tianji"), sdk.subList(0, 4));
	}

	@Test
	public void gameScreenStartsEngineAndSdk() {
		QuDaoActivity activity = Game.start();
		assertNotNull(activity.mView);
		assertEquals(View.GONE, OgreInstanceActivity.mLinearLayoutView.getVisibility());
		String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
		List<String> engine = Game.engine();
		// The engine must receive its calls in this order: device info, the asset path on external
		// storage with a trailing slash, the card sizes, the OBB path built from the package name,
		// then the channel name.
		assertTrue(engine.get(0).startsWith("nativeSetDeviceInfomation net="));
		assertEquals("nativeSetExternalAssetPath " + storage + "/", engine.get(1));
		assertTrue(engine.get(2).startsWith("natvieSetSdcardSizeInfo "));
		assertEquals("setOBBPath " + storage + "/Android/obb/com.zalrilin.tianji/main.1.com.zalrilin.tianji.obb",
				engine.get(3));
		assertTrue(engine.get(4).startsWith("setQuDao quick|"));
		assertTrue(Game.log("SuperSYSDK").contains("init result.code:1;msg:initSuccess"));
	}

	@Test
	public void finishingActivityIsStillSetUp() {
		ActivityController<QuDaoActivity> controller = Robolectric.buildActivity(QuDaoActivity.class);
		// Marking the activity as finishing before create shows that onCreate still builds the
		// view in that case.
		controller.get().superfinish();
		assertNotNull(controller.create().get().mView);
	}

	@Test
	public void crashIsWrittenAndHandedToThePreviousHandler() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Throwable[] handedOn = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
		// The second init must keep the lambda as the handler's successor. If the handler stored
		// itself, the crash would come back into this handler and never reach handedOn.
		CrashHandler.getInstance().init(app);
		CrashHandler.getInstance().init(app);

		RuntimeException crash = new RuntimeException("engine crashed");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

		assertSame(crash, handedOn[0]);
		File[] files = app.getFilesDir().listFiles();
		// Exactly one file is expected, so each crash must write exactly one log.
		assertEquals(1, files.length);
		assertTrue(Files.readString(files[0].toPath()).contains("engine crashed"));
	}
}
