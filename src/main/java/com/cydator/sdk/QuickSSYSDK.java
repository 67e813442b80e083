/*
 * Wraps the Quick SDK behind one shared object that the adapter classes call for init, login,
 * logout, pay, role reporting and exit. initSDK must run first: it reads the product code and key,
 * captures the game Activity, registers lifecycle forwarding and result notifiers, and only then
 * initialises the SDK. The notifier callbacks turn SDK outcomes into SDKManager result codes, JSON
 * login data or logout events. The isLogin flag they share with login() and logout() keeps those
 * calls from repeating.
 */
package com.cydator.sdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.cydator.sdk.log.Log;

import org.json.JSONObject;

/**
 * Todo:SDK接口都用此类
 */
public class QuickSSYSDK {
	/**
	 * Created on the first getInstance call and reused afterwards, so the keys, gameContext and
	 * login flag below persist across all callers.
	 */
	private static QuickSSYSDK instance;

	// 产品ID
	private String productCode = "";
	// 产品key
	private String productKey = "";
	// 当前游戏的Activity的上下文
	private Activity gameContext;

	/**
	 * Overwritten with the token's user ID at the start of pay and submitUserInfo. The login
	 * notifiers declare their own local uid and leave this field untouched.
	 */
	String uid = "";
	/**
	 * Set true by login or account-switch success and cleared by logout() or the logout notifier.
	 * login() does nothing while it is true, and logout() does nothing while it is false.
	 */
	boolean isLogin = false;

	public static QuickSSYSDK getInstance() {
		if (instance == null) {
			instance = new QuickSSYSDK();
		}
		return instance;
	}

	/**
	 * Todo:进行SDK初始化
	 */
	public void initSDK(SDKParams sdkParams) {
		// Parsing must come first because initSDK passes productCode and productKey straight to
		// Sdk.init.
		parseSDKParams(sdkParams);
		initSDK();
	}

	/**
	 * Todo:解析初始化所需要的参数
	 */
	private void parseSDKParams(SDKParams sdkParams) {
		// If reading a key throws, the exception is only printed. The fields keep their earlier
		// values (empty strings on first use), and initialisation still proceeds with them.
		try {
			productCode = sdkParams.getString("PRODUCTCODE");
			productKey = sdkParams.getString("PRODUCTKEY");
			// The key is masked so only the product code reaches the log.
			Log.i("---qk&&185sdk", "productCode = " + productCode
					+ "| productKey = ***");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Todo:SDK初始化
	 */
	private void initSDK() {
		try {

			// Every later SDK call uses this Activity, so login, pay, logout and exit depend on
			// initSDK having run. Before that, gameContext is null and login() throws at
			// runOnUiThread, printing the exception.
			gameContext = SDKManager.getInstance().getContext();
			// 初始化生命周期
			initActivityLife();
			// 初始化回调监听
			initListener();
			// Lifecycle forwarding and all notifiers are registered before this call, so the init
			// notifier is already set when the SDK reports its init result.
			Sdk.getInstance().init(gameContext, productCode, productKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initListener() {
		// 初始化监听
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// Init results use code 1 for success and code 2 for failure, with the SDK's
				// message appended to the failure text.
				SDKManager.getInstance().onResult(
						1,
						"initSuccess");
			}

			@Override
			public void onFailed(String msg, String desc) {
				SDKManager.getInstance().onResult(
						2,
						"initfail" + msg);
			}
		});

		// 登录监听
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// Login success is passed to SDKManager as a JSON string with the keys uid,
				// channelid, username and token, where channelid is the SDK's channel type number.
				int channelID = Extend.getInstance().getChannelType();
				String uid = userInfo.getUID();// 用户在渠道的ID
				String userName = userInfo.getUserName();// 用户名
				String token = userInfo.getToken();// 用户token,
				// The flag is set before the JSON is built, so it stays true even when building
				// fails and onLoginResult is skipped.
				isLogin = true;
				try {
					JSONObject jsonUserInfo = new JSONObject();
					jsonUserInfo.put("uid", uid);
					jsonUserInfo.put("channelid", channelID);
					jsonUserInfo.put("username", userName);
					jsonUserInfo.put("token", token);

					SDKManager.getInstance().onLoginResult(
							jsonUserInfo.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onCancel() {
				// Cancel and failure both report code 5 with the same text, so the caller cannot
				// tell them apart.
				SDKManager.getInstance().onResult(
						5,
						"loginfail");
			}

			@Override
			public void onFailed(String msg, String desc) {
				SDKManager.getInstance().onResult(
						5,
						"loginfail");
			}
		});

		// 登出监听
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				android.util.Log.d("Quick&&185", "logoutSuccess");
				// onLogout is forwarded only while a login is recorded, and the flag is then
				// cleared, so a second logout callback produces no second event.
				if (isLogin) {
					SDKManager.getInstance().onLogout();
					isLogin = false;
				}
			}

			@Override
			public void onFailed(String msg, String desc) {
				android.util.Log.d("Quick&&185", "Fail");
			}
		});

		// 切换账号监听
		QuickSDK.getInstance().setSwitchAccountNotifier(
				new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						// Mirrors the login notifier's JSON and flag handling but reports through
						// onSwitchAccount. Cancel and failure below report nothing at all.
						int channelID = Extend.getInstance().getChannelType();
						String uid = userInfo.getUID();// 用户在渠道的ID
						String userName = userInfo.getUserName();// 用户名
						String token = userInfo.getToken();// 用户token,
						isLogin = true;
						try {
							JSONObject jsonUserInfo = new JSONObject();
							jsonUserInfo.put("uid", uid);
							jsonUserInfo.put("channelid", channelID);
							jsonUserInfo.put("username", userName);
							jsonUserInfo.put("token", token);
							SDKManager.getInstance().onSwitchAccount(
									jsonUserInfo.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// 切换账号成功
					}

					@Override
					public void onCancel() {
						// 切换账号取消
					}

					@Override
					public void onFailed(String msg, String desc) {
						// 切换账号失败
					}
				});

		// 支付监听
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String arg0, String arg1, String arg2) {
				// Payment outcomes map to code 10 for success, 33 for cancel and 11 for failure.
				// The SDK's string arguments are not forwarded.
				SDKManager.getInstance().onResult(
						10,
						"paysuccess");
			}

			@Override
			public void onCancel(String arg0) {
				SDKManager.getInstance().onResult(
						33,
						"paycancel");
			}

			@Override
			public void onFailed(String arg0, String arg1, String arg2) {
				SDKManager.getInstance().onResult(
						11, "payfail");
			}
		});

		// 退出监听
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Finishing the Activity and then calling System.exit(0) ends the whole process
				// once the SDK's exit flow succeeds. A failed exit leaves the game running.
				gameContext.finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String msg, String desc) {

			}
		});
	}

	// sdk生命周期
	private void initActivityLife() {
		// 渠道生命周期
		SDKManager.getInstance().setActivityCallback(
				new ActivityCallbackAdapter() {

					@Override
					public void onCreate() {
						// Create forwards both onCreate and onStart to the SDK, so a start later
						// delivered through onStart below reaches the SDK a second time.
						super.onCreate();
						Sdk.getInstance().onCreate(gameContext);
						android.util.Log.d("quick&185SDK", "---------onCreate---------");
						Sdk.getInstance().onStart(gameContext);
						android.util.Log.d("quick&185SDK", "---------onstart1---------");
					}

					@Override
					public void onStart() {
						super.onStart();
						Sdk.getInstance().onStart(gameContext);
						android.util.Log.d("quick&185SDK", "---------onstart2---------");
					}

					@Override
					public void onRestart() {
						super.onRestart();
						Sdk.getInstance().onRestart(gameContext);
						android.util.Log.d("quick&185SDK", "---------onRestart---------");
					}

					@Override
					public void onPause() {
						super.onPause();
						Sdk.getInstance().onPause(gameContext);
						android.util.Log.d("quick&185SDK", "---------onPause---------");
					}

					@Override
					public void onResume() {
						super.onResume();
						Sdk.getInstance().onResume(gameContext);
						android.util.Log.d("quick&185SDK", "---------onResume---------");
					}

					@Override
					public void onStop() {
						super.onStop();
						Sdk.getInstance().onStop(gameContext);
						android.util.Log.d("quick&185SDK", "---------onStop---------");
					}

					@Override
					public void onDestroy() {
						super.onDestroy();
						Sdk.getInstance().onDestroy(gameContext);
					}

					@Override
					public void onNewIntent(Intent intent) {
						super.onNewIntent(intent);
						Sdk.getInstance().onNewIntent(intent);
					}

					@Override
					public void onActivityResult(int requestCode,
							int resultCode, Intent data) {
						super.onActivityResult(requestCode, resultCode, data);
						// Results are forwarded with the stored gameContext together with the
						// untouched request code, result code and intent.
						Sdk.getInstance().onActivityResult(gameContext,
								requestCode, resultCode, data);
					}

					@Override
					public void onBackPressed() {
						// Back presses skip super, so the default back handling never runs. They
						// go through exit(), whose SDK exit flow ends in the exit notifier above.
						android.util.Log.d("quick&185SDK", "====onBackPress====");
						QuickSSYSDK.this.exit();
					}
				});
	}

	/**
	 * Todo:登录
	 */
	public void login() {
		// 调用登录接口
		if (!this.isLogin) {
			try {
				// Login is posted to gameContext's UI thread, so the SDK login starts there
				// whichever thread calls login().
				gameContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						User.getInstance().login(gameContext);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Todo:支付
	 */
	public void pay(PayParams params) {

		try {
			// If getUToken() returns null, the resulting exception is caught below, and no payment
			// starts and no pay result is reported.
			uid = SDKManager.getInstance().getUToken().getUserID();
			// Empty text fields fall back to fixed placeholders; for example, a blank server ID
			// becomes 1 and a blank server name 1区. The role ID is passed as given, and the party
			// name carries the product name.
			GameRoleInfo roleInfo = new GameRoleInfo();

			// 服务器ID
			roleInfo.setServerID(SDKTools.isNullOrEmpty(params.getServerId()) ? "1"
					: params.getServerId());
			// 服务器名称
			roleInfo.setServerName(SDKTools.isNullOrEmpty(params
					.getServerName()) ? "1区" : params.getServerName());
			// 用户角色名称
			roleInfo.setGameRoleName(SDKTools.isNullOrEmpty(params
					.getRoleName()) ? "Name" : params.getRoleName());
			// 用户角色 ID
			roleInfo.setGameRoleID(params.getRoleId());
			// 用户角色等级
			roleInfo.setGameUserLevel(SDKTools.isNullOrEmpty(params
					.getRoleLevel() + "") ? "1" : params.getRoleLevel() + "");
			// VIP 等级
			roleInfo.setVipLevel(SDKTools.isNullOrEmpty(params.getVip()) ? "1"
					: params.getVip());
			// 玩家持有货币
			roleInfo.setGameBalance(SDKTools.isNullOrEmpty(params.getCoinNum()
					+ "") ? "1" : params.getCoinNum() + "");
			// 用户所在帮派，此处传入商品名称
			roleInfo.setPartyName(SDKTools.isNullOrEmpty(params
					.getProductName()) ? "name" : params.getProductName());

			// The CP order ID is sent both as the order ID and as the extras parameter. The price
			// is rounded with Math.round before being set as the amount, so 6.5 becomes 7 and 6.49
			// becomes 6.
			OrderInfo orderInfo = new OrderInfo();
			// 订单号
			orderInfo.setCpOrderID(params.getOrderID());
			// 商品名称，为空时使用商品描述
			String goodsName = SDKTools.isNullOrEmpty(params.getProductName()) ? params
					.getProductDesc()
					: params.getProductName();
			// goodsName and goodsDes each fall back to the other field, so one filled value fills
			// both. If both are empty, both stay empty.
			orderInfo.setGoodsName(goodsName);
			// 购买数量
			orderInfo.setCount(params.getBuyNum());
			// 商品描述，为空时使用商品名称
			String goodsDes = SDKTools
					.isNullOrEmpty(params.getProductDesc()) ? params
					.getProductName() : params.getProductDesc();
			// 购买商品的金额总数
			orderInfo.setAmount(Math.round(params.getPrice()));
			orderInfo.setGoodsDesc(goodsDes);
			// An empty product ID becomes 1.
			String goodIDString = SDKTools.isNullOrEmpty(params.getProductId()) ? "1"
					: params.getProductId();
			String GoodID;
			// 形如 "a_b" 的商品ID转为两段十六进制拼接
			if (goodIDString.indexOf("_") != -1) {
				// For an ID containing an underscore, the first two parts are parsed as decimal
				// and joined as hex, so 10_255 becomes a + ff = aff. Any later parts are dropped.
				// A non-numeric or missing part throws, the outer catch prints it, and no payment
				// is made.
				String[] strarray = goodIDString.split("_");
				String good1 = Integer.toHexString(Integer
						.parseInt(strarray[0]));
				String good2 = Integer.toHexString(Integer
						.parseInt(strarray[1]));
				android.util.Log.i("--qk&&185--", "good1 = " + good1 + "good2 = " + good2);
				GoodID = good1 + good2;
			} else {
				// IDs without an underscore pass through unchanged.
				GoodID = goodIDString;
			}
			// 商品ID
			orderInfo.setGoodsID(GoodID);
			// 扩展参数，传入订单号
			orderInfo.setExtrasParams(params.getOrderID());
			android.util.Log.d("quick&&185", "params: serverID="
					+ roleInfo.getServerID() + "\n" + "ServerName="
					+ roleInfo.getServerName() + "\nGameRoleName="
					+ roleInfo.getGameRoleName() + "\nGameRoleID="
					+ roleInfo.getGameRoleID() + "\nGameUserLevel="
					+ roleInfo.getGameRoleLevel() + "\nVipLevel="
					+ roleInfo.getVipLevel() + "\nGameBalance="
					+ roleInfo.getGameBalance() + "\nPartyName="
					+ roleInfo.getPartyName() + "\nOrderID="
					+ params.getOrderID() + "\ngoodsName=" + goodsName
					+ "\ngoodsDes=" + goodsDes + "\nAmount="
					+ orderInfo.getAmount() + "\nGoodsID="
					+ orderInfo.getGoodsID() + "\nCount="
					+ orderInfo.getCount() + "\n");
			// The outcome arrives later through the pay notifier set in initListener.
			Payment.getInstance().pay(gameContext, orderInfo, roleInfo);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Todo:注销
	 */
	public void logout() {
		// 调用注销接口
		try {
			android.util.Log.d("Quick&&185", "logoutStart");
			// The flag is cleared right after the SDK call. If the logout notifier fires
			// afterwards, it sees isLogin false and does not forward onLogout.
			if (this.isLogin) {
				User.getInstance().logout(gameContext);
				this.isLogin = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Todo:提交扩展信息
	 */
	public void submitUserInfo(UserExtraData datas) {

		try {
			// Data type 1 is ignored entirely, before the token is even read.
			if (datas.getDataType() == 1) {
				return;
			}
			// As in pay, a null token makes this throw, and nothing is reported to the SDK.
			uid = SDKManager.getInstance().getUToken().getUserID();
			GameRoleInfo roleInfo = new GameRoleInfo();

			// Each empty field gets a placeholder, mostly 1. Numeric values are turned into text
			// with + "" before the emptiness check.
			roleInfo.setServerID(SDKTools.isNullOrEmpty(datas.getServerID()
					+ "") ? "1" : datas.getServerID() + "");
			// 服务器名称
			roleInfo.setServerName(SDKTools.isNullOrEmpty(datas
					.getServerName()) ? "1区" : datas.getServerName());
			// 用户角色名称
			roleInfo.setGameRoleName(SDKTools.isNullOrEmpty(datas.getRoleName()) ? "Name"
					: datas.getRoleName());
			// 用户角色 ID
			roleInfo.setGameRoleID(datas.getRoleID());
			// 玩家持有货币
			roleInfo.setGameBalance(SDKTools.isNullOrEmpty(datas.getMoneyNum()
					+ "") ? "1" : datas.getMoneyNum() + "");
			// VIP 等级
			roleInfo.setVipLevel(SDKTools.isNullOrEmpty(datas.getVip()) ? "1"
					: datas.getVip());
			// 用户角色等级
			roleInfo.setGameUserLevel(SDKTools.isNullOrEmpty(datas
					.getRoleLevel()) ? "1" : datas.getRoleLevel());
			// 用户所在帮派
			roleInfo.setPartyName(SDKTools.isNullOrEmpty(datas.getPartyName()) ? "name"
					: datas.getPartyName());
			// 角色创建时间
			roleInfo.setRoleCreateTime((SDKTools.isNullOrEmpty(datas
					.getRoleCreateTime() + "")) ? "1" : datas
					.getRoleCreateTime() + "");
			// 派系ID
			roleInfo.setPartyId(SDKTools.isNullOrEmpty(datas.getPartyID()) ? "1"
					: datas.getPartyID());
			roleInfo.setGameRoleGender(SDKTools.isNullOrEmpty(datas
					.getRoleGender() + "") ? "1" : datas.getRoleGender() + "");
			roleInfo.setGameRolePower(SDKTools.isNullOrEmpty(datas.getPower()) ? "1"
					: datas.getPower());
			roleInfo.setPartyRoleId(SDKTools.isNullOrEmpty(datas
					.getPartyMasterID()) ? "1" : datas.getPartyMasterID());
			roleInfo.setPartyRoleName(SDKTools.isNullOrEmpty(datas
					.getPartyMasterName()) ? "1" : datas.getPartyMasterName());
			// 玩家职业ID
			roleInfo.setProfessionId(SDKTools.isNullOrEmpty(datas
					.getProfessionID()) ? "1" : datas.getProfessionID());
			// 玩家职业名称
			roleInfo.setProfession(SDKTools.isNullOrEmpty(datas
					.getProfessionName()) ? "1" : datas.getProfessionName());
			// The friend list field is filled from the role ID, with 1 when that is empty.
			roleInfo.setFriendlist(SDKTools.isNullOrEmpty(datas.getRoleID()) ? "1"
					: datas.getRoleID());
			android.util.Log.d("quick&&185", "params: serverID="
					+ roleInfo.getServerID() + "\n" + "ServerName="
					+ roleInfo.getServerName() + "\nGameRoleName="
					+ roleInfo.getGameRoleName() + "\nGameRoleID="
					+ roleInfo.getGameRoleID() + "\nGameUserLevel="
					+ roleInfo.getGameRoleLevel() + "\nVipLevel="
					+ roleInfo.getVipLevel() + "\nGameBalance="
					+ roleInfo.getGameBalance() + "\nPartyName="
					+ roleInfo.getPartyName() + "\nRoleCreateTime="
					+ roleInfo.getRoleCreateTime() + "\nPartyId="
					+ roleInfo.getPartyId() + "\nGameRoleGender="
					+ roleInfo.getGameRoleGender() + "\nGameRolePower="
					+ roleInfo.getGameRolePower() + "\nPartyRoleId="
					+ roleInfo.getPartyRoleId() + "\nPartyRoleName="
					+ roleInfo.getPartyRoleName() + "\nProfessionId="
					+ roleInfo.getProfessionId() + "\nProfession="
					+ roleInfo.getProfession() + "\nFriendlist="
					+ roleInfo.getFriendlist());
			// 创建角色时调用
			if (datas.getDataType() == 2) {
				// Type 2 is reported as role creation with the true flag. Because type 1 has
				// already returned, the next check also passes, so a creation is reported a second
				// time as an ordinary update.
				android.util.Log.d("submitUserInfo", "createRloe:" + roleInfo.toString());
				User.getInstance().setGameRoleInfo(gameContext, roleInfo, true);
			}
			// 其余类型均上报角色信息
			if (datas.getDataType() != 1) {
				User.getInstance()
						.setGameRoleInfo(gameContext, roleInfo, false);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Todo:退出
	 */
	public void exit() {
		try {
			android.util.Log.d("Quick&&185", "exit");
			// Hands exit to the SDK's own exit flow. The process ends only if the exit notifier
			// then reports success.
			Sdk.getInstance().exit(gameContext);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
