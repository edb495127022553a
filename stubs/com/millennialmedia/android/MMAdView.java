// Stand-in for the MMAdView ad banner: an ad service is not rebuilt, so this is a plain, empty
// View of a banner's size with the constructor that the activity calls.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {
	public MMAdView(Context context, String apid, String adType, int refreshSeconds,
			Hashtable<String, String> metaValues) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(320, 50);
	}
}
