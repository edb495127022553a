/*
 * Android activity that hosts the libGDX game view, a banner ad and an overlaid home menu in one
 * RelativeLayout, and keeps static state that other classes read and write. onCreate opens the
 * SQLite helper, stacks the three views, and creates the static handler hd. Other code sends
 * messages to hd to show the home menu again, or to start and stop a one-second countdown on
 * GameScreen.timerCount. A touch on one of four bands of the home menu stores the band number in
 * resetFlg and removes the menu. The back key offers exit, a store page or cancel.
 */
package com.melvinix.basket.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.millennialmedia.android.MMAdView;
import com.melvinix.basket.Basket;
import com.melvinix.basket.screen.GameScreen;
import com.melvinix.basket.sqlite.SQLiteFunc;
import com.melvinix.basket.view.HomeView;

import java.util.Hashtable;

public class BasketAndroidActivity extends AndroidApplication {
	/**
	 * Assigned in onCreate and null until then, so getStageStatus needs the activity to be created
	 * first.
	 */
	public static SQLiteFunc sqliteFunc = null;

    public static float currentBallX = 0;
    
      
	public static int doMove = 0;
	/**
	 * Starts at 0; a home menu touch sets it to 1, 2, 3 or 4, one value for each band.
	 */
	public static int resetFlg = 0;
    /**
     * Null until onCreate runs; callers must wait for the activity before sending messages.
     */
    public static Handler hd;
	public static int screenWidth;
	public static int screenHeight;

	public MMAdView mmAdview;
	
    private View homeView;
    
    RelativeLayout layout;
    
    /**
     * Becomes 1 once the countdown handler exists, so the stop message never calls removeCallbacks
     * on a null handler.
     */
    int flg=0;
    
    Handler handler = null;

    // counts GameScreen.timerCount down once per second until it reaches zero
    Runnable runnableUi=new Runnable(){
 	   @Override
 	    public void run() {
 		   GameScreen.timerCount--;
 		  // Trace from 2: the first run happens at once and gives 1, which is rescheduled; the
 		  // next gives 0, also rescheduled; the third gives -1, which is clamped back to 0 and
 		  // ends the loop.
 		  if(GameScreen.timerCount==-1){
 			 GameScreen.timerCount=0;
 		  }else
 		   handler.postDelayed(runnableUi, 1000);
 	   }
 	  
        };	
    
     	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// requestWindowFeature must come before setContentView, which is called later in this
		// method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Raw pixel size of the default display, kept in static fields for other classes.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
	    
	    //full screen flag
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sqliteFunc = new SQLiteFunc(this);
		sqliteFunc.initDB();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useWakelock = true;
			
        //设置ad主界面
        layout = new RelativeLayout(this);
        View gameView=initializeForView(new Basket(),false);
        // The game view is added first, the ad second and the home menu third, so a child count of
        // 3 means the menu is showing and 2 means it was removed.
        layout.addView(gameView);
        
        //设置ad在右下角
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT,
        		RelativeLayout.LayoutParams.WRAP_CONTENT); 
        // Anchors the ad to the bottom-right corner of the layout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.setMargins(350, 0, 0, 0);
        MMAdview("YOUR_MM_APID","MMBannerAdBottom",layout,lp);
        
        RelativeLayout.LayoutParams lp1 =new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.FILL_PARENT,
        		RelativeLayout.LayoutParams.FILL_PARENT);
        
        lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        
        
        homeView =new HomeView(this);
        homeView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx=event.getX();
				float yy=event.getY();
				// Bands are tested in raw touch pixels and are not scaled by screenWidth or
				// screenHeight. For example, a touch at (500, 170) is in the first band and sets
				// resetFlg to 1, while y=220 falls between bands and does nothing.
				if(xx>420 && xx<690 && yy>150 && yy<200){
					// Acts only while the menu is still attached.
					if(layout.getChildCount()==3){
						resetFlg=1;
						layout.removeView(homeView);
					}
					
				}else if(xx>420 && xx<690 && yy>255 && yy<300){
					if(layout.getChildCount()==3){
						resetFlg=2;
						layout.removeView(homeView);						
					}
					
				}else if(xx>420 && xx<690 && yy>305 && yy<350){
					if(layout.getChildCount()==3){
						resetFlg=3;
						layout.removeView(homeView);
						
					}
				}else if(xx>420 && xx<690 && yy>355 && yy<400){
					if(layout.getChildCount()==3){
						resetFlg=4;
						layout.removeView(homeView);
						
					}
				}
				// Returning false does not consume the event, so the view's own touch handling
				// still runs.
				return false;
			}
		});
        layout.addView(homeView, lp1);  

        setContentView(layout);        
        
        // Created on the main thread, so handleMessage runs there and may change the view tree
        // whichever thread sends the message.
        hd=new Handler(){
        		public void handleMessage(Message msg) {
	        		super.handleMessage(msg);
	        		switch (msg.what) {
	        		case 0:	                	
	                	// Re-adds the menu only after it was removed, so repeated 0 messages never
	                	// add it twice.
	                	if(layout.getChildCount()==2){
	                		layout.addView(homeView);
	                	}
	                	
	        			break;
					case 1:
						
						// Posts runnableUi at once, so the first decrement happens immediately
						// rather than after a second.
						handler = new Handler();
						handler.post(runnableUi);
						flg=1;
						break;
					case 2:
						
						if(flg==1){
						handler.removeCallbacks(runnableUi);
						}
						break;

					default:
						break;
					}
				}
        	};
        

	
}





	/**
	 * Delegates to the SQLite helper created in onCreate.
	 */
	public void getStageStatus() {
		sqliteFunc.searchStage();
	}
    
	
    /**
     *  广告相关
     */
	private void MMAdview(String uid,String adType,RelativeLayout layout,RelativeLayout.LayoutParams lp){
        
        Hashtable<String, String> metaValues = new Hashtable<String, String>();        
	        metaValues.put("age", "22");
	        metaValues.put("income", "20000");	       
	        metaValues.put("gender", "Female");
	        metaValues.put("ethnicity", "Chinese");
	        metaValues.put("height", "53");
	        metaValues.put("width", "320");

        mmAdview = new MMAdView(this, uid, adType, 30, metaValues);
        mmAdview.setId(1897808289);
        // Added after the game view, so it draws above it.
        layout.addView(mmAdview,lp);
		
	}

	@Override
	public void onBackPressed() {
		final AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(this);
		alertbBuilder.setMessage("Exit BasketBall Game?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						// Ends the whole process immediately instead of finishing the activity.
						android.os.Process.killProcess(android.os.Process.myPid());
						
					}
				
				})
				
				.setNeutralButton("MORE GAME", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Games#?t=W251bGwsbnVsbCxudWxsLDEsImNvbS5zYXJldHRlLmp1bXAiXQ..");  
				        // ACTION_VIEW hands the store page to whatever app handles the link.
				        Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				        startActivity(it);
					}
				}
						
						).setNegativeButton("NO", new DialogInterface.OnClickListener() {
					
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();					
					}
				}).create();
		
		alertbBuilder.show();
		
		
	}

	
	
}
