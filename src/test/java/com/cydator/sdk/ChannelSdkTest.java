package com.cydator.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.calrania.Ogre.OgreInstance.Game;
import com.calrania.Ogre.OgreInstance.QuDaoActivity;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The channel SDK as the game screen uses it, through the QuickSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
	private QuDaoActivity activity;

	/** The SDK's singletons outlive a test: start each signed out, as a new process is. */
	@Before
	public void startSignedOut() throws Exception {
		// These fields are reached by reflection and cleared here; without this, a login left over
		// from an earlier test would make openSDKLogin skip the SDK.
		QuickSSYSDK.getInstance().isLogin = false;
		Field token = SDKManager.class.getDeclaredField("tokenData");
		token.setAccessible(true);
		token.set(SDKManager.getInstance(), null);
		activity = Game.start();
	}

	private String login() {
		activity.openSDKLogin();
		Game.idle();
		UToken token = SDKManager.getInstance().getUToken();
		return "[username, " + token.getUserID() + ", password, " + token.getToken() + "]";
	}

	private static List<String> roleReports() {
		return Game.log("QuickSDK").stream().filter(m -> m.startsWith("setGameRoleInfo")).toList();
	}

	@Test
	public void loginSendsCredentialsToEngineAndReportsRole() {
		String credentials = login();
		// The trailing 0 is the editable count that is passed alongside the byte array.
		assertEquals("setLoginDataFromQuDaoServerByteArray " + credentials + " 0", last(Game.engine()));
		// Login alone gives exactly one role report, made from the game's defaults before any role
		// data is set.
		assertEquals(List.of("setGameRoleInfo create=false server=1/1 role=0/Name level=1"), roleReports());

		activity.openSDKLogin();
		Game.idle();
		assertEquals("a second login while signed in asks the SDK nothing", 1,
				Game.log("QuickSDK").stream().filter(m -> m.startsWith("login")).count());

		// A direct call stands in for the user closing the SDK's login screen.
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertTrue(Game.log("6533 ").contains("SuperSYSDK 登录失败"));
	}

	@Test
	public void accountSwitchFromSdkChangesAccountThenSendsNewCredentials() {
		login();
		// The UserInfo arguments are uid, user name and token, so the credentials carry u2 and t2
		// but not "second".
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "second", "t2"));
		List<String> engine = Game.engine();
		// The account reset must come immediately before the new credentials.
		assertEquals("changeZhangHao", engine.get(engine.size() - 2));
		assertEquals("setLoginDataFromQuDaoServerByteArray [username, u2, password, t2] 0", last(engine));
		assertEquals("u2", SDKManager.getInstance().getUToken().getUserID());
	}

	@Test
	public void logoutFromSdkOnceAndGameLogoutEndsSession() {
		login();
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		// The second logout comes while already signed out and must not reset the engine again.
		assertEquals(1, Game.engine().stream().filter("changeZhangHao"::equals).count());

		String first = login();
		activity.logOut();
		Game.idle();
		assertTrue(Game.log("QuickSDK").contains("logout"));
		assertEquals("the game's own logout does not reset the engine", 1,
				Game.engine().stream().filter("changeZhangHao"::equals).count());
		String second = login();
		assertNotEquals(first, second);
		assertEquals("setLoginDataFromQuDaoServerByteArray " + second + " 0", last(Game.engine()));
	}

	@Test
	public void payBuildsOrderAndReportsResult() {
		activity.pay(600, "3_7");
		Game.idle();
		assertTrue("nothing is charged before login", Game.log("QuickSDK").stream().noneMatch(m -> m.startsWith("pay")));
		assertTrue(Game.log("SuperSYSDK").stream().noneMatch(m -> m.startsWith("pay result")));

		login();
		activity.setStringValue("Hero", 1);
		activity.pay(600, "3_7");
		Game.idle();
		// The expected values show 600 becoming amount 6, goods "3_7" becoming 37, and the role
		// name Hero from key 1.
		assertTrue(Game.log("QuickSDK").contains("pay goods=37 amount=6 count=1 role=0/Hero level=1"));
		assertEquals("pay result. code:11;msg:payfail", last(Game.log("SuperSYSDK")));
		try {
			// Payment is a process-wide singleton, so the finally block turns paid off again for
			// later tests.
			Payment.getInstance().setPaid(true);
			activity.pay(100, "12");
			Game.idle();
			assertTrue(Game.log("QuickSDK").contains("pay goods=12 amount=1 count=1 role=0/Hero level=1"));
			assertEquals("pay result. code:10;msg:paysuccess", last(Game.log("SuperSYSDK")));
		} finally {
			Payment.getInstance().setPaid(false);
		}
		QuickSDK.getInstance().getPayNotifier().onCancel("12");
		assertEquals("pay result. code:33;msg:paycancel", last(Game.log("SuperSYSDK")));
	}

	@Test
	public void roleDataIsParsedAndReported() {
		login();
		activity.setStringValue("Hero", 1);
		// Under key 2, "s1@r2@5" becomes server name s1, role id r2 and level 5. Key 800 then
		// sends the report.
		activity.setStringValue("s1@r2@5", 2);
		activity.setStringValue("", 800);
		assertEquals("setGameRoleInfo create=false server=1/s1 role=r2/Hero level=5", last(roleReports()));

		// A value without '@' sets only the server name. The role id and level drop back to 1
		// rather than keeping r2 and 5.
		activity.setStringValue("s9", 2);
		// Key 801 sends two reports: first with create=true, then with create=false.
		activity.setStringValue("", 801);
		List<String> reports = roleReports();
		assertEquals(List.of("setGameRoleInfo create=true server=1/s9 role=1/Hero level=1",
				"setGameRoleInfo create=false server=1/s9 role=1/Hero level=1"),
				reports.subList(reports.size() - 2, reports.size()));
	}

	@Test
	public void backKeyShowsGameExitDialog() {
		login();
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle());
		// The positive button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		int reported = roleReports().size();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		Game.expectExit(() -> {
			exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			Game.idle();
		});
		// Choosing exit sends one more role report before the game ends.
		assertEquals(reported + 1, roleReports().size());
	}

	/**
	 * Fails with an index exception on an empty list.
	 */
	private static String last(List<String> messages) {
		return messages.get(messages.size() - 1);
	}
}
