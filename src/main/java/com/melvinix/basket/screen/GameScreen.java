/*
 * Runs the libGDX shooting screen of a basketball game. The constructor loads every texture, and
 * show() builds the UI and world stages, the buttons with their listeners and the GameController;
 * render() must therefore only run after show(). Each frame, render() applies reset requests
 * posted in BasketAndroidActivity.resetFlg and charges a power bar while the play button is held.
 * It turns the bar level into a launch force that the shooter animation passes to
 * gameController.drive(), scores hits, and shows stage-end prompts. Control flows between
 * listeners and render() through integer flags and the static fields of BasketAndroidActivity,
 * ContactListener and this class.
 */
package com.melvinix.basket.screen;

import android.os.Message;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melvinix.basket.android.BasketAndroidActivity;
import com.melvinix.basket.object.Button;
import com.melvinix.basket.object.progress;
import com.melvinix.basket.utility.ContactListener;
import com.melvinix.basket.utility.GameController;

import java.util.HashMap;

public class GameScreen extends CommonScreen {
	/**
	 * 1 while the throw animation runs; render() sets it when the play button is released, and
	 * resetPeople(), noClick() and the new and close buttons clear it.
	 */
	private int animationFlag = 0;
	/**
	 * -1 freezes the stage-4 shooter, because render() only slides it when this is not -1;
	 * TouchedDown sets -1 and the new, ok and close buttons set 0.
	 */
	private int moveFlag = -1;
	private String file;
	private Texture move[];
	private Texture peoples[];
	private Texture[] backgroundTexture;// 背景
	private Texture[] topBackTexture;// 背景
	private Texture prograss;
	private Texture basket[];// 篮筐
	private Texture prompt[];// 弹出窗口
	private SpriteBatch spriteBatch;// 纹理帮助类
	private int basketFlg = 0;// 篮球进框设置
	private int basketLoop = 0;
	/**
	 * render() shows the click-ok prompt while this equals currentStage - 1 for stages 1 to 4;
	 * okButton sets 5 so that none of those cases match afterwards.
	 */
	private int okClick = 0;// 时间进框后是否点击了okButton
	private int backClick = 0;// 时间进框后是否点击了backButton
	private int homeClick = 0;// 时间进框后是否点击了homeButton
	/**
	 * Negative launch force handed to gameController.drive(); the bar formula keeps it between -17
	 * and -10 until the bar saturates.
	 */
	private float res = 0;// 抛球的力（初始值为设置的默认值 0）
	/**
	 * Lets only one hit score per throw: render() sets it to 1 on the first hit, and the next
	 * TouchedDown clears it.
	 */
	private int addScoreFlg = 0;// 进框分数限制
	private Label currentScore;// 得分label
	public static Label mytime;
	private progress progressButton;// 缓冲按钮 ，progressbar
	private Button newButton;// 新比賽按钮
	private Button playButton;// 投球按钮
	private Button homeButton;// 主界面按钮
	private Button closeButton;
	private Button okButton;// 比赛时间过后按钮
	private Button yesButton;// 继续比赛按钮
	/**
	 * -1 means no dialog, 0 follows a bonus shot and 1 is set while choose() or choose1() shows a
	 * dialog; newButton is re-enabled only for -1 or 0.
	 */
	private int promptFlg = -1;// 窗口显示flg
	private Button noButton;// 返回比赛按钮
	private Button backButton;// 返回设置界面
	/**
	 * 1 while the play button is held down, so resetButton() will not disable it mid-press.
	 */
	private int isPlayTouch = 0;// 投球按钮触摸flg
	/**
	 * Throws counted on each release and compared in render() with gameController.prizesFlg, the
	 * hit count, to detect a streak.
	 */
	private int shootFlg = 0;// 投球计数
	private int goodShootFlg = 0;// 完美投球
	private Button[] allStage;// stage button
	private Stage stage; // Render Gdx scene //绘制3d场景
	private Stage ui; // Render UI  //绘制ui
	private Group topBar;
	private GameController gameController; //控制游戏和场景
	/**
	 * Seconds value that the listeners set to 60, 90 or 100 and that render() shows and checks for
	 * 0 every frame in stages 1 to 4.
	 */
	public static int timerCount = 0;//时间
	private Message message;
	private BitmapFont font;
	private Label.LabelStyle font_style;
	private int gdxWidth = 0;
	private int gdxHeight = 0;
	HashMap<String, String> searchStage;
	// 指数移动平均，用于平滑帧间隔时间
	static float expMovAvg(float avg, float newValue, float n) {
		float alpha = 2 / (n + 1);
		return alpha * newValue + (1 - alpha) * avg;
	}
	/**
	 * Screen position of the progress bar actor; the bar frame texture is drawn at (488, 408), 185
	 * by 40 pixels, around it.
	 */
	final int progressX = 490;
	final int progressY = 400;
	/**
	 * Only stage 4 uses this: the shooter slides 0.8 pixels per frame and reverses at 82 and 278.
	 */
	private float setX = 195;//移动球人的x坐标轴
	private float moveX = 0.8f;//移动速度
	private int passOneScore = 0;// 第一关得分
	private int passTwoScore = 0;// 第二关得分
	private int passThreeScore = 0;// 第三关得分
	private int peopleFlag;
	/**
	 * Base amount added to the bar level each frame while charging; resetFlg 4 raises it from 6 to
	 * 7.
	 */
	private int progressSpeed = 6;//表得缓冲速度
	private boolean gameStart = false;
	/**
	 * Starts at one 60 Hz frame and is then smoothed by expMovAvg() in render().
	 */
	private float dt = 1 / 60f; // 时间值
	Vector2 prevWorldPos = null;

	/**
	 * Loads textures once per screen instance; backgroundTexture and topBackTexture are indexed by
	 * gameController.currentStage, so stages must stay in 0..4.
	 */
	public GameScreen(Game game,String file) {
		super(game);
		this.file = file;
		gdxWidth = Gdx.graphics.getWidth();
		gdxHeight = Gdx.graphics.getHeight();
		backgroundTexture = new Texture[5];// 背景
		spriteBatch = new SpriteBatch();//
		backgroundTexture[0] = new Texture(Gdx.files.internal("resource/background1.png"));// 背景
		backgroundTexture[1] = new Texture(Gdx.files.internal("resource/background2.png"));// 背景
		backgroundTexture[2] = new Texture(Gdx.files.internal("resource/background3.png"));// 背景
		backgroundTexture[3] = new Texture(Gdx.files.internal("resource/background4.png"));// 背景
		backgroundTexture[4] = new Texture(Gdx.files.internal("resource/background5.png"));// 背景
		prograss = new Texture(Gdx.files.internal("resource/prograssbar2.png"));
		peoples = new Texture[6];// 动画背景
		peoples[0] = new Texture(Gdx.files.internal("resource/m1.png"));
		peoples[1] = new Texture(Gdx.files.internal("resource/m2.png"));
		peoples[2] = new Texture(Gdx.files.internal("resource/m3.png"));
		peoples[3] = new Texture(Gdx.files.internal("resource/m4.png"));
		peoples[4] = new Texture(Gdx.files.internal("resource/m5.png"));
		peoples[5] = new Texture(Gdx.files.internal("resource/m6.png"));
		// Only move[0] is loaded and drawn: the ring under the moving stage-4 shooter.
		move = new Texture[5];// 移动环
		move[0] = new Texture(Gdx.files.internal("resource/movingbox.png"));
		// Ten frames of the hoop animation, with textures repeated to form the sequence; render()
		// shows each one for 4 frames, 40 frames in all.
		basket = new Texture[10];// 动画背景
		basket[0] = new Texture(Gdx.files.internal("resource/basket05.png"));
		basket[1] = new Texture(Gdx.files.internal("resource/basket01.png"));
		basket[2] = new Texture(Gdx.files.internal("resource/basket02.png"));
		basket[3] = new Texture(Gdx.files.internal("resource/basket03.png"));
		basket[4] = new Texture(Gdx.files.internal("resource/basket05.png"));
		basket[5] = new Texture(Gdx.files.internal("resource/basket04.png"));
		basket[6] = new Texture(Gdx.files.internal("resource/basket03.png"));
		basket[7] = new Texture(Gdx.files.internal("resource/basket05.png"));
		basket[8] = new Texture(Gdx.files.internal("resource/basket04.png"));
		basket[9] = new Texture(Gdx.files.internal("resource/basket05.png"));
		// Index 0 is the bonus-shot banner, 1 and 2 the two stage-end messages, 3 the click-ok
		// prompt and 4 the stage-4 message.
		prompt = new Texture[6];
		prompt[0] = new Texture(Gdx.files.internal("resource/goodshot.png"));
		prompt[1] = new Texture(Gdx.files.internal("resource/message1.png"));
		prompt[2] = new Texture(Gdx.files.internal("resource/message2.png"));
		prompt[3] = new Texture(Gdx.files.internal("resource/clickok.png"));
		prompt[4] = new Texture(Gdx.files.internal("resource/message3.png"));
		prompt[5] = new Texture(Gdx.files.internal("resource/goodshot2.png"));
		topBackTexture = new Texture[5];// 背景
		topBackTexture[0] = new Texture(
				Gdx.files.internal("resource/trainning.png"));// 背景
		topBackTexture[1] = new Texture(
				Gdx.files.internal("resource/challenging1.png"));// 背景
		topBackTexture[2] = new Texture(
				Gdx.files.internal("resource/challenging2.png"));// 背景
		topBackTexture[3] = new Texture(
				Gdx.files.internal("resource/challenging3.png"));// 背景
		topBackTexture[4] = new Texture(
				Gdx.files.internal("resource/challenging4.png"));// 背景
		
	}

	@Override
	public void show() {
		// Creates the world stage, the UI stage and the listeners; resize() reads the buttons and
		// gameController, so it needs this to have run first.
		final GL10 gl = Gdx.graphics.getGL10();
		// 建立主要的3D舞台 (卷轴影像、飞行物、精灵等等，通常是附属于游戏世界)
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				false);
		// 建立UI的舞台 (Button、Label就属于此)
		ui = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		// 添加一个group来给Actors建立阶层、父子关系(如TreeView、Button.。。。)
		topBar = new Group("topBar");
		// All buttons and labels go into topBar, so listeners show or hide them with
		// add/removeActor and findActor by name.
		ui.addActor(topBar);
		gl.glClearColor(0.3f, 0.3f, 0.3f, 0.0f);
		// 输入控制器可以让onscreen-keyboard、onscreen-controller、键盘、鼠标、触控来控制
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// InputMultiplexer passes events to the processors in the order they are added, so UI
		// buttons get touches before the world stage and before this screen.
		Gdx.input.setInputProcessor(inputMultiplexer);
		inputMultiplexer.addProcessor(ui);
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);
		progressButton = new progress("progressButton", new Texture(
				Gdx.files.internal("resource/prograssbar.png")));
		// Must come after the progress actor is created, because it writes its position and level.
		resetProgressBar();
		topBar.addActor(progressButton);
		newButton = new Button("newButton", new Texture(
				Gdx.files.internal("resource/newbtn1.png")), new Texture(
				Gdx.files.internal("resource/newbtn2.png")), new Texture(
				Gdx.files.internal("resource/newbtn3.png")));
		// 重启游戏
		newButton.clickListener = new Button.ClickListener() {
			// Restarts the current throw: the shooter, the bar and the ball state are reset, and
			// the ball texture is swapped back to fixture1.png.
			@Override
			public void clicked(Button button) {
				newButton.touchable = false;
				playButton.progressState = false;
				playButton.touchable = true;
				peopleFlag = 0;
				moveFlag = 0;
				animationFlag = 0;
				resetProgressBar();
				gameController.reset();
				// Clears the ball-stopped flag so render() does not treat the reset ball as a
				// finished throw.
				if (ContactListener.ISSTOP == true) {
					ContactListener.ISSTOP = false;
				}
				goodShootFlg = 0;
				BasketAndroidActivity.doMove = 0;
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
			}
		};
		topBar.addActor(newButton);
		playButton = new Button("playButton",
				new Texture(Gdx.files.internal("resource/playbtn1.png")),
				new Texture(Gdx.files.internal("resource/playbtn2.png")),
				new Texture(Gdx.files.internal("resource/playbtn3.png")));
		playButton.onTouchListener = new Button.OnTouchListener() {
			// Release ends charging, because render() only fills the bar while progressState is
			// true, and counts one throw.
			@Override
			public void TouchedUp(Button button) {
				playButton.touchable = false;
				playButton.progressState = false;
				newButton.touchable = false;
				isPlayTouch = 0;
				shootFlg++;
			}

			// Press starts a throw: the bar empties (drax = 0), scoring is unlocked and the
			// stage-4 shooter freezes where it stands.
			@Override
			public void TouchedDown(Button button) {
				addScoreFlg = 0;
				isPlayTouch = 1;
				moveFlag = -1;
				playButton.progressState = true;
				progressButton.drax = 0;
				BasketAndroidActivity.doMove = 1;
			}
		};
		topBar.addActor(playButton);
		homeButton = new Button("homeButton",
				new Texture(Gdx.files.internal("resource/home.png")),
				new Texture(Gdx.files.internal("resource/home.png")),
				new Texture(Gdx.files.internal("resource/home.png")));
		homeButton.clickListener = new Button.ClickListener() {
			// Sends an empty message 0 to the activity handler hd, and stops the per-stage logic
			// in render() by clearing gameStart.
			@Override
			public void clicked(Button button) {
				BasketAndroidActivity.hd.sendEmptyMessage(0);
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
				gameStart = false;
			}
		};
		topBar.addActor(homeButton);
		closeButton = new Button("closeButton", new Texture(
				Gdx.files.internal("resource/cancel.png")));
		closeButton.clickListener = new Button.ClickListener() {
			@Override
			public void clicked(Button button) {
				homeClick = 0;
				animationFlag = 0;
				resetProgressBar();
				resetPeople();
				playButton.touchable = true;
				BasketAndroidActivity.doMove = 0;
				moveFlag = 0;
				for (int j = 0; j < 5; j++) {
					topBar.removeActor(allStage[j]);
				}
				topBar.removeActor(closeButton);
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
			}
		};
		okButton = new Button("okButton", new Texture(
				Gdx.files.internal("resource/okbutton.png")));
		okButton.clickListener = new Button.ClickListener() {
			@Override
			public void clicked(Button button) {
				resetProgressBar();
				gameController.reset();
				moveFlag = 0;
				switch (gameController.currentStage) {
				case 1:
					timerCount = 60;
					toStopTime();
					yesClick();
					toStartTime();
					break;
				case 2:
					timerCount = 90;
					toStopTime();
					yesClick();
					toStartTime();
					break;
				case 3:
					timerCount = 100;
					toStopTime();
					yesClick();
					toStartTime();
					break;
				case 4:
					timerCount = 100;
					toStopTime();
					yesClick();
					toStartTime();
					BasketAndroidActivity.doMove = 0;
					break;
				default:
					break;
				}
				// 5 matches none of the okClick == currentStage - 1 cases, so the click-ok prompt
				// stops showing.
				okClick = 5;
				promptFlg = -1;
				gameController.prizesFlg = 0;
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
				topBar.removeActor(okButton);
				topBar.removeActor(backButton);
				playButton.touchable = true;
				goodShootFlg = 0;
			}
		};
		yesButton = new Button("yesButton", new Texture(
				Gdx.files.internal("resource/yesbutton.png")));
		yesButton.clickListener = new Button.ClickListener() {
			@Override
			public void clicked(Button button) {
				gameController.currentStage += 1;
				if (gameController.currentStage == 1) {
					timerCount = 60;
					toStopTime();
					yesClick();
					okClick = 0;
				}
				if (gameController.currentStage == 2) {
					timerCount = 90;
					toStopTime();
					yesClick();
					okClick = 1;
				}
				if (gameController.currentStage == 3) {
					timerCount = 100;
					toStopTime();
					yesClick();
					okClick = 2;
				}
				if (gameController.currentStage == 4) {
					timerCount = 100;
					toStopTime();
					yesClick();
					okClick = 3;
				}
				gameController.prizesFlg = 0;
				// Stores the stage just entered through the activity's sqliteFunc.
				BasketAndroidActivity.sqliteFunc.setStageStatus(gameController.currentStage);
				yesClick();
				goodShootFlg = 0;
				shootFlg = 0;
				gameController.prizesFlg = 0;
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(Gdx.files.internal("resource/fixture1.png"));
			}
		};
		noButton = new Button("noButton", new Texture(
				Gdx.files.internal("resource/nobutton.png")));
		noButton.clickListener = new Button.ClickListener() {
			// Stays on the current stage; stage 0 goes through noClick(), and the others reset the
			// time and okClick the way yesButton does for the same stage number.
			@Override
			public void clicked(Button button) {

				switch (gameController.currentStage) {
				case 0:
					okClick = 0;
					noClick();
					break;
				case 1:
					timerCount = 60;
					okClick = 0;
					yesClick();
					break;
				case 2:
					timerCount = 90;
					okClick = 1;
					yesClick();
					break;
				case 3:
					timerCount = 100;
					okClick = 2;
					yesClick();
					break;
				case 4:
					timerCount = 100;
					okClick = 3;
					yesClick();
					break;
				default:
					break;
				}
				gameController.prizesFlg = 0;
				// Unlike yesButton, this stores currentStage + 1 while currentStage itself is left
				// unchanged.
				BasketAndroidActivity.sqliteFunc.setStageStatus(gameController.currentStage+1);
				goodShootFlg = 0;
				shootFlg = 0;
				gameController.prizesFlg = 0;
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
			}
		};
		backButton = new Button("backButton", new Texture(
				Gdx.files.internal("resource/backbutton.png")));
		backButton.clickListener = new Button.ClickListener() {
			@Override
			public void clicked(Button button) {
				BasketAndroidActivity.hd.sendEmptyMessage(0);
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/fixture1.png"));
				topBar.removeActor(okButton);
				topBar.removeActor(backButton);
				gameStart = false;
			}
		};
		font = new BitmapFont(Gdx.files.internal("resource/score_font.fnt"),
				Gdx.files.internal("resource/score_font.png"), false);
		font_style = new Label.LabelStyle(font, Color.BLACK);
		// gamecontroller添加到stage中
		gameController = new GameController(file);//重点
		stage.addActor(gameController);
		// In training (stage 0) the score counts up from 0; other stages get their starting score
		// from yesClick().
		if (gameController.currentStage == 0) {
			gameController.currentScore = 0;
		}
		currentScore = new Label(
				String.valueOf(gameController.currentScore), font_style,
				"currentstage");
		topBar.addActor(currentScore);
		mytime = new Label("", font_style, "mytime");
	}

	@Override
	public void render(float delta) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Smoothing with n = 10 damps frame-time spikes before the same dt goes to the controller
		// and to both stages.
		dt = expMovAvg(dt, Gdx.graphics.getDeltaTime(), 10);
		gameController.update(dt); // Update the gameController
		// resetFlg is set outside this class; 1 selects training, and 2, 3 and 4 start stage 1
		// with levelType 1 to 3 and higher pass scores (1000/2000/3000 up to 1500/2500/3500).
		if (BasketAndroidActivity.resetFlg == 1) {
			gameController.currentStage = 0;
			gameController.levelType = 0;
			gameController.currentScore = 0;
			progressSpeed = 6;
		} else if (BasketAndroidActivity.resetFlg == 2) {
			okClick = 0;
			gameController.currentStage = 1;
			gameController.levelType = 1;
			passOneScore = 1000;
			passTwoScore = 2000;
			passThreeScore = 3000;
			gameController.currentScore = passOneScore;
			progressSpeed = 6;
		} else if (BasketAndroidActivity.resetFlg == 3) {
			okClick = 0;
			gameController.currentStage = 1;
			gameController.levelType = 2;
			passOneScore = 1200;
			passTwoScore = 2200;
			passThreeScore = 3200;
			gameController.currentScore = passOneScore;
			progressSpeed = 6;
		} else if (BasketAndroidActivity.resetFlg == 4) {
			okClick = 0;
			gameController.currentStage = 1;
			gameController.levelType = 3;
			passOneScore = 1500;
			passTwoScore = 2500;
			passThreeScore = 3500;
			gameController.currentScore = passOneScore;
			progressSpeed = 7;
		}
		// Handles any request once and then clears resetFlg, so the block does not repeat on the
		// next frame.
		if (BasketAndroidActivity.resetFlg > 0) {
			timerCount = 60;
			toStopTime();
			yesClick();
			shootFlg = 0;
			resetPeople();
			goodShootFlg = 0;
			BasketAndroidActivity.resetFlg = 0;
			gameStart = true;
		}
		// While play is enabled, new is locked and home is allowed; home is locked whenever play
		// is not touchable, unless new is touchable.
		if (playButton.touchable) {
			newButton.touchable = false;
			homeButton.touchable = true;
		} else {
			homeButton.touchable = false;
		}
		if (newButton.touchable) {
			homeButton.touchable = true;
		}
		// Charges the bar while the play button is held and the level is at most 180; the
		// condition still holds at exactly 180, so a full bar is clamped again every frame.
		if (playButton.progressState && progressButton.drax <= 180
				&& progressButton.dray <= 180) {// 控制按的时间太长时缓冲就按照已有力度抛出(如果progressState为true
												// 并且 drax小于等于180 那么一直加载progressbar
			if (gameController.currentStage == 4) {
				// Stage 4 adds progressSpeed + 2 per frame; with speed 6 that is 8, so drax
				// reaches 168 after 21 frames and 176 on the 22nd, which clamps to 180.
				progressButton.drax += progressSpeed
						+ (gameController.currentStage - 2) * 1;
				if (progressButton.drax >= 170) {
					progressButton.drax = 180;
					// A full bar in stage 4 sets the force by shooter position: -11.5 beyond x
					// 260, -8.8 below x 110, and the last charging value in between.
					if (setX > 260) {
						res = -11.5f;
					}
					if (setX < 110) {
						res = -8.8f;
					}
				} else {
					// 设定progressbar的speed
					res = -17 + 7f * progressButton.drax / 170;
				}
			} else {
				if (gameController.currentStage == 3) {
					// Stage 3 adds progressSpeed + 2 and stages 0 to 2 add progressSpeed +
					// currentStage; stage 1 at speed 6 adds 7, reaching 168 (force about -10.08)
					// after 24 frames.
					progressButton.drax += progressSpeed
							+ (gameController.currentStage - 1) * 1;
				} else {
					progressButton.drax += progressSpeed
							+ (gameController.currentStage) * 1;
				}
				// Once the level passes 170 it is pinned to 180 and the force is fixed at -10.2.
				if (progressButton.drax >= 170) {
					progressButton.drax = 180;
					res = -10.2f;
				} else {
					// 设定progressbar的speed
					res = -17 + 7f * progressButton.drax / 170;
				}
			}
		}
		// Starts the throw animation once the button is released and its PLAY flag is set; the
		// flag is consumed so this runs once per throw.
		if (!playButton.progressState && playButton.PLAY) {
			peopleFlag = 1;
			animationFlag = 1;
			playButton.PLAY = false;
		}
		currentScore.setText(String.valueOf(gameController.currentScore));
		// addScoreFlg makes a throw score once even if hitBasket() stays true over several frames;
		// training adds 100 and the other stages count down by 100 toward 0.
		if (gameController.hitBasket() == true && addScoreFlg == 0) {
			addScoreFlg = 1;
			gameController.prizesFlg += 1;
			if (gameController.currentStage == 0) {
				gameController.currentScore += 100;
			} else {
				gameController.currentScore -= 100;
			}
			gameController.inBasket = false;
			// Starts the 40-frame hoop animation drawn at the end of render().
			basketFlg = 1;
			basketLoop = 0;
			gameController.winSound.play();
		}
		spriteBatch.begin();
		// The background is opaque, so it is drawn without blending; blending is turned back on
		// for the sprites above it.
		spriteBatch.disableBlending();
		spriteBatch.setColor(Color.WHITE);
		spriteBatch.draw(backgroundTexture[gameController.currentStage], 0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0,
				backgroundTexture[gameController.currentStage].getWidth(),
				backgroundTexture[gameController.currentStage].getHeight(),
				false, false);
		spriteBatch.enableBlending();
		spriteBatch.draw(prograss, progressX - 2, progressY + 8, 185, 40);
		// Stage 4 draws the shooter at the moving setX; the block at the next condition handles
		// the fixed shooter at x 193 in the other stages.
		if (gameController.currentStage == 4) {
			spriteBatch.draw(move[0], setX - 30, 110);
			if (animationFlag == 1 && playButton.progressState == false) {
				// Each pose lasts 5 frames, counting from peopleFlag 1 (1 to 4 are the first
				// pose). During 20 to 24 drive(res) is called and the ball texture is replaced on
				// each of those five frames.
				if (peopleFlag >= 1 && peopleFlag < 5) {
					spriteBatch.draw(peoples[0], setX, 147);
				} else if (peopleFlag >= 5 && peopleFlag < 10) {
					spriteBatch.draw(peoples[1], setX, 147);
				} else if (peopleFlag >= 10 && peopleFlag < 15) {
					spriteBatch.draw(peoples[2], setX, 147);
				} else if (peopleFlag >= 15 && peopleFlag < 20) {
					spriteBatch.draw(peoples[3], setX, 147);
				} else if (peopleFlag >= 20 && peopleFlag <= 24) {
					spriteBatch.draw(peoples[4], setX, 147);
					gameController.drive(res);
					gameController.ball.texture.dispose();
					gameController.ball.texture = new Texture(Gdx.files.internal("resource/ball.png"));
				} else if (peopleFlag >= 25) {
					spriteBatch.draw(peoples[5], setX, 147);
				}
				peopleFlag++;
			} else if (moveFlag != -1) {
				setX += moveX;
				if ((int) setX == 278) {
					moveX = -0.8f;
				} else if ((int) setX == 82) {
					moveX = 0.8f;
				}
				spriteBatch.draw(move[0], setX - 30, 110);
				spriteBatch.draw(peoples[0], setX, 147);
			} else {
				peopleFlag = 0;
				spriteBatch.draw(peoples[0], setX, 147);
			}
		}
		if (animationFlag == 1 && playButton.progressState == false
				&& gameController.currentStage != 4) {
			if (peopleFlag >= 1 && peopleFlag < 5) {
				spriteBatch.draw(peoples[0], 193, 147);
			} else if (peopleFlag >= 5 && peopleFlag < 10) {
				spriteBatch.draw(peoples[1], 193, 147);
			} else if (peopleFlag >= 10 && peopleFlag < 15) {
				spriteBatch.draw(peoples[2], 193, 147);
			} else if (peopleFlag >= 15 && peopleFlag < 20) {
				spriteBatch.draw(peoples[3], 193, 147);
			} else if (peopleFlag >= 20 && peopleFlag <= 24) {
				spriteBatch.draw(peoples[4], 193, 147);
				gameController.drive(res);
				gameController.ball.texture.dispose();
				gameController.ball.texture = new Texture(
						Gdx.files.internal("resource/ball.png"));
			} else if (peopleFlag >= 25) {
				spriteBatch.draw(peoples[5], 193, 147);
			}
			peopleFlag++;
		} else {
			if (gameController.currentStage != 4) {
				peopleFlag = 0;
				spriteBatch.draw(peoples[0], 193, 147);
			}
		}
		// Per-stage rules run only after a reset request set gameStart; home and back clear it.
		if (gameStart) {
			switch (gameController.currentStage) {
			case 0:
				spriteBatch.draw(topBackTexture[0], 10, 400,
						topBackTexture[0].getWidth(),
						topBackTexture[0].getHeight());
				if (backClick == 1) {
					promptFlg = -1;
					backClick = 0;
					resetPeople();
				}
				// Training keeps the time at 0 and sends stop every frame, which also removes the
				// time label.
				timerCount = 0;
				toStopTime();
				break;
			case 1:
				spriteBatch.draw(topBackTexture[1], 10, 400,
						topBackTexture[1].getWidth(),
						topBackTexture[1].getHeight());
				mytime.setText(timerCount + "");
				// Time at 0 with score left shows message2 with back and ok; score at 0 with time
				// left shows message1 with yes and no. Stages 2 and 3 repeat this, and stage 4
				// differs only in its second case.
				if (timerCount == 0 && gameController.currentScore != 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose1();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[2], 160, 100,
							prompt[2].getWidth(), prompt[2].getHeight());
				}
				if (timerCount != 0 && gameController.currentScore == 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[1], 160, 100,
							prompt[1].getWidth(), prompt[1].getHeight());
				}
				break;
			case 2:
				spriteBatch.draw(topBackTexture[2], 10, 400,
						topBackTexture[2].getWidth(),
						topBackTexture[2].getHeight());
				mytime.setText(timerCount + "");
				if (timerCount == 0 && gameController.currentScore != 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose1();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[2], 160, 100,
							prompt[2].getWidth(), prompt[2].getHeight());
				}
				if (timerCount != 0 && gameController.currentScore == 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[1], 160, 100,
							prompt[1].getWidth(), prompt[1].getHeight());
				}
				break;
			case 3:
				spriteBatch.draw(topBackTexture[3], 10, 400,
						topBackTexture[3].getWidth(),
						topBackTexture[3].getHeight());
				mytime.setText(timerCount + "");
				if (timerCount == 0 && gameController.currentScore != 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose1();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[2], 160, 100,
							prompt[2].getWidth(), prompt[2].getHeight());
				}
				if (timerCount != 0 && gameController.currentScore == 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose();
					addScoreFlg = 1;
					resetButton();
					spriteBatch.draw(prompt[1], 160, 100,
							prompt[1].getWidth(), prompt[1].getHeight());
				}
				break;
			case 4:
				spriteBatch.draw(topBackTexture[4], 10, 400,
						topBackTexture[4].getWidth(),
						topBackTexture[4].getHeight());
				mytime.setText(timerCount + "");
				if (timerCount == 0 && gameController.currentScore != 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					choose1();
					resetButton();
					addScoreFlg = 1;
					spriteBatch.draw(prompt[2], 160, 100,
							prompt[2].getWidth(), prompt[2].getHeight());
				}
				// In stage 4, emptying the score shows message3 with only a back button, placed at
				// x 350, instead of the yes/no choice.
				if (timerCount != 0 && gameController.currentScore == 0) {
					message = new Message();
					message.what = 2;
					BasketAndroidActivity.hd.sendMessage(message);
					resetButton();
					if (topBar.findActor("backButton") == null) {
						topBar.addActor(backButton);
						backButton.x = 350;
						backButton.y = 95;
					}
					addScoreFlg = 1;
					BasketAndroidActivity.doMove = 1;
					spriteBatch.draw(prompt[4], 160, 100,
							prompt[4].getWidth(), prompt[4].getHeight());
				}
				break;
			default:
				break;
			}
			// && binds tighter than ||, so this reads as okClick == currentStage - 1 for each of
			// stages 1 to 4; the findActor check keeps okButton from being added again every
			// frame.
			if (okClick == 0 && gameController.currentStage == 1
					|| okClick == 1 && gameController.currentStage == 2
					|| okClick == 2 && gameController.currentStage == 3
					|| okClick == 3 && gameController.currentStage == 4) {
				resetPeople();
				if (topBar.findActor("okButton") == null) {
					topBar.addActor(okButton);
					okButton.x = (gdxWidth * 1 / 3) + 70;
					okButton.y = (gdxHeight * 1 / 3) - 10;
				}
				resetButton();
				spriteBatch.draw(prompt[3], (gdxWidth * 1 / 3),
						(gdxHeight * 1 / 3), prompt[3].getWidth(),
						prompt[3].getHeight());
			}
		}
		// Checked once the ball has stopped: equal throw and hit counts mean every throw scored.
		// Three in stages 1 to 3, or two in stage 4, take a bonus 100 off the score and show the
		// banner.
		if (shootFlg != 0 && ContactListener.ISSTOP
				&& gameController.currentScore > 0) {
			if (shootFlg == gameController.prizesFlg) {
				if (gameController.currentStage == 4) {
					if (shootFlg == 2) {
						goodShootFlg = 2;
						promptFlg = 0;
						shootFlg = 0;
						gameController.prizesFlg = 0;
						gameController.currentScore -= 100;
					}
				} else {
					if (gameController.currentStage > 0
							&& gameController.currentStage < 4) {
						if (shootFlg == 3) {
							goodShootFlg = 1;
							promptFlg = 0;
							shootFlg = 0;
							gameController.prizesFlg = 0;
							gameController.currentScore -= 100;
						}
					}
				}
			} else {
				shootFlg = 0;
				gameController.prizesFlg = 0;
			}
		}
		spriteBatch.end();
		// After a throw ends, newButton comes back only when no dialog or back button is up;
		// clearing ISSTOP makes this happen once per throw.
		if (ContactListener.ISSTOP) {
			if (promptFlg == -1 || promptFlg == 0) {
				if (homeClick == 0) {
					if (topBar.findActor("backButton") == null) {
						newButton.touchable = true;
						ContactListener.ISSTOP = false;
					}
				}
			}
		}
		ui.act(dt);
		ui.draw();
		stage.act(dt);
		stage.draw();
		spriteBatch.begin();
		spriteBatch.setColor(Color.WHITE);
		// basketLoop / 4 picks frames 0 to 9, each for four frames; the position uses integer
		// math, so 800x480 gives (647, 285).
		if (basketFlg == 1 && basketLoop < 40) {
			spriteBatch.draw(basket[basketLoop / 4], gdxWidth * 89 / 110,
					gdxHeight * 60 / 101, basket[0].getWidth(),
					basket[0].getHeight());
			basketLoop++;
		} else {
			spriteBatch.draw(basket[0], gdxWidth * 89 / 110,
					gdxHeight * 60 / 101, basket[0].getWidth(),
					basket[0].getHeight());
		}
		// goodShootFlg 1 (stages 1 to 3) and 2 (stage 4) show the same banner until a listener
		// clears it.
		if (goodShootFlg == 1) {
			spriteBatch.draw(prompt[0], 485, 120, prompt[0].getWidth(),
					prompt[0].getHeight());
		}
		if (goodShootFlg == 2) {
			spriteBatch.draw(prompt[0], 485, 120, prompt[0].getWidth(),
					prompt[0].getHeight());
		}
		spriteBatch.end();
	}

	@Override
	public void hide() {
	}

	@Override
	public void resize(int width, int height) {
		GL10 gl = Gdx.graphics.getGL10();
		gl.glViewport(0, 0, width, height);
		float aspect = (float) height / width;
		stage.setViewport(gameController.size().x * 2, gameController.size().x
				* 2 * aspect, false);
		Camera cam = stage.getCamera();
		cam.position.set(0, 0, 0);
		// The UI stage uses pixels, so the fixed button and label positions below are screen
		// pixels.
		ui.setViewport(width, height, false);
		topBar.height = height;
		topBar.width = width;
		topBar.y = 8;
		newButton.x = 4;
		playButton.x = newButton.width + 3;
		homeButton.x = playButton.x + playButton.width + 1;
		currentScore.x = 250;
		currentScore.y = 405;
		mytime.x = 425;
		mytime.y = 405;
	}

	/**
	 * Puts the bar at its fixed position with an empty level; TouchedDown and the resets depend on
	 * drax starting at 0.
	 */
	private void resetProgressBar() {
		progressButton.x = progressX;
		progressButton.y = progressY;
		progressButton.drax = 0;
		progressButton.dray = 0;
	}

	/**
	 * Posts a message with what = 1 to the activity handler hd.
	 */
	private void toStartTime() {
		message = new Message();
		message.what = 1;
		BasketAndroidActivity.hd.sendMessage(message);
	}

	/**
	 * Posts what = 2 to hd and removes the time label if it is shown; yesClick() adds it back.
	 */
	private void toStopTime() {
		message = new Message();
		message.what = 2;
		BasketAndroidActivity.hd.sendMessage(message);
		if (topBar.findActor("mytime") != null) {
			topBar.removeActor(mytime);
		}
	}

	/**
	 * Returns the shooter, the bar and the controller to their start and clears ball-stopped, so a
	 * stale stop does not re-enable buttons.
	 */
	private void resetPeople() {
		animationFlag = 0;
		resetProgressBar();
		gameController.reset();
		ContactListener.ISSTOP = false;
	}

	/**
	 * render() calls this every frame while the condition holds, so findActor guards keep each
	 * button from being added twice; play and new stay locked until a choice is made.
	 */
	private void choose() {
		if (topBar.findActor("yesButton") == null) {
			topBar.addActor(yesButton);
			yesButton.x = 270;
			yesButton.y = 95;
		}
		if (topBar.findActor("noButton") == null) {
			topBar.addActor(noButton);
			noButton.x = 470;
			noButton.y = 95;
		}
		playButton.touchable = false;
		newButton.touchable = false;
		promptFlg = 1;
	}

	/**
	 * Same as choose() but offers back and ok, at the positions that choose() gives yes and no.
	 */
	private void choose1() {
		if (topBar.findActor("backButton") == null) {
			topBar.addActor(backButton);
			backButton.x = 270;
			backButton.y = 95;
		}
		if (topBar.findActor("okButton") == null) {
			topBar.addActor(okButton);
			okButton.x = 470;
			okButton.y = 95;
		}
		playButton.touchable = false;
		newButton.touchable = false;
		promptFlg = 1;
	}

	/**
	 * Called every frame while a stage-end prompt is up: it locks new and home, and locks play and
	 * resets the throw unless the play button is being held.
	 */
	private void resetButton() {
		if (newButton.touchable) {
			newButton.touchable = false;
			homeButton.touchable = false;
		}
		if (playButton.touchable && isPlayTouch == 0) {
			playButton.touchable = false;
			resetPeople();
		}
	}

	/**
	 * Shows the time label, resets the throw and sets the score to the target for the current
	 * stage; stage 4 uses passTwoScore.
	 */
	private void yesClick() {
		if (topBar.findActor("mytime") == null) {
			topBar.addActor(mytime);
		}
		resetProgressBar();
		gameController.reset();
		promptFlg = -1;
		if (gameController.currentStage == 1) {
			gameController.currentScore = passOneScore;
		} else if (gameController.currentStage == 2) {
			gameController.currentScore = passTwoScore;
		} else if (gameController.currentStage == 3) {
			gameController.currentScore = passThreeScore;
		} else if (gameController.currentStage == 4) {
			gameController.currentScore = passTwoScore;
		}
		topBar.removeActor(yesButton);
		topBar.removeActor(noButton);
		playButton.touchable = true;
	}

	/**
	 * Closes the yes/no dialog without touching the timer or the label; it also clears the
	 * charging and animation state that yesClick() leaves alone.
	 */
	private void noClick() {

		promptFlg = -1;
		if (gameController.currentStage == 1) {
			gameController.currentScore = passOneScore;
		} else if (gameController.currentStage == 2) {
			gameController.currentScore = passTwoScore;
		} else if (gameController.currentStage == 3) {
			gameController.currentScore = passThreeScore;
		} else if (gameController.currentStage == 3) {
			gameController.currentScore = passTwoScore;
		}
		topBar.removeActor(yesButton);
		topBar.removeActor(noButton);
		playButton.touchable = true;
		playButton.progressState = false;
		peopleFlag = 0;
		animationFlag = 0;
		resetProgressBar();
		gameController.reset();
		ContactListener.ISSTOP = false;
	}
}
