/*
 * Runs one playable level. show() builds a Box2D world and loads the Tiled map chosen by
 * MainGame.selectedLevel. It turns the map's object layers into static terrain and sensor bodies,
 * and sets up the bike, the on-screen buttons and the music. Each render() call draws the
 * background, map, controls and score, steps the world, destroys the bodies the
 * SensorContactListener collected, then draws the bodies that carry sprites and the animated
 * pickups. After drawing, it checks the bike frame's position against fixed limits and the first
 * checkpoint to decide on restart, game over, fall or completion, using public static flags and
 * timers that outlive each instance. hide() resets most of those flags and disposes everything
 * show() created.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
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
 * Game.setScreen drives this class through show, resize, render and hide. A restart builds a fresh
 * instance, but the static fields below carry over unless hide or render resets them.
 */
public class LevelScreen extends  InputAdapter implements Screen {

    // Timing for delayed screen transitions
    public static float fallTimer = 0f;
    /**
     * Seconds spent in render while fallTriggered is false. Once it passes 7, the fall warning
     * sound is re-armed.
     */
    public static float idleTimer = 0f;
    /**
     * Seconds since gravity was lowered after a fall. Once it passes 2.0, gameOverPending is set.
     */
    public static float gravityTimer = 0f;
    /**
     * Seconds since cameraLocked became true. Once it exceeds completeDelay + 2.5, which is 3.5
     * with the default, levelComplete is set.
     */
    public static float completeTimer = 0f;
    /**
     * The last camera position used while following the bike, reapplied every frame once the
     * camera is locked.
     */
    private float savedCamX, savedCamY;
    /**
     * Set when the bike frame passes the first checkpoint's x. While it is true, the camera
     * freezes, the restart, fall and game-over checks stop, and the victory sequence runs.
     */
    public static boolean cameraLocked = false;
    /**
     * One-shot gate for the fall warning sound. It is cleared when the sound plays and re-armed by
     * idleTimer or hide.
     */
    public static boolean warningSoundReady = true;
    public static boolean gameOverPending = false;
    public static boolean restartPending = false;
    /**
     * One-shot gate for the applause on completion. It is cleared after the sound plays and set
     * again by hide or after switching to ResultScreen.
     */
    public static boolean victorySoundPending = true;
    public static boolean levelComplete = false;
    /**
     * Read by render to start the fall sequence. In this class, render and hide only ever clear
     * it.
     */
    public static boolean fallTriggered = false;
    public static boolean debugOverlay = false;
    public static boolean freezeCamera = false;
    public static boolean pickupCollected = false;
    public static boolean hasCheckpoint = false;
    public static boolean bonusUnlocked = false;
    public MusicManager audio;
    private Box2DDebugRenderer debugRenderer;
    /**
     * Static so that getWorld can hand it out without a screen reference. Each show() replaces it
     * with a new world.
     */
    private static World world;
    /**
     * The world advances by this fixed 1/48 s on every render call, whatever delta is.
     */
    private final float timeStep = 1f / 48f;
    private final int velocityIterations = 6;
    private final int positionIterations = 2;
    /**
     * Reusable buffer. World.getBodies empties it and refills it each frame for the sprite pass.
     */
    private Array<Body> allBodies = new Array<Body>();
    /**
     * Second reusable buffer, refilled for the pickup drawing pass.
     */
    private Array<Body> pickupBodies = new Array<Body>();
    public final float viewScale = 1.5625f;
    // Map pixels per physics unit
    public final float pixelScale = 100f;
    /**
     * Base completion delay in seconds. render adds 2.5 to it before ResultScreen is shown.
     */
    float completeDelay = 1.0f;
    private static TiledMap map;
    private OrthogonalTiledMapRenderer mapRenderer;
    /**
     * Collects bodies during world.step. render destroys them after the step.
     */
    private SensorContactListener contactHandler;
    Texture rightButtonTexture;
    Image rightButton;
    Texture upRightButtonTexture;
    Image upRightButton;
    Texture leftButtonTexture;
    Image leftButton;
    Texture upLeftButtonTexture;
    Image upLeftButton;
    Texture backgroundTexture;
    Image backgroundImage;
    Stage controlStage;
    Stage backgroundStage;
    Stage scoreStage;
    Texture butflyTexture;
    /**
     * The first row of 70×70 cells cut from butflyTexture, played by butflyAnimation for "coin"
     * pickups.
     */
    TextureRegion[] butflyFrames;
    Texture butfly2Texture;
    /**
     * Frames for "butfly" pickups, cut the same way from butfly2Texture.
     */
    TextureRegion[] butfly2Frames;
    private SpriteBatch batch;
    private SpriteBatch pickupBatch;
    private Skin skin;
    private Sprite playerSprite;
    /**
     * One Sprite shared by every "sau" body. Because render repositions it before each draw, each
     * body still appears at its own place.
     */
    private Sprite sauSprite;
    /**
     * One Sprite shared by every goal body, drawn 0.48 units square.
     */
    private Sprite tochimcoSprite;
    OrthographicCamera camera;

    Body coinBody;
    Body butflyCoinBody;
    /**
     * Holds every coin, butfly and sau body. Its size sets MainGame.progress, and render removes
     * collected bodies from it by identity.
     */
    private Array coinBodies;
    Body sauBody;
    Body sauRectangleBody;
    Body terrainChainBody;
    private Array terrainChains;
    Body terrainPolygonBody;
    private Array terrainPolygons;
    Body goalBody;
    /**
     * Checkpoint sensors in layer order. The first one's x is the finish line render checks
     * against.
     */
    private Array checkpointBodies;
    private Array goalBodies;
    private AnimationPlayer butflyAnimation;
    private AnimationPlayer butfly2Animation;
    SettingsListener callback;
    BikeController player;
    /**
     * Only keeps the callback, which is passed on to MusicManager and to every screen this one
     * opens. All resources are created in show().
     */
    public LevelScreen(SettingsListener cb) {
        this.callback = cb; 
    }
    /**
     * Null-safe: with no callback, music state is simply not reported.
     */
    private void notifyHost(boolean musicOn) {
        if (callback != null) {
            callback.setMusicEnabled(musicOn);
        }
    }
    /**
     * Returns the world of the instance most recently shown. It is null before the first show()
     * and disposed once hide() has run.
     */
    public static World getWorld() {
        return world;
    }
    public  void prepare (){
    }

        /**
         * Reads the "coin" layer, which must exist because MapLayers.get returns null for an
         * unknown name. Ellipses become "coin" sensors and rectangles become "butfly" sensors.
         * Each is placed at its object's x and y times 0.01, turning map pixels into physics
         * units. For example, an ellipse at (250, 120) gives a body at (2.5, 1.2). This must run
         * before createSauBodies, which appends to coinBodies and uses sauSprite.
         */
        public void createCoinBodies() {

            coinBodies = new Array();
            // sauSprite's texture is created here and released in dispose through
            // sauSprite.getTexture().
            sauSprite = new Sprite(new Texture("nhanvat/sau.png"));
            MapLayer layer = map.getLayers().get("coin");
            // One BodyDef and FixtureDef serve every object. Box2D copies them in createBody and
            // createFixture, so overwriting their fields on the next pass does not touch bodies
            // already built.
            BodyDef bodyDef = new BodyDef();
            FixtureDef fixtureDef = new FixtureDef();

            for (MapObject object : layer.getObjects()) {
                bodyDef.type = BodyDef.BodyType.StaticBody;

                if (object instanceof EllipseMapObject) {
                    Ellipse e = ((EllipseMapObject) object).getEllipse();

                    float x = e.x * 0.01f;
                    float y = e.y * 0.01f;
                    bodyDef.position.set(x, y);
                    sauSprite.setBounds(x, y, 0.16f, 0.16f);


                    CircleShape shape = new CircleShape();
                    // A radius of 0.08 units is 8 map pixels at the 0.01 scale.
                    shape.setRadius(0.08f);
                    fixtureDef.shape = shape;
                    // As sensors, these fixtures report contacts without pushing the bike.
                    fixtureDef.isSensor = true;
                    fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                    fixtureDef.filter.maskBits = (0x0150);

                    coinBody = world.createBody(bodyDef);
                    Fixture fixture = coinBody.createFixture(fixtureDef);
                    // render draws butflyAnimation on bodies whose first fixture holds this
                    // string.
                    fixture.setUserData("coin");
                    // The fixture keeps its own copy of the shape, so the shape can be freed at
                    // once.
                    shape.dispose();

                    coinBodies.add(coinBody);
                }

                if (object instanceof RectangleMapObject) {
                    Rectangle r = ((RectangleMapObject) object).getRectangle();

                    float x = r.x * 0.01f;
                    float y = r.y * 0.01f;
                    bodyDef.position.set(x, y);
                    sauSprite.setBounds(x, y, 0.16f, 0.16f);



                    CircleShape shape = new CircleShape();
                    shape.setRadius(0.08f);
                    fixtureDef.shape = shape;
                    fixtureDef.isSensor = true;
                    fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                    fixtureDef.filter.maskBits = (0x0150);

                    butflyCoinBody = world.createBody(bodyDef);
                    Fixture fixture = butflyCoinBody.createFixture(fixtureDef);
                    // render draws butfly2Animation on bodies whose first fixture holds this
                    // string.
                    fixture.setUserData("butfly");
                    shape.dispose();

                    coinBodies.add(butflyCoinBody);
                }
            } // for

        }

    /**
     * Reads the "sau" layer, making the same 0.08-radius item sensors as the coins. Each body's
     * user data is sauSprite, so render's sprite pass draws it centred on the body. The bodies are
     * appended to coinBodies, which createCoinBodies must already have created.
     */
    public void createSauBodies() {

        MapLayer layer = map.getLayers().get("sau");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        for (MapObject object : layer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;

            if (object instanceof EllipseMapObject) {
                Ellipse e = ((EllipseMapObject) object).getEllipse();

                float x = e.x * 0.01f;
                float y = e.y * 0.01f;
                bodyDef.position.set(x, y);
                sauSprite.setBounds(x, y, 0.16f, 0.16f);



                CircleShape shape = new CircleShape();
                shape.setRadius(0.08f);
                fixtureDef.shape = shape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = (0x0150);

                sauBody = world.createBody(bodyDef);
                Fixture fixture = sauBody.createFixture(fixtureDef);
                fixture.setUserData("sau");
                // Sprite user data is what selects a body for render's sprite pass.
                sauBody.setUserData(sauSprite);

                shape.dispose();
                coinBodies.add(sauBody);
            }


            if (object instanceof RectangleMapObject) {
                Rectangle r = ((RectangleMapObject) object).getRectangle();

                float x = r.x * 0.01f;
                float y = r.y * 0.01f;
                bodyDef.position.set(x, y);
                sauSprite.setBounds(x, y, 0.16f, 0.16f);

                CircleShape shape = new CircleShape();
                shape.setRadius(0.08f);
                fixtureDef.shape = shape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = (0x0150);

                sauRectangleBody = world.createBody(bodyDef);
                Fixture fixture = sauRectangleBody.createFixture(fixtureDef);
                fixture.setUserData("sau");
                sauRectangleBody.setUserData(sauSprite);
                shape.dispose();

                coinBodies.add(sauRectangleBody);
            }


        }

        // Every collectible counts 10, matching the 10 points render adds per destroyed body. For
        // example, 5 coin or butfly bodies plus 3 sau bodies gives 80.
        MainGame.progress = coinBodies.size*10;
    }
    /**
     * Builds solid ground from the "nentunhien" layer: polylines become ChainShapes and polygons
     * become PolygonShapes. Each body stays at the origin, so the transformed vertices are world
     * coordinates. For example, a polyline at (100, 50) with a local vertex (200, 0) becomes (2 +
     * 1, 0 + 0.5) = (3.0, 0.5).
     */
    public void createTerrainBodies() {

        terrainChains = new Array();
        terrainPolygons = new Array();

        MapLayer layer = map.getLayers().get("nentunhien");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : layer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;

            if (object instanceof PolylineMapObject) {
                ChainShape shape = new ChainShape();
                Polyline polyline = ((PolylineMapObject) object).getPolyline();
                // This changes the map object's own polyline, so the transform is meant to be
                // applied once per loaded map.
                polyline.setPosition(polyline.getX() * 0.01f, polyline.getY() * 0.01f);
                polyline.setScale(0.01f, 0.01f);

                // The chain follows the points in order and is left open. Box2D needs at least two
                // vertices for a chain.
                shape.createChain(polyline.getTransformedVertices());
                fixtureDef.shape = shape;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
                // isSensor keeps its default false on this fresh FixtureDef, so terrain fixtures
                // collide.
                fixtureDef.filter.maskBits = (0x00FC);

                terrainChainBody = world.createBody(bodyDef);
                Fixture fixture = terrainChainBody.createFixture(fixtureDef);
                fixture.setUserData("nentunhien");
                // String user data is skipped by render's sprite pass, which only draws bodies
                // that carry a Sprite.
                terrainChainBody.setUserData("bodynentunhien");
                shape.dispose();

                terrainChains.add(terrainChainBody);
            }


            if (object instanceof PolygonMapObject ) {
                PolygonShape polygon = new PolygonShape();
                Polygon p =((PolygonMapObject) object).getPolygon();
                p.setPosition(p.getX() * 0.01f, p.getY() * 0.01f);
                p.setScale(0.01f, 0.01f);

                // Box2D polygon shapes take at most 8 vertices and expect a convex outline, so map
                // polygons need to fit those limits.
                polygon.set(p.getTransformedVertices());
                fixtureDef.shape = polygon;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
                fixtureDef.filter.maskBits = (0x00FC);

                terrainPolygonBody = world.createBody(bodyDef);
                Fixture fixture = terrainPolygonBody.createFixture(fixtureDef);
                fixture.setUserData("nentunhien");
                terrainPolygonBody.setUserData("bodynentunhien");
                polygon.dispose();

                terrainPolygons.add(terrainPolygonBody);
            }
        }
    }

    /**
     * Frees every texture, batch, stage, map, renderer and the world that show() and the create
     * methods made. Every field it touches must be non-null, so show() has to have run first.
     */
    @Override
    public void dispose() {
        upRightButtonTexture.dispose();
        backgroundTexture.dispose();
        rightButtonTexture.dispose();
        leftButtonTexture.dispose();
       upLeftButtonTexture.dispose();
        butflyTexture.dispose();
        butfly2Texture.dispose();
        skin.dispose();
        batch.dispose();
        pickupBatch.dispose();
        sauSprite.getTexture().dispose();
        tochimcoSprite.getTexture().dispose();
        // The rider sprites are static fields of BikeController, and their textures are freed here
        // along with this screen's own.
        BikeController.riderSprite.getTexture().dispose();
        BikeController.leftRiderSprite.getTexture().dispose();
        audio.dispose();
        map.dispose();
        mapRenderer.dispose();
        debugRenderer.dispose();
        scoreStage.dispose();
        backgroundStage.dispose();
        controlStage.dispose();
        // Disposing the world frees all of its bodies too, including those created in
        // BikeController.
        world.dispose();
        // Only a hint to the JVM to collect garbage; it does not have to run at once.
        System.gc();
 }

    /**
     * Reads the "checkpoint" layer and places a 0.08-radius sensor at each ellipse or rectangle
     * position, scaled by 0.01. The layer must exist and hold at least one object, because render
     * calls first() on the result.
     */
    public void createCheckpointBodies() {
        checkpointBodies = new Array();

        MapLayer layer = map.getLayers().get("checkpoint");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : layer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;

            if (object instanceof EllipseMapObject) {
                Ellipse e = ((EllipseMapObject) object).getEllipse();

                float x = e.x * 0.01f;
                float y = e.y * 0.01f;
                bodyDef.position.set(x, y);

            }


            if (object instanceof RectangleMapObject) {
                Rectangle r = ((RectangleMapObject) object).getRectangle();

                float x = r.x * 0.01f;
                float y = r.y * 0.01f;
                bodyDef.position.set(x, y);


            }

            CircleShape shape = new CircleShape();
            shape.setRadius(0.08f);
            fixtureDef.shape = shape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
            // The mask is set to the wheel category, so these sensors are filtered to report wheel
            // contacts.
            fixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_WHEEL;

            Body body = world.createBody(bodyDef);
              Fixture fixture = body.createFixture(fixtureDef);
                    fixture.setUserData("checkpoint");


            shape.dispose();
            checkpointBodies.add(body);

        }

    }
    /**
     * Reads the "des" layer into goal sensors that carry tochimcoSprite as user data. The filter
     * pairs the goal category with the frame-sensor category. The sprite is sized 0.48 square, and
     * render later draws it centred on the body.
     */
    public void createGoalBodies() {

        goalBodies = new Array();
        tochimcoSprite = new Sprite(new Texture("nhanvat/tochimco.png"));
        MapLayer layer = map.getLayers().get("des");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : layer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;

            if (object instanceof EllipseMapObject) {
                Ellipse e = ((EllipseMapObject) object).getEllipse();

                float x = e.x * 0.01f;
                float y = e.y * 0.01f;
                bodyDef.position.set(x, y);
                tochimcoSprite.setBounds(x, y, 0.48f, 0.48f);

            }


            if (object instanceof RectangleMapObject) {
                Rectangle r = ((RectangleMapObject) object).getRectangle();

                float x = r.x * 0.01f;
                float y = r.y * 0.01f;
                bodyDef.position.set(x, y);
                tochimcoSprite.setBounds(x, y, 0.48f, 0.48f);

            }

            CircleShape shape = new CircleShape();
            shape.setRadius(0.08f);
            fixtureDef.shape = shape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GOAL;
            fixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_FRAME_SENSOR;

            // goalBody keeps only the last goal built; goalBodies holds all of them.
            goalBody = world.createBody(bodyDef);
            Fixture fixture = goalBody.createFixture(fixtureDef);
            fixture.setUserData("des");
            goalBody.setUserData(tochimcoSprite);

            shape.dispose();
            goalBodies.add(goalBody);

        }

    }


    @Override
    public void hide() {

        // Reports music as off to the host before the resources are released.
        notifyHost(false);
        warningSoundReady = true;
        fallTriggered = false;
        cameraLocked = false;
        victorySoundPending = true;
        completeTimer = 0f;
        restartPending = false;
     dispose();
    }

    @Override
    public void pause() {

    }

    /**
     * Draw order is background, map, controls, score, then the world step and pickup removal, then
     * sprites and pickups. After that, the camera-dependent checks pick the next screen.
     */
    @Override
    public void render(float delta) {

        // A dark grey clear, so any area the background does not cover shows this colour.
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Background
        backgroundStage.act();
        backgroundStage.draw();

        // Terrain map
        mapRenderer.setView(camera);
        mapRenderer.render();

        // Controls
        controlStage.act();
        controlStage.draw();

        // Score text
        scoreStage.clear();
        // The label is rebuilt each frame after clearing the stage. It shows MainGame.mode, which
        // grows by 10 per collected body.
        Label scoreText = new Label("Scores:" + MainGame.mode, skin, "level");
        scoreText.setFontScale(0.5f);
        scoreText.setX(0);
        // Places the label 35 pixels below the top edge. For example, with a stage height of 480
        // and a label height of 20, y is 425.
        scoreText.setY(controlStage.getHeight() - scoreText.getHeight()-35);
        scoreStage.addActor(scoreText);
        scoreStage.act();
        scoreStage.draw();

        // Box2D does not allow bodies to be destroyed while it is stepping or inside contact
        // callbacks. So the listener only collects them, and they are destroyed here afterwards.
        world.step(timeStep, velocityIterations, positionIterations);
                Array<Body> pendingDestroy = contactHandler.getCollectedBodies();
                for (int i = 0; i < pendingDestroy.size; i++) {
                    Body b = pendingDestroy.get(i);
                    coinBodies.removeValue(b, true);
                    world.destroyBody(b);
                    if (MainGame.soundEnabled)
                   SoundEffects.coinSound.play(0.48f);
                    MainGame.mode += 10;
                }
        // Emptied after the loop so that, if this is the listener's own list, the same bodies are
        // not handed back and destroyed a second time.
        pendingDestroy.clear();
        if (!cameraLocked) {
            // The camera sits 0.5 units right of and 0.4 above the frame body. For example, a
            // frame at (10, 2) puts the camera at (10.5, 2.4), so with the 3.84-wide viewport the
            // view spans x from 8.58 to 12.42.
            this.camera.position.set((player.getFrameBody().getPosition().x) + 0.50f,
                    (player.getFrameBody().getPosition().y) + 0.40f, 0);
            this.camera.update();
            // Saved so that the view can hold still once cameraLocked is set.
            savedCamX = (player.getFrameBody().getPosition().x) + 0.50f; // SAVE CAM X POSITION
            savedCamY = (player.getFrameBody().getPosition().y) + 0.40f; // SAVE CAM Y POSITION
        }
        if (cameraLocked) { this.camera.position.set(savedCamX, savedCamY, 0); }
        batch.setProjectionMatrix(this.camera.combined);
        batch.begin();
        // Any body whose user data is a Sprite is drawn here, centred on the body and rotated by
        // the body's angle converted from radians to degrees.
        world.getBodies(allBodies);
        for (Body body : allBodies) {
            if (body.getUserData() != null && body.getUserData() instanceof Sprite) {
                Sprite sprite = (Sprite) body.getUserData();
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2,
                        body.getPosition().y - sprite.getHeight() / 2);
                sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
                sprite.draw(batch);
            }
        }
        batch.end();

        // Pickups
        butflyAnimation.update(delta);
        // Each animation advances once per frame, so every pickup of a kind shows the same frame.
        butfly2Animation.update(delta);

        pickupBatch.setProjectionMatrix(this.camera.combined);
        pickupBatch.begin();

        world.getBodies(pickupBodies);
        for (Body bd : pickupBodies) {

            // The check compares references, so it matches only the literal "coin" string that
            // createCoinBodies stores. The pickup is drawn 0.3 square around the body: a body at
            // (4.0, 1.2) fills (3.85, 1.05) to (4.15, 1.35).
            if (bd.getFixtureList().first().getUserData() == "coin") {
                pickupBatch.draw(butflyAnimation.getCurrentFrame(),
                        bd.getPosition().x - 0.15f,
                        bd.getPosition().y - 0.15f,
                        0.3f, 0.3f);
            }
            // Same reference match on the "butfly" literal, drawn with the second animation.
            if (bd.getFixtureList().first().getUserData() == "butfly") {
                pickupBatch.draw(butfly2Animation.getCurrentFrame(),
                        bd.getPosition().x - 0.15f,
                        bd.getPosition().y - 0.15f,

                        0.3f, 0.3f);
            }
        }
        pickupBatch.end();

        if (!cameraLocked) {
            if (player.getFrameBody().getPosition().x < -3 && !restartPending) {
                // Leaving past x = -3 restarts the level. The switch is scheduled with Timer
                // rather than made directly, so it happens outside the current render call; this
                // matters because setScreen disposes this screen. It is scheduled once.
                restartPending = true;
                Timer.schedule(new Task(){
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelScreen(callback));
                    }
                }, 0);
            }

        }
        if (!cameraLocked) {
            // While the camera follows the bike, falling below y = -10 sends the player to
            // GameOverScreen, through a zero-delay Timer task like the restart.
            if (player.getFrameBody().getPosition().y < -10) {
                Timer.schedule(new Task(){
                    @Override
                    public void run() {
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen(callback));
                    }
                }, 0);

            }

        }

        // Passing the first checkpoint's x at any height locks the camera. The lock, and with it
        // the finish, lasts until hide resets cameraLocked.
        if (player.getFrameBody().getPosition().x > ((Body)checkpointBodies.first()).getPosition().x) {
         cameraLocked = true;
        }

            // ===== VICTORY HANDLING =====
            if (cameraLocked) {

                // Victory sound

                while (victorySoundPending) {
                    // The music stops and the applause plays once, because the loop clears its own
                    // flag.
                    audio.stop();
                    if (MainGame.soundEnabled)
                    SoundEffects.applauseSound.play(0.9f);
                    victorySoundPending = false;
                }

                // Timer after victory
                completeTimer += delta;

                // Go to next level
                if (completeTimer > completeDelay + 2.5f) {
                    // With completeDelay at 1.0, this trips once more than 3.5 seconds have passed
                    // since the lock.
                    levelComplete = true;
                }
            }

            // Switches to ResultScreen, then resets the completion flags and all four timers for
            // the next run.
            if (levelComplete) {

            ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScreen(callback));
            levelComplete = false;
                    victorySoundPending = true;
                    fallTimer = 0f;
                    idleTimer = 0f;
                    gravityTimer = 0f;
                    completeTimer = 0f;

            }

        if (!cameraLocked) {
            // ===== FALL WARNING SOUND =====
            // Deactivating the frame ends its contacts, which clears fallTriggered, so the fall goes
            // on while the frame is inactive.
            if (fallTriggered || !player.getFrameBody().isActive()) {
                // The warning sound plays once per fall, and only when sound is enabled.
                while (warningSoundReady) {
                           if (MainGame.soundEnabled)
                    SoundEffects.startCarSound.play(0.6f);
                    warningSoundReady = false;
                }

                // Timer after fall

                fallTimer += delta; // TIMER INCREMENT

                // Delay before antigravity
                if (fallTimer > 0.08f) {
                    // After 0.08 s of falling, gravity drops to -1 and the frame is deactivated.
                    // Box2D then stops simulating it and gives it no contacts. About 2 s later,
                    // gameOverPending is set.
                    world.setGravity(new Vector2(0, -1));
                   player.getFrameBody().setActive(false);
                    gravityTimer += delta;
                    // Go to retry screen
                    if (gravityTimer > 2.0f) {
                        gameOverPending = true;
                    }
                }
            }

            // Opens GameOverScreen2, stops the music and clears the flags so the fall is not
            // handled again.
            if (gameOverPending) {

                ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen2(callback));
                   audio.stop();
                gameOverPending = false;
                fallTriggered = false;

            }
// Re-arm the fall warning sound after a while
            if (!fallTriggered) {
                // Time without a fall adds up here, and after more than 7 s the warning sound can
                // play again.
                idleTimer += delta;
                if (idleTimer > 7) {
                    warningSoundReady = true;

                }

            }
        }

        // Checked every frame. Once GameProgress.completedLevels reaches 4, FinishScreen is shown.
        if (GameProgress.completedLevels >= 4) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new FinishScreen(callback));
        }

        // Android's back key reaches this check because show() calls setCatchBackKey(true). The
        // host is told sound is on, the level select screen opens, and the score is reset to 0.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            callback.setSoundEnabled(true);
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(callback));
            MainGame.mode = 0;
        }
    }

    /**
     * The window size is ignored. The view always covers 3.84 × 2.88 physics units, which is 384 ×
     * 288 map pixels at pixelScale 100. It is stretched to whatever the window's shape is.
     */
    @Override
    public void resize(int width, int height) {
        int w = Gdx.graphics.getWidth();
        int h = Gdx.graphics.getHeight();
        camera.viewportHeight = 2.88f;
        camera.viewportWidth = 3.8400002f;
        camera.update();

    }

    @Override
    public void resume() {

    }

    @Override
            public void show() {
        notifyHost(true);
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));

        // Standard downward gravity of 9.81, with resting bodies allowed to sleep.
        world = new World(new Vector2(0, -9.81f), true);
        TmxMapLoader mapLoader = new TmxMapLoader();

        if(MainGame.selectedLevel==10 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level5.tmx");
        }
        else
        if(MainGame.selectedLevel==1 ){
            // Several levels reuse a map. For example, selections 1, 6, 11, 14 and 16 all load
            // level2.tmx, while 4, 7, 12 and 15 load level10.tmx with the bike built from 39.4 and
            // 3.
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level2.tmx");
        }
        else
        if(MainGame.selectedLevel==2 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level8.tmx");
        }
        else
        if(MainGame.selectedLevel==3 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level5.tmx");
        }
        else if(MainGame.selectedLevel==4 ){
            player = new BikeController(world, playerSprite, 39.4f, 3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level10.tmx");
        }
        else if(MainGame.selectedLevel==5 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level8.tmx");
        }
        else if(MainGame.selectedLevel==6 ){
            player = new BikeController(world, playerSprite, 1f, 3.0f, 0.4f, 0.11f);
            map = mapLoader.load("map/level2.tmx");
        }
        else if(MainGame.selectedLevel==7 ){
            player = new BikeController(world, playerSprite, 39.4f, 3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level10.tmx");
        }
        else if(MainGame.selectedLevel==8 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level8.tmx");
        }
        else if(MainGame.selectedLevel==9 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level5.tmx");
        }
        else if(MainGame.selectedLevel==11 ){
            player = new BikeController(world, playerSprite, 1f, 3.f, 0.4f, 0.11f);
            map = mapLoader.load("map/level2.tmx");
        }

        else if(MainGame.selectedLevel==12 ){
            player = new BikeController(world, playerSprite, 39.4f, 3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level10.tmx");
        }
        else if(MainGame.selectedLevel==13 ){
            player = new BikeController(world, playerSprite, 1f, 2.3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level8.tmx");
        }
        else if(MainGame.selectedLevel==14 ){
            player = new BikeController(world, playerSprite, 1f, 3.f, 0.4f, 0.11f);
            map = mapLoader.load("map/level2.tmx");
        }
        else if(MainGame.selectedLevel==15 ){
            player = new BikeController(world, playerSprite, 39.4f, 3f, 0.4f, 0.11f);
            map = mapLoader.load("map/level10.tmx");
        }

        else if(MainGame.selectedLevel==16 ){
            player = new BikeController(world, playerSprite, 1f, 3.f, 0.4f, 0.11f);
            map = mapLoader.load("map/level2.tmx");
        }
        // A unit scale of 1/100 draws one map pixel as 0.01 units, matching the 0.01 factor the
        // create methods use for bodies.
        mapRenderer = new OrthogonalTiledMapRenderer(map, 1 / pixelScale);

        contactHandler = new SensorContactListener();
        // The listener is installed before any step, so contacts on the first frame are already
        // collected.
        world.setContactListener(contactHandler);

        debugRenderer = new Box2DDebugRenderer();
        batch = new SpriteBatch();
        pickupBatch = new SpriteBatch();
        camera = new OrthographicCamera();

        butflyTexture = new Texture("nhanvat/butfly.png");
        // Only the first row of 70×70 cells becomes frames. For example, a 420×70 sheet yields 6
        // frames.
        butflyFrames = TextureRegion.split(butflyTexture, 70, 70)[0];
        butflyAnimation = new AnimationPlayer(butflyFrames);

        butfly2Texture = new Texture("nhanvat/butfly2.png");
        butfly2Frames = TextureRegion.split(butfly2Texture, 70, 70)[0];
        butfly2Animation = new AnimationPlayer(butfly2Frames);

        // createCoinBodies must come before createSauBodies, which adds to the coinBodies array it
        // creates and uses sauSprite.
        createTerrainBodies();
        createCoinBodies();
        createSauBodies();
        createCheckpointBodies();
        createGoalBodies();

    Gdx.input.setInputProcessor(new InputMultiplexer(new MapInputAdapter(this),  player));
        controlStage = new Stage();
        backgroundStage = new Stage();
        scoreStage = new Stage();
        backgroundTexture = new Texture("logo/hinhnen.png");
        backgroundImage = new Image(backgroundTexture);
        // Sized to the stage so the background fills the whole view behind the map.
        backgroundImage.setSize(controlStage.getWidth(), controlStage.getHeight());
        backgroundStage.addActor(backgroundImage);
        rightButtonTexture = new Texture("dieukhien/phai.png");
        rightButton = new Image(rightButtonTexture);
        // Each button is one sixth of the stage height. For example, at height 720 a button is 120
        // pixels square, with the right button at (width - 125, 5).
        rightButton.setSize(controlStage.getHeight() / 6, controlStage.getHeight() / 6);
        rightButton.setPosition(controlStage.getWidth() - rightButton.getWidth() - 5, 5);
        rightButton.setOrigin(0, 0);

        controlStage.addActor(rightButton);

        // The on-screen buttons go first; keys and the wheel go on to the map adapter and the bike.
        Gdx.input.setInputProcessor(new InputMultiplexer(controlStage, new MapInputAdapter(this), player));
        // Keeps Android's back key from closing the app, so render's BACK check can handle it
        // instead.
        Gdx.input.setCatchBackKey(true);
        rightButton.addListener(new KeyWClickListener(this));
        upRightButtonTexture = new Texture("dieukhien/len.png");
        upRightButton = new Image(upRightButtonTexture);
        upRightButton.setSize(controlStage.getHeight() / 6, controlStage.getHeight() / 6);
        // This stacks above the right button. At height 720 it sits at (width - 120, 140).
        upRightButton.setPosition(controlStage.getWidth() - rightButton.getWidth(), rightButton.getHeight() + 20);
        upRightButton.setOrigin(0, 0);

        controlStage.addActor(upRightButton);
        upRightButton.addListener(new KeyRClickListener(this));


        // upLeftButton loads its own texture from the same file, and dispose frees the two
        // separately.
        upLeftButtonTexture = new Texture("dieukhien/len.png");
        upLeftButton = new Image(upLeftButtonTexture);
        upLeftButton.setSize(controlStage.getHeight() / 6, controlStage.getHeight() / 6);
        // Mirrors the up-right button on the left edge. At height 720 it sits at (5, 140), above
        // the left button at (5, 5).
        upLeftButton.setPosition(5, rightButton.getHeight() + 20);
        upLeftButton.setOrigin(0, 0);

        controlStage.addActor(upLeftButton);
        upLeftButton.addListener(new KeyEClickListener(this));
        leftButtonTexture = new Texture("dieukhien/trai.png");
        leftButton = new Image(leftButtonTexture);
        leftButton.setSize(controlStage.getHeight() / 6, controlStage.getHeight() / 6);
        leftButton.setPosition(5, 5);
        leftButton.setOrigin(0, 0);
        controlStage.addActor(leftButton);
        leftButton.addListener(new KeyQClickListener(this));

        // MusicManager gets the host callback. The level track plays at volume 0.65 only when
        // sound is enabled.
        audio = new  MusicManager(callback);

if(MainGame.soundEnabled){
    audio.play(MusicTrack.nhacnhay);
    audio.setVolume(0.65f);



}


    }

}
