package com.ixvonia.sprite;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.physics.PhysicsConstants;

/**
 * Builds a bike from Box2D bodies and joints and drives it from keys W, Q, E and R.
 */
public class BikeController extends InputAdapter {

	public static Sprite riderSprite;
	public static Sprite leftRiderSprite;
	private Body frameBody;
	private Body rearWheelBody;
	private Body frontWheelBody;
	private Body riderBody;
	private Body spareBody;
	private WheelJoint rearWheelJoint;
	private WheelJoint frontWheelJoint;
	private float motorSpeed = 70;
	private float motorTorque = 10000;
	private SettingsListener gameHost;
	float bikeWidth;
	float bikeHeight;
	
	/**
	 * This constructor creates no bodies or joints, so the key handlers would find them null.
	 */
	public BikeController(SettingsListener game) {
		gameHost = game;
	}

	public BikeController(World world, Sprite wheelSprite, float centreX,
			float centreY, float bikeWidth, float bikeHeight) {
		
		this.bikeWidth = bikeWidth;
		this.bikeHeight = bikeHeight;
		
		// Create the body definition and set initial position
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// One BodyDef is shared by all bodies here, so each starts at the centre point.
		bodyDef.position.set(centreX, centreY);

		// Create 4 fixture definitions to apply to our shapes
		FixtureDef frameFixtureDef = new FixtureDef();
		FixtureDef wheelFixtureDef = new FixtureDef(); // For both wheels
		FixtureDef bikeFixtureDef = new FixtureDef();
		FixtureDef riderFixtureDef = new FixtureDef();
		
		// Holds vertex points and other useful things
		PolygonShape polygon = new PolygonShape();
		// Frame outline in local coordinates: a wide base with a raised rear part.
		polygon.set(new float[] {
				-bikeWidth / 2 - bikeHeight * 1.2f, -bikeHeight / 2,
				bikeWidth / 2 + bikeHeight * 1.2f, -bikeHeight / 2,
				bikeWidth / 2 + bikeHeight * 1.2f, -bikeHeight / 5,
				-bikeWidth / 2 * 0.4f, bikeHeight / 2 * 1.2f,
				-bikeWidth / 2 * 0.8f, bikeHeight / 2 * 1.4f,
		});
		
		// Sets the shape to be used by the fixture
		frameFixtureDef.shape = polygon;

		// How dense, sets the mass of the body
		frameFixtureDef.density = 5;

		// How resistant to movement, higher = more resistant
		frameFixtureDef.friction = 0.2f;

		// How bouncy, higher = more bouncy
		frameFixtureDef.restitution = 0.2f;
		
		// Any objects category that is NOT set to collide with us will
		// go through us
		frameFixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_FRAME;
		
		// Objects BIT ANDed with the categoryBits of this object. If
		// the result is 0 they do not collide
		frameFixtureDef.filter.maskBits = 2 + 128;		// 16 KET NOI voi dat (2) va nguoi (128)

		// Create the body as defined by the BodyDef: "bodyDef"
		frameBody = world.createBody(bodyDef);
		frameBody.createFixture(frameFixtureDef).setUserData("khung");

		// Create a circle from a CircleShape
		CircleShape circle = new CircleShape();
		circle.setRadius(0.1f * bikeWidth);
		riderFixtureDef.shape = circle;
		riderFixtureDef.density = 6;
		riderFixtureDef.friction = 1;
		riderFixtureDef.restitution = 0.2f;
		riderFixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_RIDER;
		// Matches the frame mask: ground (2) and category 128.
		riderFixtureDef.filter.maskBits = 2 + 128; // Collide with ground (2)
													// and 128
		riderBody = world.createBody(bodyDef);
		riderBody.createFixture(riderFixtureDef).setUserData("nhanvat");

		// Wheel joint
		WheelJointDef riderDef = new WheelJointDef();
		riderDef.bodyA = frameBody;
		riderDef.bodyB = riderBody;
		riderDef.localAnchorA.set(-bikeWidth * 0.4f, 0.8f * bikeHeight);
		riderDef.localAnchorB.set(-0.01f, 0);
		riderDef.frequencyHz = frameFixtureDef.density;
		// Sets the direction along which the rider can slide against the frame.
		riderDef.localAxisA.set(0, 0.3f);
		// This result is overwritten by the next createJoint; only the wheel joint made later is
		// kept in frontWheelJoint.
		frontWheelJoint = (WheelJoint) world.createJoint(riderDef);
		riderDef.localAnchorA.set(bikeWidth * 0.2f, 0.8f * bikeHeight);
		riderDef.localAnchorB.set(0.01f, 0);
		riderDef.frequencyHz = frameFixtureDef.density;
		riderDef.localAxisA.set(0, 0.3f);
		frontWheelJoint = (WheelJoint) world.createJoint(riderDef);

		// Reuses polygon as a box centred on the given offset, attached to the frame body.
		polygon.setAsBox(0.15f * bikeWidth, 0.05f * bikeHeight,
				new Vector2(-bikeWidth * 0.3f, 0.6f * bikeHeight), 0);
		bikeFixtureDef.shape = polygon;
		bikeFixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ROOF;
		// Mask 2 only, so this fixture collides only with category 2.
		bikeFixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_GROUND; // Only collide with ground
		frameBody.createFixture(bikeFixtureDef).setUserData("nocxe");
		
		// Sensor around the frame
		polygon.set(new float[]{
				-bikeWidth / 2 - bikeHeight * 1.2f, -bikeHeight / 2,
				-bikeWidth * 0.6f, -bikeHeight * 2,
				bikeWidth * 0.6f, -bikeHeight * 2,
				bikeWidth / 2 + bikeHeight * 1.2f, -bikeHeight / 5,
				-bikeWidth / 2 * 0.4f, bikeHeight / 2 * 1.2f,
				-bikeWidth / 2 * 0.8f, bikeHeight / 2 * 1.4f,
				});
		bikeFixtureDef.shape = polygon;
		bikeFixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_FRAME_SENSOR;
		// Filter 128 + 512 = 640.
		bikeFixtureDef.filter.maskBits = 128 + 512;			// 640
		frameBody.createFixture(bikeFixtureDef).setUserData("sensorkhung");
		
		// Get rid of the polygon shape that was used for the frame fixtures
		polygon.dispose();
		
		// Now the wheels
		CircleShape wheelCircle = new CircleShape();
		wheelCircle.setRadius(0.8f * bikeHeight);
		wheelFixtureDef.shape = wheelCircle;
		// 1.5 times the frame density, 7.5 with density 5.
		wheelFixtureDef.density = frameFixtureDef.density * 1.5f;
		// High friction gives the wheels grip on the ground.
		wheelFixtureDef.friction = 5;
		wheelFixtureDef.restitution = 0.4f;
		wheelFixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_WHEEL;
		wheelFixtureDef.filter.maskBits = 2 + 128;
		
		rearWheelBody = world.createBody(bodyDef);
		rearWheelBody.createFixture(wheelFixtureDef).setUserData("banh");
		frontWheelBody = world.createBody(bodyDef);
		frontWheelBody.createFixture(wheelFixtureDef).setUserData("banh");
		
		// Both wheels are created, so the circle can be disposed
		wheelCircle.dispose();
		
		// Wheel joints
		WheelJointDef wheelDef = new WheelJointDef();
		wheelDef.bodyA = frameBody;
		wheelDef.bodyB = rearWheelBody;
		// Rear wheel below the frame: for bikeHeight 1 the y anchor is -0.5 - 0.8 = -1.3.
		wheelDef.localAnchorA.set(-bikeWidth * 0.5f, -bikeHeight / 2 - 0.8f * bikeHeight);
		wheelDef.frequencyHz = frameFixtureDef.density;
		wheelDef.localAxisA.set(new Vector2(0, 1));
		// Torque limit of 5 * 50 = 250.
		wheelDef.maxMotorTorque = frameFixtureDef.density * 50;
		rearWheelJoint = (WheelJoint) world.createJoint(wheelDef);
		wheelDef.bodyB = frontWheelBody;
		// Mirrors the rear anchor in x for the front wheel; the other settings are reused.
		wheelDef.localAnchorA.x *= -1;
		frontWheelJoint = (WheelJoint) world.createJoint(wheelDef);
		
		// The sprites are applied to the bodies as user data
		riderSprite = new Sprite(new Texture("nhanvat/khungkhoet.png"));
		riderSprite.setSize(bikeWidth * 1.7f, bikeHeight * 2.9f);
		riderSprite.setOrigin(riderSprite.getWidth() / 2, riderSprite.getHeight() / 2);
		frameBody.setUserData(riderSprite);
		riderSprite = new Sprite(new Texture("nhanvat/banh.png"));
		riderSprite.setSize(bikeHeight * 0.8f * 2, bikeHeight * 0.8f * 2);
		riderSprite.setOrigin(riderSprite.getWidth() / 2, riderSprite.getHeight() / 2);
		// Both wheels share one Sprite object.
		frontWheelBody.setUserData(riderSprite);
		rearWheelBody.setUserData(riderSprite);
		
		// Left-facing rider sprite, set when Q is pressed.
		leftRiderSprite = new Sprite(new Texture("nhanvat/nhanvattrai.png"));
		leftRiderSprite.setSize(0.4f * this.bikeWidth, 1.2f * this.bikeHeight);
		leftRiderSprite.setOrigin(leftRiderSprite.getWidth() / 2, leftRiderSprite.getHeight() / 2);
		riderSprite = new Sprite(new Texture("nhanvat/nhanvatphai.png"));
		riderSprite.setSize(0.4f * bikeWidth, 1.2f * bikeHeight);
		riderSprite.setOrigin(riderSprite.getWidth() / 2, riderSprite.getHeight() / 2);
		// The static riderSprite ends as the right-facing rider, the sprite set when W is pressed.
		riderBody.setUserData(riderSprite);
	}
	
	public Body getFrameBody() {
		return frameBody;
	}
	
	public void setFrameBody(Body bikeBody) {
		this.frameBody = bikeBody;
	}
	
	public WheelJoint getRearWheelJoint() {
		return rearWheelJoint;
	}
	
	public Body getFrontWheelBody() {
		return frontWheelBody;
	}
	
	public Body getRearWheelBody() {
		return rearWheelBody;
	}
	
	public Body getRiderBody() {
		return riderBody;
	}

	@Override
	public boolean keyDown(int keycode) {
		
		switch (keycode) {
			case Keys.W:
				
				// Sound
				if (MainGame.soundEnabled) {
					SoundEffects.airDrillSound.play(0.4f);
				}

				// W turns the rider right and drives the rear wheel backwards at motorSpeed.
				riderBody.setUserData(riderSprite);
				
				rearWheelJoint.enableMotor(true);
				rearWheelJoint.setMotorSpeed(-motorSpeed);
				break;
			case Keys.Q:
				
				// Sound
				if (MainGame.soundEnabled) {
					SoundEffects.airDrillSound.play(0.4f);
				}

				// Q turns the rider left and drives the front wheel forwards.
				riderBody.setUserData(leftRiderSprite);
				
				frontWheelJoint.enableMotor(true);
				frontWheelJoint.setMotorSpeed(motorSpeed);
				break;
			case Keys.E:
				if (MainGame.soundEnabled) {
					SoundEffects.baySound.play();
				}
				// E and R push up with a small sideways part, waking a sleeping body.
				frameBody.applyForceToCenter(-2, 50, true);
				break;
			case Keys.R:
				if (MainGame.soundEnabled) {
					SoundEffects.baySound.play();
				}
				frameBody.applyForceToCenter(2, 50, true);
				break;
		}

		// Returns true for every key, so later processors never receive it.
		return true;
	}
	
	@Override
	public boolean keyUp(int keycode) {

		switch (keycode) {
			case Keys.W:
				// Releasing W or Q only turns that motor off; the rider sprite stays as it was.
				rearWheelJoint.enableMotor(false);
				break;
			case Keys.Q:
				frontWheelJoint.enableMotor(false);
				break;
		}

		return true;
	}
}
