/*
 * Bridges the game code and the SuperSYSDK channel SDK inside the game's activity. onCreate stores
 * the activity in the static gameActive, builds the channel tag handed to OgreJNILib, and
 * initialises the SDK with a listener whose login and account-switch results go to the game
 * through sendDataToGame. setStringValue stores role and server data that submitExtraData and pay
 * read later, while openSDKLogin and pay post their SDK calls onto mBackKeyHandler. Each lifecycle
 * override also calls into the SDK singleton.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.cydator.sdk.PayParams;
import com.cydator.sdk.SuperSYExitListener;
import com.cydator.sdk.SuperSYInitListener;
import com.cydator.sdk.SuperSYSDK;
import com.cydator.sdk.UserExtraData;
import com.cydator.sdk.log.Log;

import java.util.Vector;

public class QuDaoActivity extends OgreInstanceActivity {
	/**
	 * Set in onCreate before the SDK is initialised; login, pay and the exit dialog all pass this
	 * static instance as their activity, and getInstanceMe returns it.
	 */
	public  static QuDaoActivity gameActive;
	public  static String QUDAO_NAME="TJ6533USER|sdkui|qudaochongzhi";
	// The name before the channel is prepended; each onCreate builds QUDAO_NAME from it anew.
	private static final String QUDAO_BASE = QUDAO_NAME;
	String m_userName = "";
	String m_userId = "";
	String m_token = "";

	String sToken = "";
	/**
	 * Holds the price computed by the latest pay runnable; sToken above is only read by the pay
	 * log line.
	 */
	float qian = 0f;
	String sOrder;

	/**
	 * Defaults until setStringValue replaces them; submitExtraData and pay read them at call time,
	 * so the game must set them first for reports to carry its real role.
	 */
	String serverCode ="1";
	String roleId = "0";
	String roleLevel = "1";
	String roleName = "";

	// 向SDK上报角色数据
	private void submitExtraData(int dataType) {
		// Both time fields get the current Unix time in seconds on each call; money, server ID 1
		// and VIP "1" are fixed, and only role fields and server name come from stored state.
		UserExtraData extraData = new UserExtraData();
		extraData.setDataType(dataType);
		extraData.setMoneyNum(100); // 玩家当前金额
		extraData
				.setRoleCreateTime(System.currentTimeMillis() / 1000); // 创建角色时间
		extraData.setRoleID(roleId);
		extraData.setRoleName(roleName);
		extraData.setRoleLevel(roleLevel);
		extraData.setRoleLevelUpTime(System.currentTimeMillis() / 1000);
		extraData.setServerID(1);
		extraData.setServerName(serverCode);
		extraData.setVip("1");

		SuperSYSDK.getInstance().submitExtraData(extraData);
	}

	public void getUserName(String userName) {

	}

	public void logOut() {
		Log.i("Ogre", "logOut");
		SuperSYSDK.getInstance().logout();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		SuperSYSDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		SuperSYSDK.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SuperSYSDK.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The URI ends with the numeric id of R.raw.logo.
		R_raw_logo = "android.resource://com.zalrilin.tianji/"
				+ R.raw.logo;
		this.initViewData(R.layout.main, R.id.button1, R.id.editText1,
				R.id.ogre_view, R.id.hidecontainer, R.id.videoView1);
		
		QuDaoActivity.gameActive=this;
		// channel is read right after readChannelTxT and joined as channel|QUDAO_BASE, and
		// setQuDao passes that string to native code.
		readChannelTxT();
		QUDAO_NAME = channel + "|" + QUDAO_BASE;
		OgreJNILib.setQuDao(QUDAO_NAME);
		
		//初始化sdk
		SuperSYSDK.getInstance().init(this,new SuperSYInitListener() {
			@Override
			public void onInitResult(int resultCode, String msg) {
				Log.d("SuperSYSDK", "init result.code:" + resultCode
						+ ";msg:" + msg);
				// Codes 1 and 2 only log; any other code is ignored.
				switch (resultCode) {
					case 1:
						Log.i("Ogre SuperSYSDK", "初始化成功");
						break;
					case 2:
						Log.i("Ogre SuperSYSDK", "初始化失败");
						break;
				}
			}

			@Override
			public void onLoginResult(int resultCode , String userId, String token) {
				//登陆成功之后返回的 状态码、ID、和token
				switch (resultCode) {
					// On code 4 the id and token go to the game with code 0 as a four-item vector
					// of label/value pairs (username, id, password, token), then role data is
					// reported with type 3.
					case 4:
						//用户登陆成功，保存用户ID和token
						m_userId = userId;
						m_token = token;
						Log.i("Ogre", "6533 login username: "+m_userName+"  userId: "+m_userId);
						Vector<String> data=new Vector<String>();
						data.add("username");
						data.add(m_userId);
						data.add("password");
						data.add(m_token);
						sendDataToGame(data, 0);
						submitExtraData(3);
						break;
					case 5:
						Log.d("6533 ","SuperSYSDK 登录失败");
						break;
				}
			}

			@Override
			public void onPayResult(int resultCode, String msg) {
				Log.d("SuperSYSDK", "pay result. code:" + resultCode
						+ ";msg:" + msg);
				// Pay results are only logged and nothing is sent to the game; unlisted codes are
				// ignored.
				switch (resultCode) {
				case 33:
					Log.i("Ogre SuperSYSDK", "支付取消");
					break;
				case 11:
					Log.i("Ogre SuperSYSDK", "支付失败");
					break;
				case 10:
					Log.i("Ogre SuperSYSDK", "支付成功");
					break;
				case 34:
					Log.i("Ogre SuperSYSDK", "未知错误");
					break;
				}
			}

			@Override
			public void onLogout() {
				Log.i("Ogre", "6533 onLogout");
				OgreJNILib.changeZhangHao();
			}

			@Override
			public void onSwitchAccount(String userId, String accessToken) {
				Log.i("Ogre", "6533 onSwitchAccount:   userId: "+userId);

				// Account switch calls changeZhangHao first, then repeats the login path with the
				// new id and token, so the game gets the same vector as on a fresh login.
				OgreJNILib.changeZhangHao();
				m_userId = userId;
				m_token = accessToken;
				Vector<String> data=new Vector<String>();
				data.add("username");
				data.add(m_userId);
				data.add("password");
				data.add(m_token);
				sendDataToGame(data, 0);
				submitExtraData(3);
			}
		});
		
		
	}

	@Override
	protected void onDestroy() {
		Log.i("Ogre", "6533 onDestroy");
		super.onDestroy();
		SuperSYSDK.getInstance().onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back never reaches super.onKeyDown and result stays false; exitSDK gets a listener whose
		// onGameExit shows the game's own dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SuperSYSDK.getInstance().exitSDK(new SuperSYExitListener(){
				@Override
				public void onGameExit() {
					//使用游戏自己的退出框
					AlertDialog.Builder builder = new AlertDialog.Builder(QuDaoActivity.gameActive);
					builder.setTitle("退出确认");
					builder.setMessage("大侠，现在还早，要不要再玩一会？");
					builder.setCancelable(true);
					// The empty handler means this button only closes the dialog and play goes on.
					builder.setPositiveButton("好吧", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					
					builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {					
							// Reports type 5, finishes the activity, then ends the whole process
							// with System.exit(0).
							submitExtraData(5);
							finish();
							System.exit(0);
						}
					});
					builder.show();
				}
			});
		} else {
			// the default operation
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onNewIntent(Intent newIntent) {
		SuperSYSDK.getInstance().onNewIntent(newIntent);
		super.onNewIntent(newIntent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SuperSYSDK.getInstance().onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
		SuperSYSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SuperSYSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();     
		Log.e("test", "onResume");
		SuperSYSDK.getInstance().onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		SuperSYSDK.getInstance().onStart();
	}

	@Override
	protected void onStop() {
		SuperSYSDK.getInstance().onStop();
		super.onStop();

	}

	public void openSDKLogin() {
		Log.i("Ogre", "openSDKLogin");
		// Posted to mBackKeyHandler, so the SDK login runs on that handler's thread rather than
		// the caller's.
		this.mBackKeyHandler.post(new Runnable() {
			public void run() {
				SuperSYSDK.getInstance().login(QuDaoActivity.gameActive);
			}
		});
	}

	public void pay(final float money, final String orderName) {
		Log.i("Ogre", "jifei java pay orderName:" + orderName+"Token: "+sToken+"  money:"+money);

		this.mBackKeyHandler.post(new Runnable() {
			public void run() {
						// The SDK price is one hundredth of money: 600 gives 6.0. It is computed
						// inside the runnable, so qian changes only when the post runs.
						qian = money * 0.01f;

						PayParams pPayParams = new PayParams();
						pPayParams.setBuyNum(1); //购买数量
						pPayParams.setCoinNum(100); //货币数量
						pPayParams.setPrice(qian);
						pPayParams.setProductId(orderName);//订单号
						pPayParams.setProductName("官银"); //商品名称
						pPayParams.setProductDesc("兑换");//商品描述
						pPayParams.setRoleId(roleId);//角色id
						// roleLevel must hold a decimal integer, or Integer.parseInt throws
						// NumberFormatException inside the runnable.
						pPayParams.setRoleLevel(Integer.parseInt(roleLevel));//角色等级
						pPayParams.setRoleName(roleName);//角色名称
						pPayParams.setServerId(String.valueOf(1)); //服务器id
						pPayParams.setServerName(serverCode);//服务器名称
						pPayParams.setVip("1");//vip等级
						pPayParams.setExtension("calrania");//扩展字段
						SuperSYSDK.getInstance().pay(QuDaoActivity.gameActive, pPayParams);
				}

		});
	}

	/**
	 * Code 1 sets the role name, 2 parses server, role id and level, 800 and 801 report role data
	 * as types 4 and 2; other codes are ignored.
	 */
	public void setStringValue(String str, int code) {
		System.out.println("6533 setStringValue type:" + code +"   str:"+str);
		switch (code) {
			case 1:// COMMON_TYPE)
				roleName = str;
				break;
			case 2:// COMMON_OPENFLOWWINDOW)
					// "s1@1001@25" gives serverCode s1, roleId 1001, roleLevel 25, while "s1"
					// keeps s1 and resets both role fields to "1". split drops trailing empty
					// strings, so a str of only "@" yields length 0 and the else branch leaves all
					// three fields as they were.
					String[] strTemp = str.split("@");
					if (strTemp.length >= 1) {
						serverCode = strTemp[0];
						if (strTemp.length >= 2) {
							roleId = strTemp[1];
						} else {
							roleId = "1";
						}
						if (strTemp.length >= 3) {
							roleLevel = strTemp[2];
						} else {
							roleLevel = "1";
						}

						System.out.println("6533 before openFlowWindow serverCode:" + serverCode
								+"  roleId:"+roleId+"   roleLevel:"+roleLevel+ " channel:"+channel);
					}else{
						System.out.println("6533 openFlowWindow str.split(@) size <1   str:"+str);
					}
				break;
			case 800:
				submitExtraData(4);
				break;
			case 801:
				submitExtraData(2);
				break;
		}

	}

	/**
	 * Returns null until the first onCreate has run.
	 */
	public static Object getInstanceMe() {
		return gameActive;
	}
}
