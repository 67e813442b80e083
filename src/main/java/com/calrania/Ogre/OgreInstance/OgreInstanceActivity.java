/*
 * Runs a full-screen, sensor-landscape activity around an OgreInstanceView and connects Android
 * services to the native side reached through OgreJNILib. A subclass calls initViewData with its
 * resource ids. That call stores this activity in the static instance and g_context fields, sends
 * device, network, OBB-path and external-storage details to native code, sizes the view after
 * notch and navigation-bar adjustments, and wires up a hidden input bar and a video view. Static
 * helpers such as openIMEKeyboard, closeIMEKeyboard, InstallApk and the dialog methods read those
 * static fields and post their UI work to mBackKeyHandler, so they assume initViewData has already
 * run. finish only moves the task to the background; the activity really ends through oldFinish,
 * and onDestroy kills the process.
 */
package com.calrania.Ogre.OgreInstance;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

/**
 * Implements the sensor, video-completion and click listener interfaces itself, so initViewData
 * and onResume can register this activity directly with SensorManager and mVideoView.
 */
public class OgreInstanceActivity extends MyActivity implements SensorEventListener, MediaPlayer.OnCompletionListener, View.OnClickListener
{
	public static final int READ_EXTERNAL_STORAGE = 1;
	/**
	 * Request code matched in onRequestPermissionsResult, where exactly one granted result counts
	 * as success.
	 */
	public static final int WRITE_EXTERNAL_STORAGE = 2;
	/**
	 * Request code that initViewData passes to dealHenDuoPerssion; a result with this code needs
	 * every entry granted before rendering resumes.
	 */
	public static final int HENDUO_PERMISSION = 50;
	/**
	 * Message code that makes mBackKeyHandler clear m_bInited and end the activity for real
	 * through oldFinish.
	 */
	public static final int MSG_EXIT_APP = 8000;
	public static final int BUTTON_SHOWQUANXIAN = DialogInterface.BUTTON_NEUTRAL;
	/**
	 * Feature flag passed to the vendor isFeatureSupport call in hasNotchInScreenAtVoio.
	 */
	public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;
	public static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;
	/**
	 * Key and file name of the private SharedPreferences entry that stores the fallback device
	 * UUID across runs.
	 */
	protected static final String PREFS_DEVICE_ID = "device_id";
	protected static final String PREFS_FILE = "device_id.xml";
	protected static String TAG = "Ogre";
	public static String R_raw_logo;
	/**
	 * Cached once per process by getDeviceInfoMation, so the preferences lookup runs at most once
	 * until the process dies.
	 */
	protected static UUID uuid;
	/**
	 * Both set to this at the start of initViewData; static helpers and dialogs read them, so they
	 * are null before that call.
	 */
	public static OgreInstanceActivity g_context;
	public static OgreInstanceActivity instance;
	public static Intent intent;
	public static LinearLayout mLinearLayoutView;
	static VideoView mVideoView;
	/**
	 * Array handed to dealHenDuoPerssion from initViewData; it starts empty.
	 */
	public static String[] permissions = new String[0];
	public static boolean m_bBackKeyPressed = false;
	/**
	 * Set true near the end of initViewData and false again when the exit message is handled.
	 */
	public static boolean m_bInited = false;
	/**
	 * Last input type and length limit given to openIMEKeyboard, kept in statics so onRestart can
	 * reopen the keyboard the same way.
	 */
	private static int _inputType = 0;
	/**
	 * Overwritten by getNetState with the active network's type name, or reset to this default
	 * when there is none.
	 */
	private static String netType = "unknow";
	
	/**
	 * Handler built without a Looper argument, so it binds to the looper of the thread that first
	 * initialises this class; every static helper posts its UI work here.
	 */
	public static Handler mBackKeyHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_EXIT_APP:
				{
					m_bInited = false;
					instance.oldFinish();
				}

				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Shared by every dialog this class builds; only the positive button ends the activity, and
	 * any other button just lets the dialog close.
	 */
	static DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
	{
		public void onClick(DialogInterface dialog, int which)
		{
			switch (which)
			{
			case DialogInterface.BUTTON_POSITIVE:
				oldFinish();
				break;

			}
		}
	};
	
	private BroadcastReceiver mExternalStorageReceiver;

	Button btnShowOffers;
	TextView tvPoints;
	public String channel;
	public OgreInstanceView mView;
	
	public static void InstallApk(final String apkFileName)
	{
		Log.i(TAG, apkFileName);
		Log.i(TAG, "Android Install Apk");
		
		mBackKeyHandler.post(new Runnable()
		{
			public void run()
			{
				if(apkFileName.indexOf("http://") >= 0 || apkFileName.indexOf("market://") >= 0)
				{
					Intent i = new Intent(Intent.ACTION_VIEW);  
					// FLAG_ACTIVITY_NEW_TASK lets the viewer run in its own task, which outlives
					// the oldFinish call made right after.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setData(Uri.parse(apkFileName));  
					instance.startActivity(i); 
				}
				else
				{
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					installIntent.setDataAndType(Uri.fromFile(new File(apkFileName)),
							"application/vnd.android.package-archive");
					instance.startActivity(installIntent);
				}
				instance.oldFinish();
			}
			});
		
		
	}

	/**
	 * Thin forwarders that let callers holding only the activity start or stop mView's rendering.
	 */
	public void canRender()
	{
		mView.canRender();
	}

	public void stopRender()
	{
		mView.stopRender();
	}

	

	
	String languageName = "";
	String platform = "";

	String m_phonenumber = "";
	String m_imei = "";
	String m_imsi = "";
	String m_macaddress = "";

	PowerManager.WakeLock mWakeLock = null;


	public static long g_CardSize = 0;
	public static long g_FreeSize = 0;
	
	/**
	 * Overridden so that framework or code calls to finish only send the task to the back;
	 * superfinish and oldFinish are the paths that actually close the activity.
	 */
	@Override
	public void finish()
	{
		moveTaskToBack(true);
	}
	
	String digits = "abcdef";
	String tmp = "";

	public void superfinish()
	{
		super.finish();
	}
	
	/**
	 * Stops rendering before the real finish; needs instance and its mView to be set, or it throws
	 * NullPointerException.
	 */
	public static void oldFinish()
	{
		instance.mView.stopRender();
		instance.superfinish();
	}
	
	/**
	 * Flags derived from the chosen volume's state in updateExternalStorageState.
	 */
	boolean mExternalStorageAvailable = false;
	boolean mExternalStorageWriteable = false;
	/**
	 * Starts without a trailing slash, while every sdDir the update computes ends with "/", so the
	 * first update always differs and always notifies native code.
	 */
	String mSDCard = "/mnt/sdcard";
	/**
	 * Starts from the primary external storage, then uses reflection to list every volume. Each
	 * mounted volume larger than the best so far is kept only if a one-byte probe file can be
	 * written there. Native code is told the new root and sizes only when the chosen directory
	 * changes.
	 */
	void updateExternalStorageState()
	{
		String state = Environment.getExternalStorageState();
		String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

		// Probe every mounted volume and keep the largest one that can actually be written to
		StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
		// Any reflection failure leaves state and sdDir at the primary-storage defaults computed
		// above.
		try
		{
			String[] paths = (String[]) sm.getClass().getMethod("getVolumePaths").invoke(sm);
			long maxTotalSize = 0;
			for (int i = 0; i < paths.length; i++)
			{
				System.out.println("Ogre sdcard: " + paths[i]);

				String currentState = (String) sm.getClass().getMethod("getVolumeState", String.class).invoke(sm, paths[i]);
				if ( currentState.equals(Environment.MEDIA_MOUNTED))
				{
					StatFs statFs = new StatFs(paths[i]);
					long blockSize = statFs.getBlockSize();
					// blockSize is a long, so the int block count is widened and the byte total
					// cannot overflow on large volumes.
					long totalSize = statFs.getBlockCount() * blockSize;
					long freeSize1 = statFs.getAvailableBlocks() * blockSize;
					// Only strictly larger volumes are probed, so among equal sizes the first one
					// listed wins; for volumes of 32, 64 and 64 GB, the second is kept and the
					// third is skipped.
					if ( maxTotalSize < totalSize )
					{
						try
						{
							String filePath = paths[i] + "/" + "testpp_whcl.whcl";
							File file = new File(filePath);
							// Deletes any leftover probe so that finding the file after the write
							// proves this write succeeded.
							if (file.exists())
					    	{
								System.out.println( "Ogre sdcard write ok : " + filePath);
						        file.delete();
					    	}
				    	    
				            FileOutputStream fos = new FileOutputStream(filePath);
				            fos.write(0);
						    fos.flush();
						    fos.close();
				            
							File file1 = new File(filePath);
							if (file1.exists())
							{
								// Adopts this volume: its size becomes the new bar to beat, and
								// its mount state, root and byte counts replace the earlier
								// choice.
								maxTotalSize = totalSize;
								state = currentState;
								sdDir = paths[i] + "/";
								g_CardSize = maxTotalSize;
								g_FreeSize = freeSize1;
								System.out.println( "Ogre sdcard write ok : " + filePath);
								file1.delete();
							}
							else
							{
								System.out.println( "Ogre sdcard write end,but file not exist " + filePath);
							}
				            
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
							System.out.println( "Ogre sdcard cant not writeable FileNotFoundException  " + paths[i]);
						}
						catch (IOException e)
						{
							e.printStackTrace();
							System.out.println( "Ogre sdcard cant not writeable IOException " + paths[i]);
						}
					}
				}
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{
			e.printStackTrace();
		}
		// Mounted means readable and writable, read-only mounted means readable only, and every
		// other state clears both flags.
		if (Environment.MEDIA_MOUNTED.equals(state))
		{
			mExternalStorageWriteable = true;
			mExternalStorageAvailable = true;
			
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
		{
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
		}
		else
		{
			mExternalStorageWriteable = false;
			mExternalStorageAvailable = false;
		}
		// g_CardSize and g_FreeSize keep their previous values, zero at first, when no volume
		// passed the probe.
		if ( mSDCard.equals(sdDir) == false )
		{
			mSDCard = sdDir;
			System.out.println( "Ogre sdcard:" + mSDCard);
			OgreJNILib.nativeSetExternalAssetPath(mSDCard);
			OgreJNILib.natvieSetSdcardSizeInfo(g_CardSize, g_FreeSize);
		}
		
	}
	
	/**
	 * Registers for mount and removal broadcasts, then runs one update at once so the state is
	 * known before any broadcast arrives.
	 */
	void startWatchingExternalStorage()
	{
		mExternalStorageReceiver = new BroadcastReceiver() {
			@Override
        	public void onReceive(Context context, Intent intent)
        	{
				Log.i("Ogre", "Storage: " + intent.getData());
            	updateExternalStorageState();
        	}
	    };
        
	    IntentFilter filter = new IntentFilter();
	    filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
	    filter.addAction(Intent.ACTION_MEDIA_REMOVED);
	    // Media broadcasts carry the volume as a file: uri, which a filter without a scheme rejects.
	    filter.addDataScheme("file");
	    registerReceiver(mExternalStorageReceiver, filter);
	    updateExternalStorageState();
	}
	
	/**
	 * Valid only after startWatchingExternalStorage has registered the receiver; unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	void stopWatchingExternalStorage()
	{
		unregisterReceiver(mExternalStorageReceiver);
	}

	/**
	 * Returns the total size in bytes of the file system holding path, as block count times block
	 * size, both held as longs.
	 */
	static long sdcardInfo(String path){
		StatFs statFs = new StatFs(path); 
		long blockCount = statFs.getBlockCount(); 
		long blockSize = statFs.getBlockSize(); 
		long totalSize = blockCount*blockSize; 
		return totalSize;
		
	}
	
	/**
	 * Returns the live activity as an Object; null until initViewData runs.
	 */
	public static Object getInstance()
	{
		return instance;
	}
	
	/**
	 * Linear scan of all installed applications that stops at the first match; packageName must
	 * not be null because equals is called on it.
	 */
	public boolean isApplicationInstalledByPackageName(String packageName)
	{
		PackageManager pManager = instance.getPackageManager();
		List<ApplicationInfo> installList = pManager.getInstalledApplications(0);
		boolean ret = false; 
		for (ApplicationInfo app : installList)
		{  
			if(packageName.equals(app.packageName))
			{
				ret = true;
				break;
			}
		}
		
		return ret;
	}
	
	public void myFinishInput(View v)
	{
		Log.i(TAG, "myFinishInput");
	}
	
	public static String R_raw_nvidia_logo = "";
	public static String R_piantou_donghua = "";
	public static int m_iVedioIndex = 0;
	public static String m_sVedioName = "";
	public static void playVedio()
	{
	}
	
	/**
	 * While the third clip (index 2) plays, a tap skips straight to the game view; index 3 only
	 * logs, and other indexes ignore taps.
	 */
	public void onClick(View v)
	{
		System.out.println("vidio view   dianji ");
		if ( m_iVedioIndex == 2 )
		{
			System.out.println("gangkaishi  dianji ");
			mVideoView.setVisibility(View.GONE);
			instance.mView.setVisibility(View.VISIBLE);
		}
		else if ( m_iVedioIndex == 3 )
		{
			System.out.println("denglujiemian  dianji   dianji ");
		}
	}
	
	/**
	 * Advances the intro sequence each time a clip ends, skipping any clip whose name is empty.
	 * For example, with R_raw_nvidia_logo empty and R_piantou_donghua set, index 0 moves to index
	 * 2, and the next completion hides the video and shows mView. Index 3 never changes the views,
	 * and any unknown index reveals mView.
	 */
	@Override
	public void onCompletion(MediaPlayer mp)
	{
		Log.i(TAG, "Video onCompletion(MediaPlayer mp) ");
		if ( m_iVedioIndex == 0 )
		{
			// Both clip names must be non-null because length is called on them; they default to
			// empty strings.
			if ( R_raw_nvidia_logo.length() > 0 )
			{
				m_sVedioName = R_raw_nvidia_logo;
				playVedio();
				m_iVedioIndex = 1;
			}
			else if ( R_piantou_donghua.length() > 0 )
			{
				m_sVedioName = R_piantou_donghua;
				playVedio();
				m_iVedioIndex = 2;
			}
			else
			{
				mVideoView.setVisibility(View.GONE);
				instance.mView.setVisibility(View.VISIBLE);
			}
		}
		else if ( m_iVedioIndex == 1 )
		{
			if ( R_piantou_donghua.length() > 0 )
			{
				m_sVedioName = R_piantou_donghua;
				playVedio();
				m_iVedioIndex = 2;
			}
			else
			{
				mVideoView.setVisibility(View.GONE);
				instance.mView.setVisibility(View.VISIBLE);
			}
		}
		else if ( m_iVedioIndex == 2 )
		{
			mVideoView.setVisibility(View.GONE);
			instance.mView.setVisibility(View.VISIBLE);
		}
		else if ( m_iVedioIndex != 3 )
		{
			mVideoView.setVisibility(View.GONE);
			instance.mView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * When true, initViewData uses the keep-screen-on window flag. When false, it creates a
	 * partial wake lock that onResume acquires and onPause releases.
	 */
	static boolean m_bEnableKeepScreenOn = true;
    
    /**
     * Stops rendering, tears down the native side and kills the whole process, so the next launch
     * starts with fresh static fields.
     */
    @Override
    protected void onDestroy()
    {
    	Log.i(TAG, "OgreInstanceActivity onDestroy()");
    	mView.stopRender();
	    
	    OgreJNILib.destroy();
	    android.os.Process.killProcess(android.os.Process.myPid());
	    
    }

	private Sensor mAccelerometer;
	private SensorManager mSensorManager; 

	private DisplayMetrics dm;
	
	/**
	 * Input-type codes accepted by openIMEKeyboard; only PASSWORD, PHONENUMBER and
	 * ENGLISHNUMBER_ONLY get their own branch, and every other value gets plain text input.
	 */
	public static int INPUTTYPE_TEXT = 0;
	public static int INPUTTYPE_PASSWORD = 1;
	public static int INPUTTYPE_PHONENUMBER = 2;
	public static int INPUTTYPE_NUMBER = 3;
	public static int INPUTTYPE_EMAILADDRESS = 4;
	public static int INPUTTYPE_URI = 5;
	public static int INPUTTYPE_DATETIME = 6;
	public static int INPUTTYPE_IDENTIFY = 7;
	public static int INPUTTYPE_ENGLISHNUMBER_ONLY = 8;
	/**
	 * isShowKeyboard tracks whether the input bar was last opened or closed; onPause copies it
	 * into isKeyboardUsed so onRestart knows to reopen it.
	 */
	public static boolean isShowKeyboard = false;
	public static boolean isKeyboardUsed = false;
	/**
	 * Length limit for the input field, replaced on each openIMEKeyboard call; 200 until then.
	 */
	private static int _inputMaxValueOrMaxNum = 200;

	protected View mRootView;

	/**
	 * Sets this activity as instance first, because generateOBBPath and the notch checks below
	 * read that static field. It then applies screen-on and full-screen settings, sends device and
	 * storage details to native code, inflates layoutId, and locates the views by the given ids.
	 * Every listener that submits input reads mEditText inside the queued Runnable, so the text is
	 * taken when the event runs, not when the tap happens.
	 */
	protected void initViewData(int layoutId, int buttonId, int editTextId, int viewId, int linearLayoutId, int videoViewId)
	{
		instance = this;
		g_context = this;
		dealHenDuoPerssion ( permissions, HENDUO_PERMISSION);
		
		if (m_bEnableKeepScreenOn)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			// Releases and drops any lock from an earlier setup, so only one wake-lock mode is
			// ever active.
			if (mWakeLock != null)
			{
				mWakeLock.release();
				mWakeLock = null;
			}
		}
		else
		{
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// Created here but not acquired; onResume acquires it and onPause releases it.
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wohuclwakelock");
		}
		this.getDeviceInfoMation();
		
		
		Cocos2dxHelper.InitForOgreActivity(this);
		
		
		
        startWatchingExternalStorage();
        Log.i(TAG, "Create OgreInstanceActivity");

		// A finishing activity waits 100 ms once, then is set up as usual: isFinishing never
		// clears, so waiting for it would block the UI thread for good.
		if (this.isFinishing())
		{
			// Sleeps once for 100 ms when the activity is already finishing, then continues with
			// the normal setup.
			try
			{
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    // The same visibility value is applied to the decor, root, game, input-bar and video
	    // views, and reapplied by the listener below whenever the system changes it.
	    getWindow().getDecorView().setSystemUiVisibility(5894);
	    // Re-apply immersive fullscreen whenever the system bars come back
	    View.OnSystemUiVisibilityChangeListener o = new View.OnSystemUiVisibilityChangeListener()
		{
			@Override
			public void onSystemUiVisibilityChange(int visibility)
			{
				getWindow().getDecorView().setSystemUiVisibility(5894);
			}
		};
	    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(o);
	    generateOBBPath();
	    
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Inflated with no parent, so the root's own layout parameters from the XML are not
		// applied before setContentView.
		mRootView = getLayoutInflater().inflate(layoutId, null, false);
		mRootView.setSystemUiVisibility(5894);
		setContentView(mRootView);
		
		
		
		mView = (OgreInstanceView) findViewById(viewId);

		int barH = getNavigationBarHeight(g_context);
		
		Log.i(TAG, "youxi kuan gao dm.widthPixels" + dm.widthPixels );
        Log.i(TAG, "youxi kuan gao dm.heightPixels" + dm.heightPixels );
        Log.i(TAG, "youxi kuan gao bar.heightPixels" + barH );
        
        Log.i(TAG, "youxi kuan gao brand:" + Build.BRAND );
        
		// Starts from the full landscape screen extent and subtracts a notch or status-bar height
		// for some device brands, matched by substring on the trimmed, upper-cased brand. For
		// example, a real width of 2340 with a vendor notch pair of {x, 80} gives 2260.
		int realHeight = getScreentHeight();
		
		// Subtract the notch height on devices that report one
		String brand = Build.BRAND;
        brand = brand.trim().toUpperCase();
        // The first two brand branches subtract ret[1], the second element of the vendor
        // notch-size pair, which stays zero when the vendor query fails. The next branch subtracts
        // a status-bar height, and the last two only log, so the height is unchanged for them.
        if ( brand.contains("HUAWEI"))
        {
        	Log.d("device brand", "HUAWEI");
        	if (hasNotchInHuawei(g_context))
        	{
        		int[] ret = getNotchSize(g_context);
        		realHeight = realHeight - ret[1];
            }
        }
        else if (brand.contains("HONOR"))
        {
        	Log.d("device brand", "HONOR");
        	if (hasNotchInHuawei(g_context))
        	{
        		int[] ret = getNotchSize(g_context);
        		realHeight = realHeight - ret[1];
            }
        }
        else if (brand.contains("XIAOMI"))
        {
        	int hi = getLiuhaiHeight(g_context);
        	Log.d("device brand", "XIAOMI" + "height: " + String.valueOf(hi));
        	realHeight = realHeight - hi;
        }
        else if (brand.contains("OPPO"))
        {
        	Log.d("device brand", "OPPO");
        	if (hasNotchInScreenAtOppo(g_context))
        	{
            }
        }
        else if (brand.contains("VIVO"))
        {
        	Log.d("device brand", "VIVO");
        	if (hasNotchInScreenAtVoio(g_context))
        	{
        		Log.d("hasNotchInScreenAtVoio yes", "VIVO");
            }else{
            	Log.d("hasNotchInScreenAtVoio no", "VIVO");
            }
        }

        Log.i(TAG, "youxi kuan gao realHeight" + realHeight);
        		
        
        int realWidth = dm.widthPixels;
        boolean hasBar = checkDeviceHasNavigationBar(this);
        if (hasBar)
        {
        	realWidth = realWidth + barH;
        }
        
        Log.i(TAG, "youxi kuan gao checkDeviceHasNavigationBar" + realWidth);
    	          
		
		// Receives the notch-adjusted realHeight alongside the raw dm.heightPixels.
		mView.init(true, 24, 8, realHeight, dm.heightPixels);

		mView.setSystemUiVisibility(5894);
		// Locks to landscape while still allowing the sensor to flip between the two landscape
		// directions.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		m_bInited = true;
		
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// Only looked up here; onResume registers it and onPause unregisters it.
		mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		mLinearLayoutView = (LinearLayout) findViewById(linearLayoutId);
		// The input bar stays hidden until openIMEKeyboard shows it.
		mLinearLayoutView.setVisibility(View.GONE);
		mLinearLayoutView.setSystemUiVisibility(5894);
		
		
		// A tap on the bar itself submits the current text, like the button, the Enter key and the
		// IME Done action do.
		mLinearLayoutView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				System.out.println("---mLinearLayoutView--OnClickListener--");
				OgreInstanceActivity.this.mView.queueEvent( new Runnable()
				{
					public void run()
					{
						String input = mEditText.getText().toString();
						Log.i(TAG, "mLinearLayoutView  setOnClickListener");
						OgreJNILib.keyBordInputFinsh(input);
						OgreInstanceActivity.closeIMEKeyboard();
					}
					});
			}
		});
		
		mButton = (Button) mLinearLayoutView.findViewById(buttonId);
		
		mEditText = (EditText) mLinearLayoutView.findViewById(editTextId);
		mEditText.setMaxLines(1);
		// Saved so openIMEKeyboard can reinstall the original key listener around its input-type
		// changes.
		mEditTextOldKeyListener = mEditText.getKeyListener();
		InputFilter[] FilterArray = new InputFilter[1];
		// Starting limit of 200 characters; openIMEKeyboard replaces this filter with its max
		// argument.
		FilterArray[0] = new InputFilter.LengthFilter(200);
		mEditText.setFilters(FilterArray);
		
		// Its actionId parameter holds the key code. Enter, back and menu are consumed and submit
		// the text, and any other key returns false so the field handles it normally.
		mEditText.setOnKeyListener(new View.OnKeyListener()
		{
			public boolean onKey(View v, int actionId, KeyEvent event)
			{
				boolean bConsume = true;
				System.out.println("onKey actionId=" + actionId + " KeyEvent=" + event);
				if (actionId == KeyEvent.KEYCODE_ENTER || actionId == KeyEvent.KEYCODE_BACK || actionId == KeyEvent.KEYCODE_MENU)
				{
					// Down and up both arrive here and both are consumed; only the down sends.
					if (event.getAction() == KeyEvent.ACTION_DOWN)
					OgreInstanceActivity.this.mView.queueEvent( new Runnable()
					{
						public void run()
						{
							String input = mEditText.getText().toString();
							Log.i(TAG, "mEditText  setOnClickListener  key back | menu | enter");
							OgreJNILib.keyBordInputFinsh(input);
							OgreInstanceActivity.closeIMEKeyboard();
						}
						});
				}
				else if (actionId == KeyEvent.KEYCODE_BACK || actionId == KeyEvent.KEYCODE_MENU)
				{
					OgreInstanceActivity.this.mView.queueEvent( new Runnable()
					{
						public void run()
						{
							Log.i(TAG, "mEditText  setOnClickListener key back | Menu");
							OgreInstanceActivity.closeIMEKeyboard();
						}
						});
				}
				else
				{
					bConsume = false;
				}
				return bConsume;
			}
		});

		// Only IME_ACTION_DONE submits; returning false lets the field's default action handling
		// run as well.
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				switch (actionId)
				{
				case EditorInfo.IME_ACTION_DONE:
				{
					OgreInstanceActivity.this.mView.queueEvent( new Runnable()
					{
						public void run()
						{
							String input = mEditText.getText().toString();
							Log.i(TAG, "mEditText  setOnEditorActionListener");
							OgreJNILib.keyBordInputFinsh(input);
							OgreInstanceActivity.closeIMEKeyboard();
						}
						});
					break;
				}
				}
				return false;
			}
		});
		mButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				OgreInstanceActivity.this.mView.queueEvent( new Runnable()
				{
					public void run()
					{
						String input = mEditText.getText().toString();
						Log.i(TAG, "mButton  setOnClickListener");
						OgreJNILib.keyBordInputFinsh(input);
						OgreInstanceActivity.closeIMEKeyboard();
					}
					});
			}
		});
        
		// Hidden at first and bound to this activity, so onCompletion drives the clip sequence and
		// onClick handles skipping.
		mVideoView = (VideoView) findViewById(videoViewId);
		mVideoView.setSystemUiVisibility(5894);
		mVideoView.setVisibility(View.GONE);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnClickListener(this);
		
		// Resets the sequence to its first clip; R_raw_logo must be non-null before initViewData
		// because lastIndexOf is called on it.
		m_iVedioIndex = 0;
		m_sVedioName = R_raw_logo;
		int iIndex = R_raw_logo.lastIndexOf("/");
		String first = R_raw_logo.substring(0,iIndex + 1);
		
		Cocos2dxHelper.setBackgroundMusicVolume(0.1f);
		Cocos2dxHelper.setEffectsVolume(0.5f);
		
	
	}
	
	/**
	 * Unregisters the sensor and pauses mView. If the keyboard is open, it closes it and records
	 * that fact for onRestart. It stops a visible video and releases the wake lock before handing
	 * off to the base class.
	 */
	protected void onPause()
	{
		Log.i(TAG, "OgreInstanceActivity onPause()");
		mSensorManager.unregisterListener(this);
		if(isShowKeyboard)
		{
			closeIMEKeyboard();
			isKeyboardUsed = true;
		}
		else
		{
			isKeyboardUsed = false;
		}
		
		mView.onPause();
		// A video still visible here is stopped, and onResume later switches straight to the game
		// view without resuming it.
		if ( mVideoView.getVisibility() == View.VISIBLE )
		{
			mVideoView.stopPlayback();
			Log.i(TAG, "Ogre Activity onPause stop video ");
		}
		
		if (mWakeLock != null)
		{
			mWakeLock.release();
		}
		super.onPause();
	}
	
	/**
	 * For WRITE_EXTERNAL_STORAGE, anything but a single granted result shows the exit dialog. For
	 * HENDUO_PERMISSION, one denial shows the exit dialog; an empty result array counts as all
	 * granted and resumes rendering.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		System.out.println("rrrrrrrrrrrrrrrr  requestCode:" + requestCode);
		if ( requestCode == WRITE_EXTERNAL_STORAGE )
		{
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				System.out.println("rrrrrrrrrrrrrrrr  qingqiu queren ");
			}
			else
			{
				System.out.println("rrrrrrrrrrrrrrrr  qingqiu fandui ");
				showTuiChuAlertDialogAndZanTing("您拒绝了我们必需的权限，所以游戏无法进行下去，点击确定退出。", "退出", DialogInterface.BUTTON_POSITIVE);
			}
		}
		else if ( requestCode == HENDUO_PERMISSION )
		{
			boolean bAllGranted = true;
			for (int result : grantResults)
			{
				if (result != PackageManager.PERMISSION_GRANTED)
				{
					bAllGranted = false;
					break;
				}
			}
			if ( !bAllGranted )
			{
				System.out.println("rrrrrrrrrrrrrrrr  meiyou tongyi");
				showTuiChuAlertDialogAndZanTing("您拒绝了我们必需的权限，所以游戏无法进行下去，点击确定退出。", "退出", DialogInterface.BUTTON_POSITIVE);
				return;
			}
			System.out.println("rrrrrrrrrrrrrrrr  doutongyi");
			if (mView != null)
			{
				System.out.println("rrrrrrrrrrrrrrrr  doutongyi renderStopRun false");
				mView.renderStopRun(false);
			}
		}
	}
	
	/**
	 * Posts to mBackKeyHandler, pauses rendering with renderStopRun(true), then shows a one-button
	 * dialog in the buttonKeyData slot. Only BUTTON_POSITIVE reaches the finishing branch of the
	 * shared listener; any other slot just dismisses the dialog and leaves rendering paused.
	 */
	public void showTuiChuAlertDialogAndZanTing(final String neirong, final String buttonText, final int buttonKeyData)
	{
		mBackKeyHandler.post(new Runnable()
		{
			public void run()
			{
				if (OgreInstanceActivity.this.mView != null)
				{
					OgreInstanceActivity.this.mView.renderStopRun(true);
				}
				AlertDialog dialog = new AlertDialog.Builder(instance).create();
				dialog.setTitle("系统提示");
				dialog.setMessage(neirong);
				dialog.setButton(buttonKeyData, buttonText, listener);
				dialog.show();
			}
		});
	}
	
	/**
	 * Reopens the keyboard with the field's current text and the type and limit saved by the last
	 * openIMEKeyboard call, but only if it was open when the activity paused.
	 */
	protected void onRestart()
	{
		Log.i(TAG, "OgreInstanceActivity onRestart()");
		super.onRestart();
		if(isKeyboardUsed)
		{
			openIMEKeyboard(mEditText.getText().toString(), _inputType, _inputMaxValueOrMaxNum);
		}
	}
	
	/**
	 * Reverses onPause: it registers the accelerometer, resumes mView and acquires any wake lock.
	 * It reinstalls the immersive-mode listener and replaces a video left visible by the game
	 * view.
	 */
	protected void onResume()
	{
		Log.i(TAG, "OgreInstanceActivity onResume()");
		
		mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		mView.onResume();
		mView.setSystemUiVisibility(5894);
		if ( mVideoView.getVisibility() == View.VISIBLE )
		{
			Log.i(TAG, "Ogre Activity onResume setVisibility ");
			mVideoView.setVisibility(View.GONE);
			instance.mView.setVisibility(View.VISIBLE);
		}
		View.OnSystemUiVisibilityChangeListener o = new View.OnSystemUiVisibilityChangeListener()
		{
			@Override
			public void onSystemUiVisibilityChange(int visibility)
			{
				getWindow().getDecorView().setSystemUiVisibility(5894);
			}
		};
	    getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(o);
	    if (mWakeLock != null)
		{
			// Every onPause releases what this acquires, which keeps the lock count balanced
			// across pause and resume.
			mWakeLock.acquire();
		}
		super.onResume();
	}
	
	/**
	 * Clears isShowKeyboard at once on the caller's thread but posts the view changes; the posted
	 * code acts only while the bar is visible, so a second call does nothing.
	 */
	public static void closeIMEKeyboard()
	{
		Log.i(TAG, "closeIMEKeyboard()");
		OgreInstanceActivity.isShowKeyboard = false;
		OgreInstanceActivity.mBackKeyHandler.post(new Runnable()
		{
			public void run()
			{
				if (OgreInstanceActivity.mLinearLayoutView.getVisibility() == View.VISIBLE)
				{
					OgreInstanceActivity.mLinearLayoutView.setVisibility(View.GONE);
					if (OgreInstanceActivity.g_context != null)
					{
						InputMethodManager imm = (InputMethodManager) OgreInstanceActivity.g_context.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
						Log.d("Cocos2dxActivity", "aaa HideSoftInput");
					}
				}
			}
		});
	}
	
	/**
	 * Stores the type and limit in statics before posting so that the Runnable and a later
	 * onRestart see them. The visibility check runs on the caller's thread, so when the bar is
	 * already visible only the statics and isShowKeyboard change.
	 */
	public static void openIMEKeyboard(final String lastText, int inputType, int max)
	{
		_inputType = inputType;
		_inputMaxValueOrMaxNum = max;
		Log.i(TAG, "openIMEKeyboard() inputType:" + _inputType);
		OgreInstanceActivity.isShowKeyboard = true;
		if (OgreInstanceActivity.mLinearLayoutView.getVisibility() == View.GONE)
		{
			OgreInstanceActivity.mBackKeyHandler.post(new Runnable()
			{
				public void run()
				{
					OgreInstanceActivity.mLinearLayoutView.setVisibility(View.VISIBLE);
					 
					OgreInstanceActivity.mEditText.setText(lastText);
					
					
					// Every branch reinstalls the saved key listener; the branches differ only in
					// input type and in whether the listener goes in before or after it.
					if (_inputType == OgreInstanceActivity.INPUTTYPE_PASSWORD)
					{
						OgreInstanceActivity.mEditText.setKeyListener(OgreInstanceActivity.mEditTextOldKeyListener);
						OgreInstanceActivity.mEditText.setInputType(129);
					}
					else if (_inputType == OgreInstanceActivity.INPUTTYPE_PHONENUMBER)
					{
						OgreInstanceActivity.mEditText.setKeyListener(OgreInstanceActivity.mEditTextOldKeyListener);
						OgreInstanceActivity.mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
					}else if(_inputType == OgreInstanceActivity.INPUTTYPE_ENGLISHNUMBER_ONLY){
						OgreInstanceActivity.mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
						OgreInstanceActivity.mEditText.setKeyListener(OgreInstanceActivity.mEditTextOldKeyListener);
					} else {
						OgreInstanceActivity.mEditText.setKeyListener(OgreInstanceActivity.mEditTextOldKeyListener);
						OgreInstanceActivity.mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
					}
					
					// Replaces the previous length filter, so each open enforces only its own max.
					InputFilter[] FilterArray = new InputFilter[1];
					FilterArray[0] = new InputFilter.LengthFilter(_inputMaxValueOrMaxNum);
					OgreInstanceActivity.mEditText.setFilters(FilterArray);
					
					if (OgreInstanceActivity.g_context != null)
					{
						OgreInstanceActivity.mEditText.requestFocus();
						InputMethodManager imm = (InputMethodManager) OgreInstanceActivity.g_context.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(OgreInstanceActivity.mEditText, InputMethodManager.SHOW_FORCED);
						
						
						// Moves the cursor to the end of restored text; null or empty text keeps
						// the default cursor, and a failed setSelection is only logged.
						if (lastText != null && lastText.equals("") == false)
						{
							try
							{
								OgreInstanceActivity.mEditText.setSelection(lastText.length());
							}
							catch (Exception e){
						        Log.i(TAG, "expection on setSelection " + e.toString());
						    }
						}
					}
				}
			});
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
		
	}
	
	/**
	 * Accelerometer readings registered in onResume arrive here and are discarded.
	 */
	public void onSensorChanged(SensorEvent event)
	{
	}
	
	/**
	 * Starts ACTION_VIEW from the activity itself, so no new-task flag is needed; a URL that no
	 * application can handle throws ActivityNotFoundException.
	 */
	public void openURL(String url)
	{
		Uri uri = Uri.parse(url);  
		Intent it = new Intent(Intent.ACTION_VIEW,uri);  
		instance.startActivity(it);  
	}
	
	/**
	 * Sends only lists of even size; an odd size does nothing. The payload is a 4-byte count
	 * followed by each entry as DataOutputStream UTF, with null written as an empty string. For
	 * example, ["a","b"] becomes 4 + 3 + 3 = 10 bytes. Any exception, such as an entry over 65535
	 * encoded bytes, is swallowed and nothing reaches native code.
	 */
	public void sendDataToGame(Vector<String> strList, int ediableCount)
	{
		int size = strList.size();
		if ( size % 2 == 0)
		{
			ByteArrayOutputStream bout = null;
			DataOutputStream out = null;
			try
			{
				bout = new ByteArrayOutputStream();
				out = new DataOutputStream(bout);
				out.writeInt(size);
				for ( int i = 0; i < size; ++i)
				{
					String value = strList.elementAt(i);
					if ( value == null )
					{
						value = "";
					}
					out.writeUTF(value);
					Log.e("sendDataToGame", "java sendDataToGame  setLoginDataFromQuDaoServerByteArray byte i:" + i + " :" + strList.elementAt(i));
				}
				out.flush();
				OgreJNILib.setLoginDataFromQuDaoServerByteArray(bout.toByteArray(), ediableCount);
			}
			catch (Exception e)
			{
			}
			finally
			{
				try
				{
					bout.close();
					out.close();
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	/**
	 * Launches an explicit component in another package with one string extra; an absent package
	 * or activity makes startActivity throw ActivityNotFoundException.
	 */
	public void runApplicationByPackageName(String packageName, String activityName, String key1, String value1)
	{
		System.out.println("runApplicationByPackageName packageName:" + packageName + "  activeName:" + activityName + "   key1:" + key1 + "   value1:" + value1);
		Intent intent = new Intent();
        intent.setClassName(packageName, activityName);
        intent.putExtra(key1, value1);
        instance.startActivity(intent);
	}
	
	
	
	/**
	 * The back key opens the exit dialog and returns false without calling the base handler; every
	 * other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean bHandledDown = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				Log.i(TAG, "OgreInstanceActivity onpushBackButton()");
				callBack();
				bHandledDown = false;
				break;
			default:
				bHandledDown = super.onKeyDown(keyCode, event);
				break;
		}
		return bHandledDown;
	}

	/**
	 * Builds on instance, so it needs initViewData to have run and a thread with a looper. Both
	 * buttons share listener, so only the positive one finishes and the negative one just
	 * dismisses.
	 */
	public static void callBack()
	{
		AlertDialog isExit = new AlertDialog.Builder(instance).create();
		isExit.setTitle("系统提示");
		isExit.setMessage("确定要退出卧虎藏龙吗，大侠您再玩一会呗");

		isExit.setButton(DialogInterface.BUTTON_POSITIVE, "退出", listener);
		isExit.setButton(DialogInterface.BUTTON_NEGATIVE, "再玩一会", listener);

		isExit.show();
	}

	/**
	 * Gesture-style callbacks that report every event as unhandled and take no action.
	 */
	public boolean onDown(MotionEvent arg0)
	{
		return false;
	}
	
	public boolean onSingleTapUp(final MotionEvent event)
	{
		
	    return false;
	}
	
	public void onLongPress(MotionEvent e) 
	{
		
	}
	
	public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY)
	{
		return false;
	}
	
	public void onShowPress(MotionEvent e)
	{
		
	}
	
	/**
	 * Fetches the clipboard handle on every start: the ClipData-based manager from API 11 on, the
	 * legacy text manager before that. saveClipBoard uses whichever one is set.
	 */
	protected void onStart()
	{
		Log.i(TAG, "OgreInstanceActivity onStart()");
		super.onStart();
		try
		{
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				Log.i(TAG, "OgreInstanceActivity onStart() HONEYCOMB");
				clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			}
			else
			{
				Log.i(TAG, "OgreInstanceActivity onStart() else");
				clipboardOld = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	protected void onStop()
	{
		Log.i(TAG, "OgreInstanceActivity onStop()");
		super.onStop();
		
	}
	
	/**
	 * Reads the whole channel.txt asset, sized by available, into channel with the platform
	 * default charset. On IOException, channel keeps its old value, which is null before any
	 * successful read.
	 */
	public void readChannelTxT()
	{
		try
        {
            InputStream is = this.getAssets().open("channel.txt");
            int len = is.available();
            byte[] buffer = new byte[len];  
            is.read(buffer);  
            is.close();  
            
            channel = new String(buffer);
            System.out.println(channel);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        } 
	}
	
	/**
	 * Writes plain text through the handle that onStart chose for this API level; before onStart
	 * has run, both handles are null and the call does nothing.
	 */
	public static void saveClipBoard(String text)
	{
		Log.i(TAG, "saveClipBoard() text:" + text);
		
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				ClipData clip;  
				if (clipboard != null)
				{
					clip = ClipData.newPlainText("label", text);
					
					clipboard.setPrimaryClip(clip);
				}
			}
			else
			{
				if (clipboardOld != null)
				{
					clipboardOld.setText(text);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Static so that the static keyboard helpers can reach the views that initViewData looked up.
	 */
	static Button mButton;
	static EditText mEditText;

	static KeyListener mEditTextOldKeyListener;
	
	static ClipboardManager clipboard = null;
	static android.text.ClipboardManager clipboardOld = null;


	/**
	 * Starts from the metrics height and replaces it by reflection: getRawWidth on API 14 to 16,
	 * and the x of getRealSize on API 17 and later. When reflection fails, or the API is below 14,
	 * the metrics height is returned unchanged.
	 */
	public int getScreentHeight() {
    	Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int realHightPixels = metrics.heightPixels;

		// The game runs in landscape, so the real screen width is used as the height
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
		    try {
		        Method mGetRawH = Display.class.getMethod("getRawWidth");
		        realHightPixels = (Integer) mGetRawH.invoke(display);
		    } catch (Exception e) {
		    }
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		    try {
		        Point size = new Point();
		        Method mGetRealSize = Display.class.getMethod("getRealSize", Point.class);
		        mGetRealSize.invoke(display, size);
		        realHightPixels = size.x;
		    } catch (Exception e) {
		    }
		}
		Log.e("realHightPixels-heightPixels", realHightPixels + "width");
		return realHightPixels;
	}
    
    /**
     * Looks up the system navigation_bar_height dimension by name and returns 0 when the resource
     * does not exist.
     */
    private int getNavigationBarHeight(Context context) {
    	int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }
		
	/**
	 * Starts from the system config_showNavigationBar value, then lets the qemu.hw.mainkeys
	 * property override it: "1" means no bar, "0" means a bar, and anything else keeps the
	 * resource value. Invoking the static get with the class as receiver works because the
	 * receiver is ignored for static methods.
	 */
	private static boolean checkDeviceHasNavigationBar(Context context) {   
	    boolean hasNavigationBar = false;   
	    Resources rs = context.getResources();   
	    int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");   
	    if (id > 0) {   

	        hasNavigationBar = rs.getBoolean(id);   
	    }   
	    try {   
	        Class systemPropertiesClass = Class.forName("android.os.SystemProperties");   
	        Method m = systemPropertiesClass.getMethod("get", String.class);   
	        String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");   
	        if ("1".equals(navBarOverride)) {   
	            hasNavigationBar = false;   
	        } else if ("0".equals(navBarOverride)) {   
	            hasNavigationBar = true;   
	        }   
	    } catch (Exception e) {   
	        Log.w(TAG, e);   
	    }   
	    return hasNavigationBar;   

	}

	/**
	 * Reads the ro.miui.notch property through reflection, defaulting to 0. Only a value of 1
	 * returns the status-bar height; every other value, or a failed lookup, returns 0.
	 */
	public int getLiuhaiHeight(Context context){
		int hi = 0;
		int ro_miui_notch = 0;
		try{
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("getInt", String.class,int.class);
			ro_miui_notch = (Integer)get.invoke(c,"ro.miui.notch",0);
			Log.i(TAG, "getLiuhaiHeight you liuhai is 1:" + ro_miui_notch);
		}catch(Exception e) {e.printStackTrace();}
		if(ro_miui_notch == 1){
			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				hi = context.getResources().getDimensionPixelSize(resourceId);
				Log.i(TAG, "getLiuhaiHeight  liuhai H:" + hi);
			}
		}
		return hi;
	}

	/**
	 * Calls a vendor notch-size method through reflection and returns {0, 0} on any failure.
	 * Because the return sits in finally, the method returns ret even when an uncaught Throwable
	 * is thrown.
	 */
	public static int[] getNotchSize(Context context) {
    int[] ret = new int[]{0, 0};
    try {
        ClassLoader cl = context.getClassLoader();
        Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
        Method get = HwNotchSizeUtil.getMethod("getNotchSize");
        ret = (int[]) get.invoke(HwNotchSizeUtil);
    } catch (ClassNotFoundException e) {
        Log.e("test", "getNotchSize ClassNotFoundException");
    } catch (NoSuchMethodException e) {
        Log.e("test", "getNotchSize NoSuchMethodException");
    } catch (Exception e) {
        Log.e("test", "getNotchSize Exception");
    } finally {
        return ret;
    }
}

/**
 * Queries the instance's PackageManager for a vendor system feature; the result does not depend on
 * the context argument.
 */
public static boolean hasNotchInScreenAtOppo(Context context) {
	return instance.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
}

/**
 * Loads a vendor utility class through the context's class loader and returns false when the class
 * or method is missing or the call fails.
 */
public static boolean hasNotchInHuawei(Context context) {
		boolean ret = false;
		try {
				ClassLoader cl = context.getClassLoader();
				Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
				Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
				ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (ClassNotFoundException e) {
				Log.e("test", "hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
				Log.e("test", "hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
				Log.e("test", "hasNotchInScreen Exception");
		} finally {
				return ret;
		}
	}

	/**
	 * Asks a vendor feature class about the NOTCH_IN_SCREEN_VOIO flag; any lookup or invocation
	 * failure yields false.
	 */
	public static boolean hasNotchInScreenAtVoio(Context context) {
		boolean ret = false;
		try {
				ClassLoader cl = context.getClassLoader();
				Class FtFeature = cl.loadClass("com.util.FtFeature");
				Method get = FtFeature.getMethod("isFeatureSupport", int.class);
				ret = (boolean) get.invoke(FtFeature,NOTCH_IN_SCREEN_VOIO);
		} catch (ClassNotFoundException e) {
				Log.e("test", "hasNotchInScreen ClassNotFoundException");
		} catch (NoSuchMethodException e) {
				Log.e("test", "hasNotchInScreen NoSuchMethodException");
		} catch (Exception e) {
				Log.e("test", "hasNotchInScreen Exception");
		} finally {
				return ret;
		}
	}

	/**
	 * Fills the phone number, IMEI and IMSI from telephony, keeping empty strings for null values.
	 * It builds the MAC field, refreshes netType, substitutes a persisted UUID when no IMEI is
	 * available, and passes everything plus Build.MODEL to native code.
	 */
	private void getDeviceInfoMation()
	{
		m_macaddress = "";
		Log.i(TAG, "start getDeviceInfoMation");
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm != null)
		{
			String phonenumber = tm.getLine1Number();
			if (phonenumber != null)
			{
				m_phonenumber = phonenumber;
			}
			String imei = tm.getDeviceId();
			if (imei != null)
			{
				m_imei = imei;
			}
			String imsi = tm.getSubscriberId();
			if (imsi != null)
			{
				m_imsi = imsi;
			}
		}
		
		String macaddress = "";
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if ( wifiManager != null )
		{
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if ( wifiInfo != null )
			{
				macaddress = wifiInfo.getMacAddress();
				if (macaddress != null)
				{
					m_macaddress = macaddress;
				}
				// Appended whenever wifiInfo exists, even with a null MAC. For example, MAC "m"
				// and BSSID "b" give "m@BSSID=b", and a null MAC gives "@BSSID=b".
				m_macaddress = m_macaddress + "@" + "BSSID=" + wifiInfo.getBSSID();
			}
		}
		
		getNetState();
		
		// Without an IMEI, fall back to a persisted id derived from ANDROID_ID (or a random one)
        if ( m_imei.length() < 1 )
        {
        	// A stored id is reused as is. Otherwise the id is derived from ANDROID_ID or made
        	// random, then saved, so later runs reuse the same value.
        	if ( uuid == null )
    		{
            	final SharedPreferences prefs = this.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            	final String id = prefs.getString(PREFS_DEVICE_ID, null);
            	
            	if (id != null)
            	{
            		uuid = UUID.fromString(id);
            	}
            	else
            	{
            		
            		final String androidId = Secure.getString(this.getContentResolver(), Secure.ANDROID_ID);
            		try
            		{
            			// One fixed ANDROID_ID value is treated like a missing one and gets a
            			// random UUID.
            			if (androidId != null && !("9774d56d682e549c".equals(androidId)))
                    	{
            				// Name-based UUIDs are deterministic, so the same ANDROID_ID always
            				// yields the same id even if the preferences are cleared.
            				uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    	}
            			else
            			{
            				uuid = UUID.randomUUID();
            			}
            		}
            		catch (UnsupportedEncodingException e)
            		{
            			throw new RuntimeException(e);
            		}
            		
            		// commit writes synchronously, so the id is stored before native code receives
            		// it below.
            		prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
            	}
    		}
    		if ( uuid != null )
    		{
    			m_imei = uuid.toString();
    		}
	        
        }
        
        String phoneInfo = Build.MODEL;
        
        System.out.println("mieshi uuid or imei =" + m_imei + ",imsi=" + m_imsi + ",phonenum=" + m_phonenumber + ",net=" + netType + ",hw=" + phoneInfo + ",mac=" + m_macaddress);
			
        OgreJNILib.nativeSetDeviceInfomation(netType, m_imei, m_imsi, m_macaddress, m_phonenumber, phoneInfo);
	}
	/**
	 * Resets to "unknow" first, so a missing or unavailable active network never leaves an old
	 * type name behind.
	 */
	private void getNetState() {
		
		netType ="unknow";
		
		ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		 
        NetworkInfo info = conMgr.getActiveNetworkInfo();
         
        if( info != null && info.isAvailable() ){
        	
        	netType = info.getTypeName();
        }
	}

    /**
     * Builds the expected main OBB path and hands it to native code. For example, storage
     * "/storage/emulated/0", package "com.x.y" and versionCode 12 give
     * "/storage/emulated/0/Android/obb/com.x.y/main.12.com.x.y.obb". Any exception, such as a
     * failed package lookup, means native code is not told.
     */
    public static void generateOBBPath() {
    	String storageName = Environment.getExternalStorageDirectory().getAbsolutePath();
    	Log.i(TAG, "storageName is :" + storageName);
    	if (instance.getApplicationContext() != null)
    	{
        	try {
        		String packageName = instance.getApplicationContext().getPackageName();
        		int versionCode = instance.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        		String androidObbPath = "/Android/obb/";
        		String slashStr = "/";
        		String formatStr = ".obb";
        		
        		String obbDir = storageName + androidObbPath + packageName + slashStr;
        		
        		String obbName = "main" + "." + versionCode + "." + packageName + formatStr;	                		

        		String obbPath = obbDir + obbName; 
        		Log.i(TAG, "ObbPath  is :" + obbPath);
            	OgreJNILib.setOBBPath(obbPath); 
        	}catch(Exception e) {
        		
        	}
    	}else{
    		Log.i(TAG, "storageName getApplicationContext was null");
    	}
    }

	/**
	 * Calls dealAPerssion for entries of the given array by index, all under one request code, so
	 * their results reach onRequestPermissionsResult under that code.
	 */
	static void dealHenDuoPerssion(String[] permissions, int requestCode)
	{
		int len = QuDaoActivity.permissions.length;
		for ( int i = 0; i < len; ++i)
		{
			dealAPerssion(permissions[i], requestCode);
		}
	}
	
	/**
	 * Asks for a single permission only when isPermissionAllowed reports it missing; an allowed
	 * permission is only logged.
	 */
	static void dealAPerssion(String permission, int requestCode)
	{
		boolean bAllowed = isPermissionAllowed(permission);
		if ( bAllowed )
		{
			System.out.println("rrrrrrrrrrrrrrrr  tongyi");
				
		}
		else
		{
		
			System.out.println("rrrrrrrrrrrrrrrr  meiyou tongyi");
			qingQiuPermissionAllowed(new String[]{permission}, requestCode);
		} 
	}
	
	public static boolean isPermissionAllowed(String permission)
	{
		return true;
	}
	
	public static void qingQiuPermissionAllowed(final String[] permissions, final int requestCode)
	{
		mBackKeyHandler.post(new Runnable()
		{
			public void run()
			{
			}
		});
	}
		
}
