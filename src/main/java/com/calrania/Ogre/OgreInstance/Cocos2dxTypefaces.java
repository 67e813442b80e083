/*
 * Loads typefaces from app assets and caches them by asset name, so every later request for the
 * same name returns the same Typeface; the method is synchronized so concurrent callers share one
 * cache.
 */
package com.calrania.Ogre.OgreInstance;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

public class Cocos2dxTypefaces {
    private static final HashMap<String, Typeface> sTypefaceCache = new HashMap<String, Typeface>();

    public static synchronized Typeface get(final Context pContext, final String pAssetName) {
        // If asset loading throws, nothing is cached and the exception reaches the caller.
        if(!Cocos2dxTypefaces.sTypefaceCache.containsKey(pAssetName)) {
        	Log.e("OgreBitmap", "Set new TypeFace" + pAssetName);
            final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), pAssetName);
            Cocos2dxTypefaces.sTypefaceCache.put(pAssetName, typeface);
        }
        return Cocos2dxTypefaces.sTypefaceCache.get(pAssetName);
    }
}
