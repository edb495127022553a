/*
 * Android View that draws the home drawable stretched into a fixed 960 by 600 pixel area at the
 * top-left corner of the canvas.
 */
package com.melvinix.basket.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.melvinix.basket.android.R;

public class HomeView extends View {

	// 建立圖片變數(需要使用android.graphics.bitmap)
	private Bitmap bitmap;

	// 建構子(需要使用android.content.Context)
	public HomeView(Context context) {
		super(context);
	}
	

	// 繪製首頁圖片
	@Override
	public void onDraw(Canvas canvas) {
		// The size is fixed in pixels and does not follow the view's own size.
		Rect rect = new Rect(0, 0, 960, 600);
		// 依據圖片ID建立圖片
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home);
		// 繪製圖片
		canvas.drawBitmap(bitmap, null, rect, null);
	}
	
}
