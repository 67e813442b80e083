/*
 * Renders text with one fixed font into ARGB bitmaps, hands the raw pixels to native code, and
 * measures text widths. setContext must run first: it builds both static paints, the font metrics
 * and the font height, and the other methods dereference them.
 */
package com.calrania.Ogre.OgreInstance;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OgreBitmap {
	private static String mFontName = "FZY4JW.ttf";
	private static int mFontSize = 24;
    private static Context sContext = null;
	/**
	 * Starts equal to the font size and is replaced by the metrics-based height in setContext.
	 */
	private static int mFontHeight = mFontSize ;
	
	private static final int HORIZONTALALIGN_LEFT = 1;
	private static final int HORIZONTALALIGN_RIGHT = 2;
	private static final int HORIZONTALALIGN_CENTER = 3;
	
	private static Paint mPaintForGpuThread;
	private static Paint mPaintForCpuThread;
	
	private static Paint.FontMetricsInt mFontMetrics;
	
	public static void DrawCharToC(String strText) {
		Paint paint = mPaintForGpuThread;
		int textWidth = (int)Math.ceil(paint.measureText(strText));
		// An empty string measures 0, so the width falls back to the font size, e.g. 24, keeping
		// the bitmap width positive.
		if (textWidth < 1)
		{
			textWidth = mFontSize;
		}
		
		int dx = 0;
		final int horizontalAlignment = HORIZONTALALIGN_CENTER;
		switch (horizontalAlignment)
		{
			case HORIZONTALALIGN_RIGHT: dx = textWidth;             break; // align right
			// The paint is center-aligned, so drawing at half the width centres the text; a width
			// of 25 gives dx 12.
			case HORIZONTALALIGN_CENTER: dx = textWidth / 2;         break; // align center
			default:                            break; // align left
		}
		
		Bitmap bitmap = Bitmap.createBitmap(textWidth, mFontHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The baseline sits at -top, so the tallest glyph part reaches row 0.
		canvas.drawText(strText, dx, -mFontMetrics.top, paint);
		
		// ARGB_8888 uses 4 bytes per pixel, so a 24 by 33 bitmap needs 3168 bytes.
		int bufCount = textWidth * mFontHeight;
		byte[] byteArray = new byte[bufCount * 4];
		ByteBuffer buffer = ByteBuffer.wrap(byteArray);
		buffer.order(ByteOrder.nativeOrder());
		bitmap.copyPixelsToBuffer(buffer);

		OgreJNILib.nativeInitBitmapDC(bitmap.getWidth(), bitmap.getHeight(), byteArray);
		
		// The pixels were already copied into byteArray, so the bitmap can be released after the
		// native call.
		bitmap.recycle();
	}
	
	
	private static Paint createPaint(final String fontName, final int fontSize, final int horizontalAlignment) {
		final Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(fontSize);
		paint.setAntiAlias(true);
		// Names ending in .ttf load from assets through the cache; on failure the name is tried as
		// a family name instead.
		if (fontName.endsWith(".ttf"))
		{
			try {
				paint.setTypeface(Cocos2dxTypefaces.get(OgreBitmap.sContext, fontName));
			} catch (final Exception e) {
				Log.e("OgreBitmap", "error to create ttf type face: " + fontName + "FontSize :" + fontSize);

				paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
			}
		}
		else
		{
			paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
		}
		switch (horizontalAlignment)
		{
			case HORIZONTALALIGN_RIGHT: paint.setTextAlign(Paint.Align.RIGHT); break; // align right  
			case HORIZONTALALIGN_CENTER: paint.setTextAlign(Paint.Align.CENTER); break; // align center
			default: paint.setTextAlign(Paint.Align.LEFT); break; // align left 
		}
		return paint;
	}
	
	public static int getCharWidth(String strText) {
		return (int)Math.ceil(mPaintForCpuThread.measureText(strText));
	}
	
	public static void setContext(Context context) {
		sContext  = context;
		mPaintForCpuThread = createPaint(mFontName, mFontSize, HORIZONTALALIGN_CENTER);
		mPaintForGpuThread = createPaint(mFontName, mFontSize, HORIZONTALALIGN_CENTER);
		mFontMetrics = mPaintForGpuThread.getFontMetricsInt();
		// top is negative, so bottom 7 and top -26 give a height of 33.
		mFontHeight  = (int)Math.ceil(mFontMetrics.bottom - mFontMetrics.top);
	}
}
