package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.PolygonMapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Polyline;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.ixvonia.MainActivity.MusicManager;
import com.ixvonia.MainActivity.MusicTrack;
import com.ixvonia.MainActivity.SoundEffects;
import com.ixvonia.callback.SettingsListener;
import com.ixvonia.core.MainGame;
import com.ixvonia.physics.PhysicsConstants;
import com.ixvonia.physics.SensorContactListener;
import com.ixvonia.sprite.AnimationPlayer;
import com.ixvonia.sprite.BikeController;

/**
 * Gameplay screen for one level: it builds a Box2D world from a Tiled map, then steps, draws and
 * scores it every frame. Most state is static, so it outlives this instance and is shared with any
 * other code that reads these fields.
 */
public class LevelScreen2 extends InputAdapter implements Screen {
	public static boolean levelFinished; // trạng thái kết thúc màn
	private static World world; 
	private static TiledMap map; 
	public static boolean falling; // cờ khởi đầu rơi
	public static float fallTimer = 0; // bộ đếm rơi 
	public static float idleTimer = 0; // bộ đếm
	public static float sinkTimer = 0; // bộ đếm chìm xuống nước
	public static float finishTimer = 0; // bộ đếm về đích
	public static boolean cameraFrozen = false; // trạng thái đứng yên của cam
	public static boolean resetReady = true; // trạng thái sẵn sàng bắt đầu
	public static boolean gameOver = false; // trạng thái game over
	public static boolean sfxPending1 = false; // trạng thái của hiệu ứng âm thành công của bike
	public static boolean sfxPending = true; // trạng thái của hiệu ứng âm thành công của màn
	public static boolean restartButtonPressed = false; // trạng thái bấm nút reset
	public static boolean rightPressed = false; // trạng thái bấm nút 
	public static boolean leftPressed = false; // trạng thái bấm nút 
	public static boolean pressed = false; // trạng thái bấm nút
	public static boolean pressed2 = false; // trạng thái bấm nút
	public static boolean unusedFlagP = false;
	public MusicManager music; // quản lý nhạc
	TextureRegion[] butflyFrames;
	TextureRegion[] butfly2Frames;
	private Box2DDebugRenderer debugRenderer; // đối tượng gỡ lỗi
	OrthographicCamera camera; // camera
	BikeController player; // xe
	private SpriteBatch batch; // spriteBatch cho xe
	Image rightButton; // nút
	private Sprite playerSprite; // ảnh của xe
	private Sprite sauSprite; // ảnh bug
	private Sprite goalSprite; // ảnh của cờ
	private Array<Body> coinBodies; // các đối tượng vật lí của item
	private OrthogonalTiledMapRenderer mapRenderer; // đối tượng vẽ map
	private SensorContactListener contactListener; // vật nhận tương tác
	private Skin skin; // skin cho UI
	private float cameraX;
	private float cameraY;
	private AnimationPlayer butflyAnimation;
	private AnimationPlayer butfly2Animation; // chuyển ảnh cho animation
	private SpriteBatch itemBatch; // spritebatch cho item

	private int counterA=0;
	private int counterB=0;

	Image leftButton; // nút
	Image backgroundImage; // ảnh nền
	Image upRightButton; // nút
	Image upLeftButton; // nút
	Texture rightButtonTexture; // ảnh nút
	Texture leftButtonTexture; // ảnh nút
	Texture backgroundTexture; // ảnh nền
	Texture upLeftButtonTexture; // ảnh nút
	Texture upRightButtonTexture; // ảnh nút
	Texture butflyTexture; // ảnh bướm
	Texture butfly2Texture; // ảnh bướm 2
	Stage stageUI; // sân khấu quản lí giao diện người dùng
	Stage bgStage;
	Stage labelStage;
	Body coinBody; // body của item
	Body butflyCoinBody; // body của bug
	Body sauBody; // body của sâu
	Body sauRectangleBody; // body của sâu
	Body terrainChainBody; // body của địa hình dạng chuỗi
	Body terrainPolygonBody; // body của đa giác trong địa hình
	Body goalBody; // body của đích đến
	/**
	 * Fixed step of 1/48 s. The world advances by this amount every frame whatever the real delta
	 * is, so the physics speed follows the frame rate.
	 */
	private final float TIME_STEP = 0.020833334f;
	private final int VELOCITY_ITERATIONS = 6, POSITION_ITERATIONS = 2;
	private Array<Body> allBodies = new Array<Body>(); // array body
	private Array<Body> pickupBodies = new Array<Body>(); // array item

	/**
	 * 100/64 = 1.5625.
	 */
	public final float aspectRatio = 100.0f / 64.0f; // tỉ lệ màn hình
	/**
	 * Map pixels per world unit. It matches the 0.01 factor used for every map coordinate and for
	 * the map renderer.
	 */
	public final float pixelsPerUnit = 100;
	float timeLimit = 1f; // thời gian giới hạn
	SettingsListener listener;

	public LevelScreen2(SettingsListener listener) {
		this.listener = listener;
	}

	public static World getWorld() {
		return world;
	}

	public void prepare() {
	}

	// tạo coin
	public void createCoins() {
		coinBodies = new Array<Body>(); // tạo array mới cho các item
		sauSprite = new Sprite(new Texture("nhanvat/sau.png"));
		MapLayer layer = map.getLayers().get("coin"); // tải tầng coin
		// định nghĩa các vật
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		for (MapObject object : layer.getObjects()) {
			// bdef and fdef are reused for every object, so each field that matters is set again
			// inside each branch.
			bdef.type = BodyType.StaticBody;
			// tạo coin
			if (object instanceof EllipseMapObject) {
				// tạo vật lí
				Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
				// Map pixels to world units at 100 px per unit; for example, x = 250 px gives 2.5
				// units.
				float cx = ellipse.x * 0.01f;
				float cy = ellipse.y * 0.01f;
				bdef.position.set(cx, cy);
				// One shared sprite, so after the loop its bounds hold the last object's position.
				sauSprite.setBounds(cx, cy, 0.16f, 0.16f);
				CircleShape shape = new CircleShape();
				shape.setRadius(0.08f);
				fdef.shape = shape;
				fdef.isSensor = true;
				// Category 128 marks pickups. Mask 336 = 256 + 64 + 16, so only fixtures in those
				// categories report contacts with it.
				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM; // thể loại loại
				// vật lí
				fdef.filter.maskBits = 336; // các
				// vật
				// tương
				// tác
				// với
				// nó

				coinBody = world.createBody(bdef);
				// The string tag is what the render loop matches to pick the coin animation.
				coinBody.createFixture(fdef).setUserData("coin");
				shape.dispose(); // tạo coin
				coinBodies.add(coinBody); // thêm vào array map
			}
			// tạo con bẹ
			if (object instanceof RectangleMapObject) {
				// tạo vật lí
				Rectangle rectangle = ((RectangleMapObject) object)
						.getRectangle();
				float cx = rectangle.x * 0.01f;
				float cy = rectangle.y * 0.01f;
				bdef.position.set(cx, cy);
				sauSprite.setBounds(cx, cy, 0.16f, 0.16f);
				CircleShape shape = new CircleShape();
				shape.setRadius(0.08f);
				fdef.shape = shape;
				fdef.isSensor = true;
				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM; // thể loại loại
				// vật lí
				fdef.filter.maskBits = 336; // các
				// vật
				// tương
				// tác
				// với
				// nó

				butflyCoinBody = world.createBody(bdef);
				// This tag selects the second animation in render; it must stay identical to the
				// literal compared there.
				butflyCoinBody.createFixture(fdef).setUserData("butfly"); // tạo con bẹ
				shape.dispose();
				coinBodies.add(butflyCoinBody); // thêm vào array map
			}
		}
	}

	// tạo các khối địa hình để né trong map ( saw)
	public void createSau() {
		// Sau bodies reuse coinBodies, so createCoins must have run first or this list is still null.
		MapLayer layer = map.getLayers().get("sau"); // tải các saw
		// tạo các vật và thuộc tính của chúng
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		for (MapObject object : layer.getObjects()) {
			bdef.type = BodyType.StaticBody; // thể loại vật lí : đứng yên
			// tạo saw dạng ellipse và khai báo thuộc tính của nó
			if (object instanceof EllipseMapObject) {
				Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
				float cx = ellipse.x * 0.01f;
				float cy = ellipse.y * 0.01f;
				bdef.position.set(cx, cy);
				sauSprite.setBounds(cx, cy, 0.16f, 0.16f);
				CircleShape shape = new CircleShape();
				shape.setRadius(0.08f);
				fdef.shape = shape;
				fdef.isSensor = true;
				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
				fdef.filter.maskBits = 336;

				sauBody = world.createBody(bdef);
				sauBody.createFixture(fdef).setUserData("sau"); // gán dữ liệu
				// A Sprite as body user data makes render draw it centred on the body. These
				// bodies share sauSprite, so one image is drawn at each of them.
				sauBody.setUserData(sauSprite);
				shape.dispose();
				coinBodies.add(sauBody);
			}
			// tạo saw dạng vuông và khai báo thuộc tính của nó
			if (object instanceof RectangleMapObject) {

				Rectangle rectangle = ((RectangleMapObject) object)
						.getRectangle();
				float cx = rectangle.x * 0.01f;
				float cy = rectangle.y * 0.01f;
				bdef.position.set(cx, cy);
				sauSprite.setBounds(cx, cy, 0.16f, 0.16f);
				CircleShape shape = new CircleShape();
				shape.setRadius(0.08f);
				fdef.shape = shape;
				fdef.isSensor = true;
				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
				fdef.filter.maskBits = 336;

				sauRectangleBody = world.createBody(bdef);
				sauRectangleBody.createFixture(fdef).setUserData("sau"); // gán dữ liệu
				sauRectangleBody.setUserData(sauSprite);
				shape.dispose();
				coinBodies.add(sauRectangleBody);
			}
		}
		// Progress counts every body in coinBodies, which holds coins, butterflies and sau, at 10 each.
		// For example, 3 coins and 1 sau give 40. The short cast wraps above 32767.
		MainGame.progress = (short) (coinBodies.size * 10);
	}

	private Array<Body> terrainChainBodies;
	private Array<Body> terrainPolygonBodies;

	// tạo địa hình trong map
	public void createTerrain() {
		terrainChainBodies = new Array<Body>();
		terrainPolygonBodies = new Array<Body>();
		MapLayer layer = map.getLayers().get("nentunhien"); // tải các vật
		// định nghĩa các thuộc tính : thể loại, khởi tạo nó, shape
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		for (MapObject object : layer.getObjects()) {
			bdef.type = BodyType.StaticBody;
			// khởi tạo vật dạng chuỗi
			if (object instanceof PolylineMapObject) {
				ChainShape shape = new ChainShape();
				Polyline polyline = ((PolylineMapObject) object).getPolyline();
				polyline.setPosition(polyline.getX() * .01f,
						polyline.getY() * .01f);
				// Scaling the polyline by 0.01 brings its vertices into world units along with the
				// position, so the transformed vertices are in metres.
				polyline.setScale(0.01f, 0.01f);
				shape.createChain(polyline.getTransformedVertices());
				fdef.shape = shape;

				// Terrain is category 2. Mask 252 = 4 + 8 + 16 + 32 + 64 + 128, so terrain
				// collides with those categories but not with itself.
				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
				fdef.filter.maskBits = 252;

				terrainChainBody = world.createBody(bdef);
				terrainChainBody.createFixture(fdef).setUserData("nentunhien"); // gán
				// dữ
				// liệu
				// tương
				// tác
				terrainChainBody.setUserData("bodynentunhien");
				shape.dispose();
				terrainChainBodies.add(terrainChainBody);
			}
			// khởi tạo vật dạng đa giác
			if (object instanceof PolygonMapObject) {
				PolygonShape polygonShape = new PolygonShape();
				Polygon polygon = ((PolygonMapObject) object).getPolygon();
				polygon.setPosition(polygon.getX() * .01f,
						polygon.getY() * .01f);
				polygon.setScale(0.01f, 0.01f);
				// Box2D polygons accept a limited vertex count and need a convex outline, so map
				// polygons must be drawn that way.
				polygonShape.set(polygon.getTransformedVertices());
				fdef.shape = polygonShape;

				fdef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
				fdef.filter.maskBits = 252;

				terrainPolygonBody = world.createBody(bdef);
				terrainPolygonBody.createFixture(fdef).setUserData("nentunhien"); // gán
				// dữ
				// liệu
				// tương
				// tác
				terrainPolygonBody.setUserData("bodynentunhien");
				polygonShape.dispose();
				terrainPolygonBodies.add(terrainPolygonBody);
			}

		}
	}

	// dọn
	@Override
	public void dispose() {
		// hide calls this, so every field disposed here must have been created by show before the
		// screen is hidden.
		upRightButtonTexture.dispose();
		backgroundTexture.dispose();
		rightButtonTexture.dispose();
		leftButtonTexture.dispose();
		upLeftButtonTexture.dispose();
		butflyTexture.dispose();
		butfly2Texture.dispose();
		skin.dispose();
		batch.dispose();
		itemBatch.dispose();
		sauSprite.getTexture().dispose();
		goalSprite.getTexture().dispose();
		// Rider textures are static on BikeController and are freed here even though this class
		// did not load them.
		BikeController.riderSprite.getTexture().dispose();
		BikeController.leftRiderSprite.getTexture().dispose();
		music.dispose();
		map.dispose();
		mapRenderer.dispose();
		debugRenderer.dispose();
		labelStage.dispose();
		bgStage.dispose();
		stageUI.dispose();
		world.dispose();
		System.gc();
	}

	private Array<Body> checkpointBodies; // array chứa các cơ thể điểm dừng

	// tạo các điểm dừng
	public void createCheckpoints() {

		checkpointBodies = new Array<Body>();
		// The "checkpoint" layer must exist and hold at least one object, because render reads
		// checkpointBodies.first() every frame.
		MapLayer layer = map.getLayers().get("checkpoint"); // tải lớp chứa các
		// điểm dừng
		BodyDef bdef = new BodyDef();
		FixtureDef fdef = new FixtureDef();
		for (MapObject object : layer.getObjects()) { // duyệt qua từng điểm
			bdef.type = BodyType.StaticBody; // đặt loại
			// khởi tạo điểm dừng dạng ellipse
			if (object instanceof EllipseMapObject) {
				Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
				float cx = ellipse.x * 0.01f;
				float cy = ellipse.y * 0.01f;
				// An object that is neither an ellipse nor a rectangle still gets a body, placed
				// at the previous object's position.
				bdef.position.set(cx, cy);
			}
			// khởi tạo điểm dừng
			if (object instanceof RectangleMapObject) {
				Rectangle rectangle = ((RectangleMapObject) object)
						.getRectangle();
				float cx = rectangle.x * 0.01f;
				float cy = rectangle.y * 0.01f;
				bdef.position.set(cx, cy);
			}
			// gán dữ liệu cho điểm dừng
			CircleShape shape = new CircleShape();
			shape.setRadius(0.08f);
			fdef.shape = shape;
			fdef.isSensor = true;
			fdef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
			// Mask 64 means the checkpoint sensor reacts only to category 64 fixtures.
			fdef.filter.maskBits = PhysicsConstants.CATEGORY_WHEEL;
			// tạo vật lý
			Body body = world.createBody(bdef);
			body.createFixture(fdef).setUserData("checkpoint"); // gán dữ liệu
			shape.dispose(); // giải phóng
			checkpointBodies.add(body);
		}
	}

	private Array<Body> goalBodies; // array chứa cơ thể của các đích đến
	public void createGoals() {
		goalBodies = new Array<Body>(); // khởi tạo
		goalSprite = new Sprite(new Texture("nhanvat/tochimco.png"));

		MapLayer layer = map.getLayers().get("des"); // tải map với đích đến

		BodyDef bdef = new BodyDef(); // tạo biến cơ thể
		FixtureDef fdef = new FixtureDef(); // tạo thuộc tính cho vật lý

		for (MapObject object : layer.getObjects()) { // duyệt qua từng đối
			// tượng
			bdef.type = BodyType.StaticBody; // đặt yếu tố vật lý
			// khởi tạo trường hợp điểm cuối đường đua là dạng ellipse
			if (object instanceof EllipseMapObject) {

				Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
				float cx = ellipse.x * 0.01f;
				float cy = ellipse.y * 0.01f;
				bdef.position.set(cx, cy);
				// The goal sprite is 0.48 units wide, three times the 0.16 coin sprite, while its
				// sensor radius stays 0.08.
				goalSprite.setBounds(cx, cy, 0.48f, 0.48f);
			}
			// rectangle thì khởi tạo bdef phù hợp với rectangle
			if (object instanceof RectangleMapObject) {
				Rectangle rectangle = ((RectangleMapObject) object)
						.getRectangle();
				float cx = rectangle.x * 0.01f;
				float cy = rectangle.y * 0.01f;
				bdef.position.set(cx, cy);
				goalSprite.setBounds(cx, cy, 0.48f, 0.48f);
			}
			// định nghĩa các thuộc tính và kích thước của điểm cuối đường đua
			CircleShape shape = new CircleShape();
			shape.setRadius(0.08f);
			fdef.shape = shape;
			fdef.isSensor = true;
			// Goal category 512 with mask 256 reacts only to category 256 fixtures.
			fdef.filter.categoryBits = PhysicsConstants.CATEGORY_GOAL;
			fdef.filter.maskBits = PhysicsConstants.CATEGORY_FRAME_SENSOR;
			// tạo cơ thể vật lý
			goalBody = world.createBody(bdef); // dùng cơ thể trong vật lý
			goalBody.createFixture(fdef).setUserData("des"); // khai báo với thẻ
			// goal
			goalBody.setUserData(goalSprite);
			shape.dispose(); // giải phóng
			goalBodies.add(goalBody); // thêm cơ thể vòa mảng
		}
	}

	@Override
	public void hide() {
		notifyListener(false); // tắt âm thanh khi ẩn
		// These static flags are reset here because they would otherwise carry into the next time
		// a level screen is shown.
		resetReady = true; // ran ngay từ đầu sẵn sàng reset
		falling = false; // đặt lại cờ rơi
		cameraFrozen = false; // camera vẫn có thể dịch chuyển
		sfxPending = true;
		fallTimer = 0;
		sinkTimer = 0;
		finishTimer = 0;
		// The screen frees its own resources on hide, so it cannot be shown again without show
		// rebuilding everything.
		dispose(); // giải phóng
	}

	@Override
	public void pause() {

	}

	// vẽ ra
	@Override
	public void render(float delta) {

		// tô màu và phủ màn hình bằng màu tối
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// vẽ giao diện
		bgStage.act();
		bgStage.draw();
		// render map
		mapRenderer.setView(camera);
		mapRenderer.render();

		stageUI.act();
		stageUI.draw();

		// The label stage is emptied and rebuilt every frame so the score text stays current.
		labelStage.clear();
		Label label = new Label("Scores:" + MainGame.mode, skin, "level");
		label.setFontScale(0.5f);
		label.setX(0);
		label.setY(stageUI.getHeight() - label.getHeight() - 35f);
		labelStage.addActor(label);
		labelStage.act();
		labelStage.draw();

		// Collected bodies are removed only after the step, because Box2D does not allow
		// destroying bodies while the world is stepping or inside contact callbacks.
		world.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		// xóa bỏ mọi tiền xu được xử lý trong xung đột và tăng số lượng
		Array<Body> bodiesToRemove = contactListener.getCollectedBodies();

		for (int i = 0; i < bodiesToRemove.size; i++) {
			Body body = bodiesToRemove.get(i);
			coinBodies.removeValue(body, true);
			world.destroyBody(body);
			if (MainGame.soundEnabled) {
				SoundEffects.coinSound.play(0.48f);
			}
			// Each collected body adds 10 to the score, the same weight used for progress.
			MainGame.mode += 10;
		}
		// Clearing the listener's list prevents the same bodies from being destroyed again next
		// frame.
		bodiesToRemove.clear();
		// camera không bị đóng băng di chuyển theo thời gian
		if (cameraFrozen == false) {
			// The camera sits 0.5 units ahead of and 0.4 units above the bike frame. The cached
			// values let it stay put once frozen.
			camera.position.set(player.getFrameBody().getPosition().x + 0.5f,
					player.getFrameBody().getPosition().y + 0.4f, 0);
			camera.update();
			cameraX = player.getFrameBody().getPosition().x + 0.5f;
			cameraY = player.getFrameBody().getPosition().y + 0.4f;
		}
		if (cameraFrozen == true) {
			camera.position.set(cameraX, cameraY, 0);
		}
		// vẽ các nhân vật
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// getBodies refills allBodies with the current bodies, so destroyed ones no longer appear.
		world.getBodies(allBodies);
		// lấy tất cả cơ thể và vẽ chúng
		for (Body body : allBodies) {
			if (body.getUserData() != null
					&& body.getUserData() instanceof Sprite) {
				Sprite sprite = (Sprite) body.getUserData();
				// Sprites are centred on the body and rotated with it, converting radians to
				// degrees.
				sprite.setPosition(
						body.getPosition().x - sprite.getWidth() / 2,
						body.getPosition().y - sprite.getHeight() / 2);
				sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
				sprite.draw(batch);
			}
		}
		batch.end();
		// cập nhật animation
		butflyAnimation.update(delta);
		butfly2Animation.update(delta);

		itemBatch.setProjectionMatrix(camera.combined);
		itemBatch.begin();

		world.getBodies(pickupBodies);
		for (Body body : pickupBodies) {
			// The tags are compared by reference. This works because they are set from the same
			// string literals in createCoins.
			if (body.getFixtureList().first().getUserData() == "coin") {
				itemBatch.draw(butflyAnimation.getCurrentFrame(),
						body.getPosition().x - 0.15f,
						body.getPosition().y - 0.15f, 0.3f,
						0.3f);
			}
			if (body.getFixtureList().first().getUserData() == "butfly") {
				itemBatch.draw(butfly2Animation.getCurrentFrame(),
						body.getPosition().x - 0.15f,
						body.getPosition().y - 0.15f, 0.3f,
						0.3f);
			}
		}
		itemBatch.end();

		// nhân vật rơi khỏi khung cảnh sau đó load màn tiếp
		if (cameraFrozen == false) {
			if (player.getFrameBody().getPosition().x < -3) {
				// Both timers are scheduled with zero delay and run on a later frame, so they are
				// scheduled again on every frame the condition holds.
				Timer.schedule(new ScreenSwitchTimerTask(this), 0f);
			}
		}
		if (cameraFrozen == false) {
			if (player.getFrameBody().getPosition().y < -10) {
				Timer.schedule(new DelayedResetTask(this), 0f);
			}
		}

		// Passing the first checkpoint's x freezes the camera and starts the finish sequence.
		if (player.getFrameBody().getPosition().x > checkpointBodies
				.first().getPosition().x) {
			cameraFrozen = true;
		}
		// nhân vật chạm về đích thì phát âm báo
		if (cameraFrozen == true) {
			// The loop body runs at most once, because it clears its own flag. This makes it a
			// one-shot trigger.
			while (sfxPending == true) {
				music.stop();
				if (MainGame.soundEnabled) {
					SoundEffects.applauseSound.play(0.9f);
				}
				sfxPending = false;
			}
			// đếm giờ
			finishTimer += delta;

			// The level ends 1 + 2.5 = 3.5 s after the camera freezes.
			if (finishTimer > timeLimit + 2.5f) {
				levelFinished = true;
			}
		}
		// kiểm tra trạng thái kết thúc
		if (levelFinished) {
			// chuyển sang màn tiếp theo
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new ResultScreen(listener));
			levelFinished = false;
			// These statics must be reset here, because the next screen reads the same fields.
			sfxPending = true;
			// đặt lại giá trị cho các biến thời gian
			fallTimer = 0;
			idleTimer = 0;
			sinkTimer = 0;
			finishTimer = 0;
		}

		// nhân vật rơi xuống vực
		if (cameraFrozen == false) {
			// The contact listener reports the fall on LevelScreen's flag; deactivating the frame
			// ends its contacts and clears it, so the fall goes on while the frame is inactive.
			if (LevelScreen.fallTriggered || !player.getFrameBody().isActive()) {
				// phát âm báo khi start
				while (resetReady == true) {
					if (MainGame.soundEnabled) {
						SoundEffects.startCarSound.play(0.6f);
					}
					// The start sound plays once per reset, until idleTimer passes 7 s and sets
					// resetReady again.
					resetReady = false;
				}
				fallTimer += delta;

				// After 0.08 s of falling, gravity drops to -1 and the frame body is deactivated,
				// so the bike sinks slowly. Two seconds after that, gameOver is set.
				if (fallTimer > 0.08f) {
					world.setGravity(new Vector2(0, -1));
					player.getFrameBody().setActive(false);
					sinkTimer += delta;
					if (sinkTimer > 2) {
						gameOver = true;
					}
				}
			}
			// chuyển sang màn retry
			if (gameOver == true) {
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new GameOverScreen2(listener));
				music.stop();
				gameOver = false;
				falling = false;
			}

			// reset đường đua

			if (falling == false) {
				idleTimer += delta;
				if (idleTimer > 7) {
					resetReady = true;
				}
			}
		}
		// đủ tiến độ thì sang giao diện kết thúc
		if (GameProgress.completedLevels >= 4) {
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new FinishScreen(listener));
		}

		if (Gdx.input.isKeyPressed(Keys.BACK)) // nút Back
		{
			listener.setSoundEnabled(true);
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new LevelSelectScreen(listener));
		}

	}

	@Override
	public void resize(int width, int height) {
		width = Gdx.graphics.getWidth(); // Get screen of phone
		height = Gdx.graphics.getHeight();

		// 3.84 × 2.88 world units, which is 384 × 288 map pixels at 100 px per unit. The width and
		// height passed in are not used.
		camera.viewportWidth = 3.8400002f; // Set camera size
		camera.viewportHeight = 2.88f;

		camera.update();
	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		notifyListener(true); // bật âm thanh
		skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));

		world = new World(new Vector2(0, -9.81f), true); // khởi tạo world

		TmxMapLoader tmxMapLoader = new TmxMapLoader(); // nạp các file map

		// selectedLevel must match one of these values; otherwise player and map stay unset and
		// the map renderer gets no map. Only levels 2, 7, 12 and 15 start the bike at x = 39.4.
		if (MainGame.selectedLevel == 10) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level5.tmx");
		} else if (MainGame.selectedLevel == 1) { // khởi tạo xe tại vị trí này

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level2.tmx");
		} else if (MainGame.selectedLevel == 3) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level8.tmx");
		} else if (MainGame.selectedLevel == 4) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level5.tmx");
		} else if (MainGame.selectedLevel == 2) {

			player = new BikeController(world, playerSprite, 39.4F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level10.tmx");
		} else if (MainGame.selectedLevel == 5) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level8.tmx");
		} else if (MainGame.selectedLevel == 6) {

			player = new BikeController(world, playerSprite, 1.0F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level2.tmx");
		} else if (MainGame.selectedLevel == 7) {

			player = new BikeController(world, playerSprite, 39.4F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level10.tmx");
		} else if (MainGame.selectedLevel == 8) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level8.tmx");
		} else if (MainGame.selectedLevel == 9) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level5.tmx");
		} else if (MainGame.selectedLevel == 11) {

			player = new BikeController(world, playerSprite, 1.0F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level2.tmx");
		} else if (MainGame.selectedLevel == 12) {

			player = new BikeController(world, playerSprite, 39.4F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level10.tmx");
		} else if (MainGame.selectedLevel == 13) {

			player = new BikeController(world, playerSprite, 1.0F, 2.3F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level8.tmx");
		} else if (MainGame.selectedLevel == 14) {

			player = new BikeController(world, playerSprite, 1.0F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level2.tmx");
		} else if (MainGame.selectedLevel == 15) {

			player = new BikeController(world, playerSprite, 39.4F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level10.tmx");
		} else if (MainGame.selectedLevel == 16) {

			player = new BikeController(world, playerSprite, 1.0F, 3.0F,
					0.4f, 0.11f);
			map = tmxMapLoader.load("map/level2.tmx");
		}
		// A 0.01 unit scale draws tiles in the same world units as the bodies.
		mapRenderer = new OrthogonalTiledMapRenderer(map, 0.01f);
		contactListener = new SensorContactListener();
		world.setContactListener(contactListener);

		debugRenderer = new Box2DDebugRenderer();

		batch = new SpriteBatch();
		itemBatch = new SpriteBatch();

		camera = new OrthographicCamera();

		butflyTexture = new Texture("nhanvat/butfly.png");
		// Only the first row of 70 × 70 px cells becomes animation frames.
		butflyFrames = TextureRegion.split(butflyTexture,
				70, 70)[0];
		butflyAnimation = new AnimationPlayer(butflyFrames);

		butfly2Texture = new Texture("nhanvat/butfly2.png");
		butfly2Frames = TextureRegion.split(butfly2Texture,
				70, 70)[0];
		butfly2Animation = new AnimationPlayer(butfly2Frames);

		// Terrain must come first, and createCoins before createSau, because createCoins
		// creates the coinBodies list that sau bodies add to.
		createTerrain();
		createCoins();
		createSau();
		createCheckpoints();
		createGoals();

		// The UI stage joins this multiplexer below, ahead of it.
		Gdx.input.setInputProcessor(new InputMultiplexer(
				new GameInputAdapter(this), player));

		// ui stage
		stageUI = new Stage();
		bgStage = new Stage();
		labelStage = new Stage();
		// anh nen
		backgroundTexture = new Texture("logo/hinhnen.png");
		backgroundImage = new Image(backgroundTexture);
		backgroundImage.setSize(stageUI.getWidth(), stageUI.getHeight());
		bgStage.addActor(backgroundImage);
		// nut phai
		rightButtonTexture = new Texture("dieukhien/phai.png");
		rightButton = new Image(rightButtonTexture);
		rightButton.setSize(stageUI.getHeight() / 6.0f, stageUI.getHeight() / 6.0f);
		rightButton.setPosition(stageUI.getWidth() - rightButton.getWidth() - 5, 5);
		rightButton.setOrigin(0, 0);
		stageUI.addActor(rightButton);
		// The buttons go first; keys and the wheel go on to the adapter and the bike.
		Gdx.input.setInputProcessor(new InputMultiplexer(stageUI, new GameInputAdapter(this), player));
		// Catching the back key keeps the platform from closing the app, so render can handle it.
		Gdx.input.setCatchBackKey(true);
		rightButton.addListener(new KeyWListener(this));

		// nut len 1
		upRightButtonTexture = new Texture("dieukhien/len.png");
		upRightButton = new Image(upRightButtonTexture);
		upRightButton.setSize(stageUI.getHeight() / 6.0f, stageUI.getHeight() / 6.0f);
		// The up button is placed above the right button, using its size, so rightButton must be
		// sized first.
		upRightButton.setPosition(stageUI.getWidth() - rightButton.getWidth(), rightButton.getHeight() + 20);
		upRightButton.setOrigin(0, 0);
		stageUI.addActor(upRightButton);
		upRightButton.addListener(new KeyRListener(this));

		// nut len 2
		upLeftButtonTexture = new Texture("dieukhien/len.png");
		upLeftButton = new Image(upLeftButtonTexture);
		upLeftButton.setSize(stageUI.getHeight() / 6.0f, stageUI.getHeight() / 6.0f);
		upLeftButton.setPosition(5, rightButton.getHeight() + 20);
		upLeftButton.setOrigin(0, 0);
		stageUI.addActor(upLeftButton);
		upLeftButton.addListener(new KeyEListener(this));

		leftButtonTexture = new Texture("dieukhien/trai.png");
		leftButton = new Image(leftButtonTexture);
		leftButton.setSize(stageUI.getHeight() / 6.0f, stageUI.getHeight() / 6.0f);
		leftButton.setPosition(5, 5);
		leftButton.setOrigin(0, 0);
		stageUI.addActor(leftButton);
		leftButton.addListener(new KeyQListener(this));

		music = new MusicManager(listener);

		if (MainGame.soundEnabled) {
			music.play(MusicTrack.nhacnhay);
			music.setVolume(0.65f);
		}
	}
	// lưu trạng thái âm thanh
	private void notifyListener(boolean musicEnabled) {
		// The listener may be null; the music setting is then not saved.
		if (listener != null) {
			listener.setMusicEnabled(musicEnabled);
		}
	}

}
