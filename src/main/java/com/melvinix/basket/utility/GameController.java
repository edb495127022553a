package com.melvinix.basket.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.melvinix.basket.object.Ball;
import com.melvinix.basket.object.Driver;
import com.melvinix.basket.object.Item;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Holds the level's Box2D world and the game's state. The ball rests in the player's hands with
 * no gravity until drive(res) throws it with gravity (0, res).
 */
public class GameController extends Actor {

	public int currentStage = 0;
	public int levelType = 0;
	public int currentScore = 0;
	public int prizesFlg = 0;// 进框次数
	public boolean inBasket = false;// 篮球进框
	public Ball ball;
	public Sound winSound;
	private Driver driver;
	private World world;
	private Vector2 size = new Vector2();
	private ArrayList<Item> items = new ArrayList<Item>();

	public GameController(String file) {
		super("gameController");
		world = new World(new Vector2(0, 0), true);
		world.setContactListener(new ContactListener(this));
		world.setContactFilter(new ContactFilter(this));
		winSound = Gdx.audio.newSound(Gdx.files.internal("resource/win.wav"));
		load(file);
		reset();
	}

	/**
	 * Makes each item of the level and its body. Walls and the driver are boxes, the ball a circle.
	 */
	private void load(String file) {
		Element level;
		try {
			level = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(Gdx.files.internal(file).readBytes()))
					.getDocumentElement();
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load level " + file, e);
		}
		size.set(number(level, "width"), number(level, "height"));
		NodeList nodes = level.getElementsByTagName("item");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			String type = element.getAttribute("type");
			Item item;
			BodyDef bodyDef = new BodyDef();
			FixtureDef fixtureDef = new FixtureDef();
			if (type.equals("ball")) {
				item = ball = new Ball(element.getAttribute("name"));
				bodyDef.type = BodyDef.BodyType.DynamicBody;
				// Awake while it rests without gravity, so that the driver's touch is seen.
				bodyDef.allowSleep = false;
				CircleShape circle = new CircleShape();
				circle.setRadius(number(element, "r"));
				fixtureDef.shape = circle;
			} else {
				if (type.equals("driver")) {
					item = driver = new Driver(element.getAttribute("name"));
					driver.impulse.set(number(element, "ix"), number(element, "iy"));
				} else {
					item = new Item(element.getAttribute("name"));
				}
				PolygonShape box = new PolygonShape();
				box.setAsBox(number(element, "w"), number(element, "h"));
				fixtureDef.shape = box;
			}
			item.id = element.getAttribute("id");
			item.initialPosition.set(number(element, "x"), number(element, "y"));
			bodyDef.position.set(item.initialPosition.x, item.initialPosition.y);
			item.body = world.createBody(bodyDef);
			fixtureDef.density = 1;
			fixtureDef.friction = 0.5f;
			fixtureDef.restitution = number(element, "restitution");
			fixtureDef.isSensor = Boolean.parseBoolean(element.getAttribute("sensor"));
			item.body.createFixture(fixtureDef).setUserData(item);
			if (element.hasAttribute("texture")) {
				item.texture = new Texture(Gdx.files.internal(element.getAttribute("texture")));
			}
			items.add(item);
		}
	}

	private static float number(Element element, String name) {
		return element.hasAttribute(name) ? Float.parseFloat(element.getAttribute(name)) : 0;
	}

	public void update(float dt) {
		world.step(dt, 6, 2);
	}

	/**
	 * Half the width and height of the world.
	 */
	public Vector2 size() {
		return size;
	}

	/**
	 * Puts every item back and the ball at rest in the player's hands.
	 */
	public void reset() {
		for (Item item : items) {
			item.reset();
		}
		world.setGravity(new Vector2(0, 0));
		ContactListener.flag = false;
		inBasket = false;
	}

	/**
	 * Throws the ball: res is the throw's gravity, and the driver's touch gives the ball its impulse.
	 */
	public void drive(float res) {
		world.setGravity(new Vector2(0, res));
		driver.drive();
	}

	/**
	 * True once the ball has dropped into the basket, until inBasket is cleared.
	 */
	public boolean hitBasket() {
		if (ContactListener.flag) {
			ContactListener.flag = false;
			inBasket = true;
		}
		return inBasket;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// World units per screen pixel.
		float unit = size.x * 2 / Gdx.graphics.getWidth();
		for (Item item : items) {
			if (item.texture != null) {
				Vector2 position = item.body.getPosition();
				float width = item.texture.getWidth() * unit;
				float height = item.texture.getHeight() * unit;
				batch.draw(item.texture, position.x - width / 2, position.y - height / 2, width, height);
			}
		}
	}
}
