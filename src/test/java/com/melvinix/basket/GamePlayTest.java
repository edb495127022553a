package com.melvinix.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.melvinix.basket.android.BasketAndroidActivity;
import com.melvinix.basket.android.R;
import com.melvinix.basket.object.Button;
import com.melvinix.basket.object.progress;
import com.melvinix.basket.screen.GameScreen;
import com.melvinix.basket.utility.ContactListener;
import com.melvinix.basket.utility.GameController;
import com.melvinix.basket.view.HomeView;
import com.millennialmedia.android.MMAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The game played as a user would: touches on the screen, time on the clock. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	// Screen pixels, y down, of the home picture's bands and the game's buttons.
	static final int TRAINING = 175, CHALLENGE_1 = 280, CHALLENGE_3 = 380;
	static final int[] PLAY = {138, 440}, NEW = {49, 440}, HOME = {229, 440};
	/**
	 * Coordinates are {x, y}. LEFT and RIGHT serve whichever two-button prompt is up: LEFT is YES
	 * after a cleared stage and back after time up, while RIGHT is NO or OK.
	 */
	static final int[] PROMPT_OK = {386, 297}, LEFT = {320, 352}, RIGHT = {520, 352}, BACK_ALONE = {400, 352};
	// A fill of the power bar that drops the ball into the basket.
	static final int INTO_BASKET = 90;

	BasketAndroidActivity activity;
	RelativeLayout layout;
	GameScreen screen;
	GameController game;

	@Before
	public void start() {
		// These fields are static, so a newly built activity keeps whatever an earlier test left
		// in them; clearing them lets each test start from zero.
		BasketAndroidActivity.resetFlg = 0;
		GameScreen.timerCount = 0;
		ContactListener.flag = false;
		ContactListener.ISSTOP = false;
		activity = Robolectric.buildActivity(BasketAndroidActivity.class).setup().get();
		idle(100);
		layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// The screen is private inside the activity's listener, so it takes two reflective field
		// reads.
		screen = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "listener"), "screen");
		game = field("gameController");
	}

	<T> T field(String name) {
		return ReflectionHelpers.getField(screen, name);
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap(int[] at) {
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
		idle(50);
	}

	void choose(int band) {
		tap(new int[] {500, band});
	}

	boolean shown(String button) {
		return ((Group) field("topBar")).findActor(button) != null;
	}

	boolean homeShown() {
		return layout.getChildAt(layout.getChildCount() - 1) instanceof HomeView;
	}

	/** Holds PLAY until the power bar is filled to fill, lets go and waits for the ball to land. */
	void throwBall(int fill) {
		touch(MotionEvent.ACTION_DOWN, PLAY[0], PLAY[1]);
		while (((progress) field("progressButton")).drax < fill) idle(16);
		touch(MotionEvent.ACTION_UP, PLAY[0], PLAY[1]);
		idle(4000);
	}

	/** Starts the clock of the challenge stage on the screen, and scores its last basket. */
	void clearStage() {
		tap(PROMPT_OK);
		// Challenge baskets take 100 off the score, 1000 to 900 in the scoring test, so this
		// basket brings the score from 100 to 0.
		game.currentScore = 100;
		throwBall(INTO_BASKET);
	}

	/** Clears challenge stages 1 to 3, each with YES, up to stage 4's click-OK prompt. */
	void reachStageFour() {
		choose(CHALLENGE_1);
		// Three rounds, for stages 1, 2 and 3. LEFT is YES after each, which leaves stage 4 with
		// its OK prompt up.
		for (int stage = 1; stage < 4; stage++) {
			clearStage();
			tap(LEFT);
		}
	}

	@Test
	public void startShowsHomeOverTheGameAndSeedsTheStages() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(Basket.class, ReflectionHelpers.getField(activity, "listener").getClass());
		assertNotNull(game.ball.body);
		assertEquals(0, game.currentStage);
		assertEquals(3, layout.getChildCount());
		assertTrue(homeShown());
		assertNotNull(BitmapFactory.decodeResource(activity.getResources(), R.drawable.home));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("basketball_db").getPath(), null, 0);
		Cursor rows = db.rawQuery("select Stage from stage_data where Status = 0 order by Stage", null);
		assertEquals(5, rows.getCount());
		rows.moveToLast();
		assertEquals(4, rows.getInt(0));
		rows.close();
		db.close();
	}

	@Test
	public void aTouchOnABandChoosesTheModeAndOffTheBandsNothing() {
		// y 230 lies between the TRAINING and CHALLENGE_1 bands, so home stays up and resetFlg
		// stays 0.
		choose(230);
		assertTrue(homeShown());
		assertEquals(0, BasketAndroidActivity.resetFlg);
		choose(CHALLENGE_3);
		assertFalse(homeShown());
		assertEquals(1, game.currentStage);
		assertEquals(3, game.levelType);
		assertEquals(1500, game.currentScore);
		assertEquals(0, BasketAndroidActivity.resetFlg);
	}

	@Test
	public void aHeldAndReleasedPlayThrowsTheBallOntoTheFloor() {
		choose(TRAINING);
		// Counted before the throw so that the check at the end can show the throw leaves their
		// number unchanged.
		int textures = Texture.getNumManagedTextures();
		float start = game.ball.body.getPosition().x;
		Button newButton = field("newButton");
		assertFalse(newButton.touchable);
		touch(MotionEvent.ACTION_DOWN, PLAY[0], PLAY[1]);
		idle(200);
		assertTrue(((progress) field("progressButton")).drax > 0);
		touch(MotionEvent.ACTION_UP, PLAY[0], PLAY[1]);
		idle(600);
		assertTrue(game.ball.body.getPosition().x > start + 1);
		idle(4000);
		assertTrue(game.ball.body.getPosition().y < -1.5f);
		assertTrue(newButton.touchable);
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void aBasketScoresUpInTrainingAndDownInAChallenge() {
		choose(TRAINING);
		throwBall(INTO_BASKET);
		// A training basket adds 100 to a score of 0 and sets basketFlg. After HOME, challenge 1
		// starts at 1000 and the same basket leaves 900.
		assertEquals(100, game.currentScore);
		assertEquals(1, (int) field("basketFlg"));
		tap(HOME);
		choose(CHALLENGE_1);
		tap(PROMPT_OK);
		throwBall(INTO_BASKET);
		assertEquals(900, game.currentScore);
	}

	@Test
	public void threeBasketsInARowAreAGoodShot() {
		choose(CHALLENGE_1);
		tap(PROMPT_OK);
		for (int i = 0; i < 3; i++) {
			throwBall(INTO_BASKET);
			// New is tapped between throws to put the ball back, but not after the third, so the
			// score is read straight away.
			if (i < 2) tap(NEW);
		}
		// 1000 less 100 for each of three baskets is 700, and the good shot takes 100 more,
		// leaving 600.
		assertEquals(1000 - 300 - 100, game.currentScore);
		assertEquals(1, (int) field("goodShootFlg"));
	}

	@Test
	public void aMissScoresNothing() {
		choose(TRAINING);
		throwBall(180);
		// The bar stops at 180 exactly, and that fill gives the throw a gravity res of -10.2; the
		// score of 0 marks it a miss.
		assertEquals(180, ((progress) field("progressButton")).drax);
		assertEquals(-10.2f, (float) field("res"), 0.001f);
		assertEquals(0, game.currentScore);
	}

	@Test
	public void newPutsTheBallBackInTheHands() {
		choose(TRAINING);
		float x = game.ball.body.getPosition().x, y = game.ball.body.getPosition().y;
		throwBall(INTO_BASKET);
		tap(NEW);
		idle(100);
		assertEquals(x, game.ball.body.getPosition().x, 0.01f);
		assertEquals(y, game.ball.body.getPosition().y, 0.01f);
		assertTrue(((Button) field("playButton")).touchable);
		assertFalse(((Button) field("newButton")).touchable);
	}

	@Test
	public void okStartsTheChallengeClock() {
		choose(CHALLENGE_1);
		assertTrue(shown("okButton"));
		// Until OK is pressed, PLAY is closed and the timer holds at 60 however long the test
		// idles.
		assertFalse(((Button) field("playButton")).touchable);
		idle(2000);
		assertEquals(60, GameScreen.timerCount);
		tap(PROMPT_OK);
		assertFalse(shown("okButton"));
		assertTrue(((Button) field("playButton")).touchable);
		// Down once as OK is pressed, then once a second.
		idle(3000);
		// 60, less one on OK, less three for three seconds, gives 56.
		assertEquals(56, GameScreen.timerCount);
	}

	@Test
	public void aClearedStageGoesOnWithYesOrIsPlayedAgainWithNo() {
		choose(CHALLENGE_1);
		clearStage();
		assertTrue(shown("yesButton") && shown("noButton"));
		tap(LEFT);
		// YES moves on to stage 2 at its starting score of 2000 and stores 2 as the highest stage.
		assertEquals(2, game.currentStage);
		assertEquals(2000, game.currentScore);
		assertEquals(2, BasketAndroidActivity.sqliteFunc.searchStage());
		clearStage();
		tap(RIGHT);
		// NO replays stage 2 at 2000, yet the stage just cleared still raises the stored highest
		// stage to 3.
		assertEquals(2, game.currentStage);
		assertEquals(2000, game.currentScore);
		assertEquals(3, BasketAndroidActivity.sqliteFunc.searchStage());
	}

	@Test
	public void afterStageFourOnlyBackIsOffered() {
		reachStageFour();
		clearStage();
		assertEquals(4, game.currentStage);
		assertTrue(shown("backButton"));
		assertFalse(shown("yesButton") || shown("noButton") || shown("okButton"));
		tap(BACK_ALONE);
		assertTrue(homeShown());
	}

	@Test
	public void timeUpOffersOkToReplayAndBackToHome() {
		choose(CHALLENGE_1);
		tap(PROMPT_OK);
		idle(61000);
		assertEquals(0, GameScreen.timerCount);
		assertTrue(shown("okButton") && shown("backButton"));
		tap(RIGHT);
		assertFalse(shown("okButton") || shown("backButton"));
		// RIGHT is OK here, so the stage restarts at 1000. After 1.5 seconds the timer reads 60,
		// less one on OK, less one more second: 58.
		assertEquals(1000, game.currentScore);
		idle(1500);
		assertEquals(58, GameScreen.timerCount);
		idle(60000);
		// Once time is up again, LEFT is back, which shows home.
		tap(LEFT);
		assertTrue(homeShown());
	}

	@Test
	public void inStageFourThePlayerWalksAndThePowerFollowsWhereHeStands() {
		reachStageFour();
		tap(PROMPT_OK);
		float min = 999, max = 0;
		// 600 frames of 16 ms, about 9.6 seconds, in which the player walks between a setX of
		// about 82 and about 278.
		for (int i = 0; i < 600; i++) {
			idle(16);
			float x = field("setX");
			min = Math.min(min, x);
			max = Math.max(max, x);
		}
		assertTrue(min >= 82 && min < 83 && max >= 278 && max < 279);
		while ((float) field("setX") <= 260) idle(16);
		int textures = Texture.getNumManagedTextures();
		throwBall(180);
		assertEquals(textures, Texture.getNumManagedTextures());
		// Thrown near the right end, past setX 260, the res is -11.5; near the left end, under
		// 110, it is -8.8.
		assertEquals(-11.5f, (float) field("res"), 0.001f);
		tap(NEW);
		while ((float) field("setX") >= 110) idle(16);
		throwBall(180);
		assertEquals(-8.8f, (float) field("res"), 0.001f);
	}

	@Test
	public void homeShowsTheHomePictureAndANewChoiceStartsAfresh() {
		choose(TRAINING);
		throwBall(INTO_BASKET);
		tap(NEW);
		tap(HOME);
		assertTrue(homeShown());
		choose(CHALLENGE_1);
		assertFalse(homeShown());
		assertEquals(1, game.currentStage);
		assertEquals(1000, game.currentScore);
		assertTrue(shown("okButton"));
	}

	@Test
	public void theBackKeyAsksBeforeLeaving() {
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Exit BasketBall Game?", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog, the neutral one starts an ACTION_VIEW intent and
		// leaves the process running, and the positive one kills the process.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(10);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		activity.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void theAdBannerSitsAtTheBottomRight() {
		// Child 1 of the layout is the ad banner, whose right and bottom edges sit on the layout's
		// own.
		View banner = layout.getChildAt(1);
		assertTrue(banner instanceof MMAdView);
		assertEquals(layout.getWidth(), banner.getRight());
		assertEquals(layout.getHeight(), banner.getBottom());
	}
}
