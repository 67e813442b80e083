/*
 * Robolectric tests of the game screen's helpers. Each test starts the activity with Game.start
 * and checks three places: the static views and fields on OgreInstanceActivity, the intents and
 * dialogs the shadows record, and the OgreJNILib lines from Game.engine. Work the activity posts
 * to the main thread runs only on Game.idle. Keyboard sends pass through the render thread, so
 * those checks poll with Game.await.
 */
package com.calrania.Ogre.OgreInstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.storage.StorageManager;
import android.os.Environment;
import android.os.UserHandle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The game screen's own parts: keyboard bar, text bitmaps, dialogs, helpers, video, storage. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
	/**
	 * contains matches whole lines, so an empty text matches only a send of nothing and never the
	 * earlier send of abc.
	 */
	private static boolean keyboardClosedAfter(String text) {
		return Game.engine().contains("keyBordInputFinsh " + text)
				&& OgreInstanceActivity.mLinearLayoutView.getVisibility() == View.GONE;
	}

	@Test
	public void keyboardBarSendsTextToEngineAndCloses() throws Exception {
		Game.start();
		// Opens the bar for a password with a limit of 5 characters; the bar appears through
		// posted work, hence the idle before the checks.
		OgreInstanceActivity.openIMEKeyboard("abc", OgreInstanceActivity.INPUTTYPE_PASSWORD, 5);
		Game.idle();
		assertEquals(View.VISIBLE, OgreInstanceActivity.mLinearLayoutView.getVisibility());
		assertEquals("abc", OgreInstanceActivity.mEditText.getText().toString());
		// 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128).
		assertEquals(129, OgreInstanceActivity.mEditText.getInputType());
		assertEquals(5, ((InputFilter.LengthFilter) OgreInstanceActivity.mEditText.getFilters()[0]).getMax());
		OgreInstanceActivity.mButton.performClick();
		// The text reaches the engine from the render thread, so a single idle is not enough and
		// the test polls instead.
		Game.await(() -> keyboardClosedAfter("abc"));

		OgreInstanceActivity.openIMEKeyboard("", OgreInstanceActivity.INPUTTYPE_TEXT, 20);
		Game.idle();
		// Enter goes in as a down event and then an up event; the count checked at the end
		// requires that pair to send only once.
		OgreInstanceActivity.mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		OgreInstanceActivity.mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Game.await(() -> keyboardClosedAfter(""));

		OgreInstanceActivity.openIMEKeyboard("done", OgreInstanceActivity.INPUTTYPE_TEXT, 20);
		Game.idle();
		OgreInstanceActivity.mEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
		Game.await(() -> keyboardClosedAfter("done"));
		assertEquals("one send for each of button, Enter (down and up) and Done", 3,
				Game.engine().stream().filter(m -> m.startsWith("keyBordInputFinsh ")).count());
	}

	/**
	 * Native graphics lets text be measured with real glyphs, so the measured width is not zero.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void textBitmapHasMeasuredWidth() {
		Game.start();
		int width = OgreBitmap.getCharWidth("Ogre");
		assertTrue(width > 0);
		OgreBitmap.DrawCharToC("Ogre");
		String drawn = Game.engine().get(Game.engine().size() - 1);
		assertTrue(drawn, drawn.startsWith("nativeInitBitmapDC " + width + "x"));
		// The line reads like nativeInitBitmapDC 40x30 4800 bytes. Splitting on x or space gives
		// the name, width, height and byte count, so index 2 is the height. The byte count must be
		// width times height times four.
		int height = Integer.parseInt(drawn.split("[x ]")[2]);
		assertTrue(drawn.endsWith(" " + width * height * 4 + " bytes"));

		OgreBitmap.DrawCharToC("");
		assertTrue("an empty text still gets a bitmap of the font size",
				Game.engine().get(Game.engine().size() - 1).startsWith("nativeInitBitmapDC 24x" + height));
	}

	@Test
	public void webDialogLoadsUrlAndCloses() {
		QuDaoActivity activity = Game.start();
		// The shadow WebView only records the URL it is given, so no network request is made.
		WebViewDialog dialog = new WebViewDialog(activity, "http://localhost/notice.html");
		dialog.show();
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		// Depends on the dialog's layout order: the WebView is the second child of the root and
		// the close button is the third.
		WebView web = (WebView) content.getChildAt(1);
		assertEquals("http://localhost/notice.html", shadowOf(web).getLastLoadedUrl());
		((Button) content.getChildAt(2)).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void engineHelpersOpenInstallRunAndCopy() {
		QuDaoActivity activity = Game.start();
		assertSame(activity, OgreInstanceActivity.getInstance());
		assertSame(activity, QuDaoActivity.getInstanceMe());

		activity.openURL("http://localhost/news");
		assertEquals(Uri.parse("http://localhost/news"), shadowOf(activity).getNextStartedActivity().getData());

		activity.runApplicationByPackageName("com.other", "com.other.Main", "k", "v");
		Intent run = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.other.Main", run.getComponent().getClassName());
		assertEquals("v", run.getStringExtra("k"));

		// The app's own package counts as installed, and an unknown package must give false.
		assertTrue(activity.isApplicationInstalledByPackageName("com.zalrilin.tianji"));
		assertFalse(activity.isApplicationInstalledByPackageName("com.absent"));

		OgreInstanceActivity.saveClipBoard("gift code");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("gift code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// A URL is opened as a view intent and the activity finishes. The idle lets posted work
		// run before the started intent is read.
		OgreInstanceActivity.InstallApk("http://localhost/game.apk");
		Game.idle();
		assertEquals(Uri.parse("http://localhost/game.apk"), shadowOf(activity).getNextStartedActivity().getData());
		assertTrue(activity.isFinishing());
		// A local path starts the package installer instead, with a file Uri and the
		// package-archive MIME type.
		OgreInstanceActivity.InstallApk("/sdcard/game.apk");
		Game.idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Uri.fromFile(new File("/sdcard/game.apk")), install.getData());
	}

	@Test
	public void exitDialogFinishesOnlyOnExit() {
		QuDaoActivity activity = Game.start();
		// callBack shows the exit dialog; its negative button must leave the activity running.
		OgreInstanceActivity.callBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(activity.isFinishing());

		OgreInstanceActivity.callBack();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		// Exiting finishes the activity and also pauses rendering, so no further frame reaches the
		// engine while it closes.
		assertTrue(activity.isFinishing());
		assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, activity.mView.getRenderMode());
	}

	@Test
	public void refusedPermissionPausesRenderingAndAsksToExit() {
		QuDaoActivity activity = Game.start();
		// Refusing the storage permission stops rendering and shows the refusal dialog whose
		// message is checked below.
		activity.onRequestPermissionsResult(OgreInstanceActivity.WRITE_EXTERNAL_STORAGE,
				new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {PackageManager.PERMISSION_DENIED});
		Game.idle();
		assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, activity.mView.getRenderMode());
		assertEquals("您拒绝了我们必需的权限，所以游戏无法进行下去，点击确定退出。",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Granting the other request code turns rendering back on with no idle, so the switch
		// happens inside the callback itself.
		activity.onRequestPermissionsResult(OgreInstanceActivity.HENDUO_PERMISSION,
				new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {PackageManager.PERMISSION_GRANTED});
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, activity.mView.getRenderMode());
	}

	@Test
	public void renderingStopsAndStarts() {
		QuDaoActivity activity = Game.start();
		activity.stopRender();
		assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, activity.mView.getRenderMode());
		activity.canRender();
		assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, activity.mView.getRenderMode());
	}

	@Test
	public void videoCompletionAndClickShowGameView() {
		QuDaoActivity activity = Game.start();
		// Sets up the state a playing video leaves behind: the video is shown and the game view is
		// hidden.
		OgreInstanceActivity.mVideoView.setVisibility(View.VISIBLE);
		activity.mView.setVisibility(View.GONE);
		activity.onCompletion(null);
		assertEquals(View.GONE, OgreInstanceActivity.mVideoView.getVisibility());
		assertEquals(View.VISIBLE, activity.mView.getVisibility());

		OgreInstanceActivity.mVideoView.setVisibility(View.VISIBLE);
		// The click's outcome depends on which video index is current.
		OgreInstanceActivity.m_iVedioIndex = 3;
		activity.onClick(OgreInstanceActivity.mVideoView);
		assertEquals("a click on the login video does nothing", View.VISIBLE, OgreInstanceActivity.mVideoView.getVisibility());
		OgreInstanceActivity.m_iVedioIndex = 2;
		activity.onClick(OgreInstanceActivity.mVideoView);
		assertEquals(View.GONE, OgreInstanceActivity.mVideoView.getVisibility());
	}

	@Test
	public void mountedCardIsProbedAgain() throws Exception {
		QuDaoActivity activity = Game.start();
		File card = new File(activity.getFilesDir(), "card");
		card.mkdirs();
		StorageManager storage = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
		shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("card", card, "SD card",
				UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
		// Registers 1000 total, 400 free and 300 available blocks. The engine must receive the
		// total and the available counts times BLOCK_SIZE; the different free count shows which of
		// the two is used.
		ShadowStatFs.registerStats(card, 1000, 400, 300);

		// A media-mounted broadcast for the card makes the activity probe it again, so the new
		// path and sizes must be the last two engine lines.
		activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(card)));
		Game.idle();
		List<String> engine = Game.engine();
		assertEquals("nativeSetExternalAssetPath " + card + "/", engine.get(engine.size() - 2));
		assertEquals("natvieSetSdcardSizeInfo " + 1000L * ShadowStatFs.BLOCK_SIZE + " " + 300L * ShadowStatFs.BLOCK_SIZE,
				engine.get(engine.size() - 1));
		// The probe must leave no file of its own behind on the card.
		assertFalse("the probe file is removed", new File(card, "testpp_whcl.whcl").exists());
	}

	@Test
	public void lifecycleReachesSdk() {
		ActivityController<QuDaoActivity> controller = Robolectric.buildActivity(QuDaoActivity.class).setup();
		QuDaoActivity activity = controller.get();
		// Drives the lifecycle in order. Each step must reach the channel's callback, which logs
		// its name under QuickSDK.
		controller.pause().stop().restart().resume().newIntent(new Intent("again"));
		activity.onActivityResult(7, 0, null);
		activity.onDestroy();
		// The filter drops the application-start lines that also begin with "on". The expected
		// list has onStart twice during setup.
		assertEquals(List.of("onCreate", "onStart", "onStart", "onResume", "onPause", "onStop", "onRestart",
				"onStart", "onResume", "onNewIntent Intent { act=again }", "onActivityResult 7 0", "onDestroy"),
				Game.log("QuickSDK").stream().filter(m -> m.startsWith("on") && !m.startsWith("onApplication")).toList());

		// Back leads to System.exit, which expectExit turns into an exception so the test JVM
		// keeps running.
		Game.expectExit(() -> {
			activity.onBackPressed();
			Game.idle();
		});
		// The QuickSDK exit line shows that the channel's exit ran before the process ended.
		assertTrue(Game.log("QuickSDK").contains("exit"));
	}
}
