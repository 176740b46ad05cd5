/*
 * Runs one playable level as a libGDX screen. show() picks a Tiled map and a BikeController by
 * MainGame.selectedLevel, turns the map layers into static Box2D bodies, builds the on-screen
 * buttons and starts the music. render() draws the background, map, buttons and score, then steps
 * the physics world, removes bodies the contact listener reports as collected, moves the camera
 * with the bike and draws sprites and animations at body positions. Level progress runs on public
 * static flags and timers shared with other classes: passing the first checkpoint leads to
 * ResultScreen, and a fall leads to GameOverScreen2. hide() resets part of that state and disposes
 * everything, so each show() must rebuild the whole scene.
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

public class LevelScreen3 extends InputAdapter implements Screen {
    /**
     * These public static flags and timers outlive any one instance and are read or written by
     * other classes. hide() and the levelFinished branch of render() each reset only some of them.
     */
    public static boolean levelFinished;
    public static boolean resumeRequested;
    public static boolean fallStarted;
    /**
     * Static so that getWorld() can hand it out. It is replaced on each show() and disposed in
     * dispose().
     */
    private static World world;
    private static TiledMap tiledMap;

    public static float fallTriggerTimer;
    public static float resetTimer;
    public static float fallTimer;
    public static float endTimer;

    public static boolean checkpointReached;
    /**
     * Starts true so the first fall plays the start sound once. render() clears it after playing,
     * and re-arms it once resetTimer passes 7 s.
     */
    public static boolean introSoundPending = true;
    public static boolean transitionPending;
    public static boolean finished;

    /**
     * True means applause has not yet played for the current finish. render() plays it once and
     * clears it, and both the finish branch and hide() set it back.
     */
    public static boolean endSoundPending = true;
    public static boolean playerDead;
    public static boolean levelStarted;
    public static boolean gameSaved;
    public static boolean pausedFlag;
    public MusicManager musicPlayer;

    TextureRegion[] butflyFrames;
    TextureRegion[] butfly2Frames;

    private Box2DDebugRenderer debugRenderer;
    OrthographicCamera camera;
    BikeController player;
    private SpriteBatch batch;

    Image rightButton;
    private Sprite playerSprite;
    private Sprite sauSprite;
    private Sprite goalSprite;

    /**
     * Holds every collectable sensor from the coin and sau layers. render() removes entries as
     * they are collected, and its size at build time sets MainGame.progress.
     */
    private Array<Body> coinBodies;
    private Array<Body> chainBodies;
    private Array<Body> polygonBodies;
    private Array<Body> checkpointBodies;
    private Array<Body> goalBodies;

    private OrthogonalTiledMapRenderer mapRenderer;
    private SensorContactListener contactListener;
    private Skin skin;

    /**
     * Camera centre from the last frame before the checkpoint, used to freeze the view once the
     * checkpoint is passed.
     */
    private float savedCameraX;
    private float savedCameraY;

    private AnimationPlayer butflyAnimation;
    private AnimationPlayer butfly2Animation;
    private SpriteBatch uiBatch;

    private int extraCounter;
    private int extraValue;

    Image leftButton;
    Image background;
    Image upLeftButton;
    Image upRightButton;

    Texture rightButtonTexture;
    Texture leftButtonTexture;
    Texture backgroundTexture;
    Texture upLeftTexture;
    Texture upRightTexture;
    Texture butflyTexture;
    Texture butfly2Texture;

    Stage gameStage;
    Stage backgroundStage;
    Stage hudStage;

    Body coinBody;
    Body butflyBody;
    Body sauBody;
    Body sauRectBody;
    Body chainBody;
    Body polygonBody;
    Body goalBody;

    /**
     * One 1/48 s step is taken on every render call, whatever delta is; at 60 frames a second the
     * world advances 1.25 s per real second.
     */
    private final float timeStep = 0.020833334f;
    private final int velocityIterations = 6;
    private final int positionIterations = 2;

    /**
     * Reused every frame, because world.getBodies clears and refills the array, so drawing
     * allocates no new lists.
     */
    private Array<Body> bodies = new Array<>();
    private Array<Body> animatedBodies = new Array<>();

    public final float zoomScale = 1.5625f;
    public final float pixelsPerUnit = 100.0f;
    float endDelay;

    SettingsListener callback;

    public LevelScreen3(SettingsListener callback) {
        // render() adds 2.5 s to this, so the result screen appears once endTimer exceeds 3.5 s
        // after the checkpoint is passed.
        endDelay = 1.0f;
        this.callback = callback;
    }
    /**
     * Forwards the sound state to the host. A null callback is allowed here, but render() calls
     * callback.setSoundEnabled without a null check.
     */
    private void notifyListener(boolean soundEnabled) {
        if (callback != null)
            callback.setSoundEnabled(soundEnabled);
    }

    /**
     * Returns the world from the latest show(). hide() disposes it, so it is only usable while
     * this screen is shown.
     */
    public static World getWorld() {
        return world;
    }

    public void onCreate() {
    }

    /**
     * Ellipses in the coin layer become sensors tagged "coin", and rectangles become sensors
     * tagged "butfly". Neither carries a body sprite; render() draws them by fixture tag with the
     * two butterfly animations. Must run after createTerrain's world and map are set, and before
     * createSau().
     */
    public void createCoins() {

        coinBodies = new Array<Body>();

        // The single sau sprite is created here and reused by createSau() for all its bodies;
        // dispose() frees its texture.
        sauSprite = new Sprite(new Texture("nhanvat/sau.png"));

        // The layer must exist: getLayers().get returns null for an unknown name, and getObjects()
        // would then throw.
        MapLayer coinLayer = tiledMap.getLayers().get("coin");

        BodyDef bodyDef = new BodyDef();

        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : coinLayer.getObjects()) {

            bodyDef.type = BodyDef.BodyType.StaticBody;

            //CÁC HÌNH TRÒN
            if (object instanceof EllipseMapObject) {
                Ellipse circle = ((EllipseMapObject) object).getEllipse();

                // Map units are scaled by 0.01 into world units, so an object at map x 640 sits at
                // 6.4.
                float posX = circle.x * 0.01F;
                float posY = circle.y * 0.01F;

                bodyDef.position.set(posX, posY);


                // Only the 0.16 by 0.16 size lasts. render() re-centres this shared sprite on each
                // body that carries it before drawing.
                sauSprite.setBounds(posX, posY, 0.16F, 0.16F);

                CircleShape circleShape = new CircleShape();
                // A radius of 0.08 gives a 0.16 diameter, matching the sprite's side.
                circleShape.setRadius(0.08F);

                fixtureDef.shape = circleShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = 336;

                coinBody = world.createBody(bodyDef);
                // render() matches the fixture tag "coin" to draw the first animation. No body
                // user data is set, so the sprite loop skips these bodies.
                coinBody.createFixture(fixtureDef).setUserData("coin");


                // Box2D copies the shape into the fixture, so the shape can be disposed right
                // after createFixture.
                circleShape.dispose();
                coinBodies.add(coinBody);

            }

            //DẠNG HÌNH VUÔNG
            if (object instanceof RectangleMapObject) {

                // Rectangles get the same 0.08 sensor but the tag "butfly", drawn with the second
                // animation. They also go into coinBodies, so they count toward progress and
                // score.
                Rectangle rect = ((RectangleMapObject) object).getRectangle();

                float posX = rect.x * 0.01F;
                float posY = rect.y * 0.01F;

                bodyDef.position.set(posX, posY);


                sauSprite.setBounds(posX, posY, 0.16F, 0.16F);

                CircleShape circleShape = new CircleShape();
                circleShape.setRadius(0.08F);

                fixtureDef.shape = circleShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = 336;

                butflyBody = world.createBody(bodyDef);
                butflyBody.createFixture(fixtureDef).setUserData("butfly");


                circleShape.dispose();
                coinBodies.add(butflyBody);

            }



        }

    }

    //CÁC HIỆN SÂU
    public void createSau() {

        // Must run after createCoins(): it reuses sauSprite and adds to coinBodies, and both are
        // created only there.
        MapLayer sauLayer = tiledMap.getLayers().get("sau");

        BodyDef bodyDef = new BodyDef();

        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : sauLayer.getObjects()) {

            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof EllipseMapObject) {
                Ellipse circle = ((EllipseMapObject) object).getEllipse();

                float posX = circle.x * 0.01F;
                float posY = circle.y * 0.01F;

                bodyDef.position.set(posX, posY);


                sauSprite.setBounds(posX, posY, 0.16F, 0.16F);

                CircleShape circleShape = new CircleShape();
                circleShape.setRadius(0.08F);

                fixtureDef.shape = circleShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = 336;

                sauBody = world.createBody(bodyDef);
                sauBody.createFixture(fixtureDef).setUserData("sau");
                // Setting the shared sprite as body user data is what makes render()'s sprite loop
                // draw this body.
                sauBody.setUserData(sauSprite);

                circleShape.dispose();
                coinBodies.add(sauBody);

            }


            if (object instanceof RectangleMapObject) {

                Rectangle rect = ((RectangleMapObject) object).getRectangle();

                float posX = rect.x * 0.01F;
                float posY = rect.y * 0.01F;

                bodyDef.position.set(posX, posY);


                sauSprite.setBounds(posX, posY, 0.16F, 0.16F);

                CircleShape circleShape = new CircleShape();
                circleShape.setRadius(0.08F);

                fixtureDef.shape = circleShape;
                fixtureDef.isSensor = true;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
                fixtureDef.filter.maskBits = 336;

                sauRectBody = world.createBody(bodyDef);
                sauRectBody.createFixture(fixtureDef).setUserData("sau");
                sauRectBody.setUserData(sauSprite);


                circleShape.dispose();
                coinBodies.add(sauRectBody);

            }

        }
        // Sets the maximum score the level can give, at 10 per collectable. For example, 5
        // coin-layer bodies and 3 sau bodies give 80. The short cast wraps above 3276 bodies.
        MainGame.progress = (short) (coinBodies.size * 10);
    }

    /**
     * Builds static ground from the "nentunhien" layer. Polylines become chain fixtures and
     * polygons become polygon fixtures, and both use the ground category and the same body and
     * fixture tags.
     */
    public void createTerrain() {
        chainBodies = new Array<Body>();
        polygonBodies = new Array<Body>();
        MapLayer terrainLayer = tiledMap.getLayers().get("nentunhien");

        BodyDef bodyDef = new BodyDef();


        FixtureDef fixtureDef = new FixtureDef();

        for (MapObject object : terrainLayer.getObjects()) {

            bodyDef.type = BodyDef.BodyType.StaticBody;

            if (object instanceof PolylineMapObject) {
                ChainShape chainShape = new ChainShape();
                Polyline polyline = ((PolylineMapObject) object).getPolyline();
                // This rewrites the map object's own position and scale. Building terrain twice
                // from one loaded map would shrink it again, which is why show() loads a fresh map
                // first.
                polyline.setPosition(polyline.getX() * 0.01F, polyline.getY() * 0.01F);
                polyline.setScale(0.01F, 0.01F);


                // getTransformedVertices scales before it translates. A vertex at local (100, 0)
                // on a polyline at map (1200, 300) lands at (13, 3).
                chainShape.createChain(polyline.getTransformedVertices());

                fixtureDef.shape = chainShape;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
                fixtureDef.filter.maskBits = 252;

                chainBody = world.createBody(bodyDef);
                chainBody.createFixture(fixtureDef).setUserData("nentunhien");
                chainBody.setUserData("bodynentunhien");

                chainShape.dispose();
                chainBodies.add(chainBody);

            }

            if (object instanceof PolygonMapObject) {
                PolygonShape polygonShape = new PolygonShape();

                Polygon polygon = ((PolygonMapObject) object).getPolygon();
                polygon.setPosition(polygon.getX() * 0.01F, polygon.getY() * 0.01F);
                polygon.setScale(0.01F, 0.01F);

                // Box2D polygon shapes accept only convex outlines of at most 8 vertices, so
                // polygon objects on this layer must fit that.
                polygonShape.set(polygon.getTransformedVertices());
                fixtureDef.shape = polygonShape;
                fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GROUND;
                fixtureDef.filter.maskBits = 252;

                polygonBody = world.createBody(bodyDef);
                polygonBody.createFixture(fixtureDef).setUserData("nentunhien");
                polygonBody.setUserData("bodynentunhien");
                polygonShape.dispose();
                polygonBodies.add(polygonBody);

            }

        }

    }

    //CÁC ĐIỂM ĐÁNH DẤU CHECKPOINTS
    public void createCheckpoints() {

        // Checkpoints are sensors that only wheel-category fixtures detect, and they carry no
        // sprite. render() uses only the x of the first one as the finish line.
        checkpointBodies = new Array<Body>();

        MapLayer checkpointLayer = tiledMap.getLayers().get("checkpoint");

        BodyDef bodyDef = new BodyDef();

        FixtureDef fixtureDef = new FixtureDef();


        for (MapObject object : checkpointLayer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof EllipseMapObject) {
                Ellipse circle = ((EllipseMapObject) object).getEllipse();

                float posX = circle.x * 0.01F;
                float posY = circle.y * 0.01F;

                bodyDef.position.set(posX, posY);
            }
            if (object instanceof RectangleMapObject) {

                Rectangle rect = ((RectangleMapObject) object).getRectangle();

                float posX = rect.x * 0.01F;
                float posY = rect.y * 0.01F;

                bodyDef.position.set(posX, posY);
            }
            // Objects that are neither ellipses nor rectangles still get a body. It sits at the
            // position bodyDef kept from the previous object, or at the origin for the first
            // object.
            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(0.08F);

            fixtureDef.shape = circleShape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
            fixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_WHEEL;

            Body checkpointBody = world.createBody(bodyDef);
            checkpointBody.createFixture(fixtureDef).setUserData("checkpoint");

            circleShape.dispose();
            // Bodies are added in the layer's object order, so first() is the layer's first
            // object. render() needs at least one, because Array.first throws on an empty array.
            checkpointBodies.add(checkpointBody);

        }

    }

    /**
     * Goals from the "des" layer: sensors in category 512 that react only to category 256. All
     * goal bodies share one 0.48 m sprite, drawn centred on each body.
     */
    public void createGoals() {

        goalBodies = new Array<Body>();

        goalSprite = new Sprite(new Texture("nhanvat/tochimco.png"));

        MapLayer goalLayer = tiledMap.getLayers().get("des");

        BodyDef bodyDef = new BodyDef();

        FixtureDef fixtureDef = new FixtureDef();


        for (MapObject object : goalLayer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof EllipseMapObject) {
                Ellipse circle = ((EllipseMapObject) object).getEllipse();

                float posX = circle.x * 0.01F;
                float posY = circle.y * 0.01F;

                bodyDef.position.set(posX, posY);

                goalSprite.setBounds(posX, posY, 0.48F, 0.48F);
            }
            if (object instanceof RectangleMapObject) {

                Rectangle rect = ((RectangleMapObject) object).getRectangle();

                float posX = rect.x * 0.01F;
                float posY = rect.y * 0.01F;

                bodyDef.position.set(posX, posY);


                goalSprite.setBounds(posX, posY, 0.48F, 0.48F);
            }

            CircleShape circleShape = new CircleShape();
            circleShape.setRadius(0.08F);

            fixtureDef.shape = circleShape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_GOAL;
            fixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_FRAME_SENSOR;

            goalBody = world.createBody(bodyDef);
            goalBody.createFixture(fixtureDef).setUserData("des");
            goalBody.setUserData(goalSprite);

            circleShape.dispose();
            goalBodies.add(goalBody);

        }

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Frees what show() created, plus the textures of BikeController's static rider sprites
        // and of the sau and goal sprites. Nothing here checks for null, so it must only run after
        // show().
        upRightTexture.dispose();
        backgroundTexture.dispose();
        rightButtonTexture.dispose();
        leftButtonTexture.dispose();
        upLeftTexture.dispose();
        butflyTexture.dispose();
        butfly2Texture.dispose();
        skin.dispose();
        batch.dispose();
        uiBatch.dispose();
        sauSprite.getTexture().dispose();
        goalSprite.getTexture().dispose();
        BikeController.riderSprite.getTexture().dispose();
        BikeController.leftRiderSprite.getTexture().dispose();
        musicPlayer.dispose();
        tiledMap.dispose();
        mapRenderer.dispose();
        debugRenderer.dispose();
        hudStage.dispose();
        backgroundStage.dispose();
        gameStage.dispose();
        // The world is disposed last, after the renderers and stages built on it. System.gc() only
        // requests a collection.
        world.dispose();
        System.gc();
    }

    @Override

    public void resize(int width, int height) {
        // The width and height arguments are not used here. The viewport is fixed in world units,
        // and the camera comes from show(), which libGDX's Game.setScreen calls before resize.
        float aspectRatio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
        // At the 0.01 map scale, 3.84 by 2.88 world units shows 384 by 288 map pixels.
        camera.viewportWidth = 3.8400002f;
        camera.viewportHeight = 2.88f;
        camera.update();
    }

    @Override
    public void show() {
        notifyListener(true);
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        // Standard downward gravity, which render() lowers to -1 once a fall has run for 0.08 s.
        // The true argument lets resting bodies sleep.
        world = new World(new Vector2(0, -9.81f), true);
        TmxMapLoader mapLoader = new TmxMapLoader();

        // The levels map onto four maps: level5.tmx for 3, 9 and 10; level2.tmx for 1, 6, 11, 14
        // and 16; level8.tmx for 2, 5, 8 and 13; and level10.tmx for 4, 7, 12 and 15, the only
        // ones passing 39.4 and 3. Any other value sets neither player nor tiledMap here, yet
        // everything after this needs both.
        if (MainGame.selectedLevel == 10) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level5.tmx");
        } else if (MainGame.selectedLevel == 1) {
            // Vị trí spawn và map cho level2.tmx
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level2.tmx");
        } else if (MainGame.selectedLevel == 2) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level8.tmx");
        } else if (MainGame.selectedLevel == 3) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level5.tmx");
        } else if (MainGame.selectedLevel == 4) {
            player = new BikeController(world, playerSprite, 39.4f, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level10.tmx");
        } else if (MainGame.selectedLevel == 5) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level8.tmx");  // Load the map for level 5
        } else if (MainGame.selectedLevel == 6) {
            player = new BikeController(world, playerSprite, 1, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level2.tmx");  // Example map for level 6
        } else if (MainGame.selectedLevel == 7) {
            player = new BikeController(world, playerSprite, 39.4f, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level10.tmx");  // Example map for level 7
        } else if (MainGame.selectedLevel == 8) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level8.tmx");  // Example map for level 8
        } else if (MainGame.selectedLevel == 9) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level5.tmx");  // Example map for level 9
        } else if (MainGame.selectedLevel == 11) {
            player = new BikeController(world, playerSprite, 1, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level2.tmx");  // Example map for level 11
        } else if (MainGame.selectedLevel == 12) {
            player = new BikeController(world, playerSprite, 39.4f, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level10.tmx");  // Example map for level 12
        } else if (MainGame.selectedLevel == 13) {
            player = new BikeController(world, playerSprite, 1, 2.3f, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level8.tmx");  // Example map for level 13
        } else if (MainGame.selectedLevel == 14) {
            player = new BikeController(world, playerSprite, 1, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level2.tmx");  // Example map for level 14
        } else if (MainGame.selectedLevel == 15) {
            player = new BikeController(world, playerSprite, 39.4f, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level10.tmx");  // Example map for level 15
        } else if (MainGame.selectedLevel == 16) {
            player = new BikeController(world, playerSprite, 1, 3, 0.4f, 0.11f);
            tiledMap = mapLoader.load("map/level2.tmx");  // Example map for level 16
        }

// Khởi tạo bản đồ với scale nhỏ để nhân vật và bản đồ tương đối
        mapRenderer = new OrthogonalTiledMapRenderer(tiledMap, 0.01f); // Scale 0.01 nhỏ hơn kích thước gốc

        // The renderer's 0.01 unit scale matches the factor used for bodies, so tiles and Box2D
        // shapes line up in world units. render() reads this listener's collected bodies after
        // each step.
        contactListener = new SensorContactListener();
        world.setContactListener(contactListener);
        debugRenderer = new Box2DDebugRenderer();

        batch = new SpriteBatch();
        uiBatch = new SpriteBatch();
        camera = new OrthographicCamera();

        butflyTexture = new Texture("nhanvat/butfly.png");
        // Cuts the sheet into 70 by 70 pixel cells and keeps only the first row as animation
        // frames.
        butflyFrames = TextureRegion.split(butflyTexture, 70, 70)[0];
        butflyAnimation = new AnimationPlayer(butflyFrames);

        butfly2Texture = new Texture("nhanvat/butfly2.png");
        butfly2Frames = TextureRegion.split(butfly2Texture, 70, 70)[0];
        butfly2Animation = new AnimationPlayer(butfly2Frames);

        // Order matters: createSau() reuses the sprite and array that createCoins() makes, and
        // every builder needs the world and tiledMap set above.
        createTerrain();
        createCoins();
        createSau();
        createCheckpoints();
        createGoals();

        // The game stage joins these processors below, ahead of them.
        Gdx.input.setInputProcessor((new InputMultiplexer(new GameInputAdapter2(this), player)));

        gameStage = new Stage();
        backgroundStage = new Stage();
        hudStage = new Stage();

        backgroundTexture = new Texture("logo/hinhnen.png");
        background = new Image(backgroundTexture);
        // Stages are sized to the screen, so the background is stretched to fill it.
        background.setSize(gameStage.getWidth(), gameStage.getHeight());
        backgroundStage.addActor(background);

        rightButtonTexture = new Texture("dieukhien/phai.png");
        rightButton = new Image(rightButtonTexture);
        // Each button is a square one sixth of the stage height. On a 480-pixel-high stage it is
        // 80 pixels, and the right button sits at (width minus 85, 5).
        rightButton.setSize(gameStage.getHeight() / 6, gameStage.getHeight() / 6);
        rightButton.setPosition(gameStage.getWidth() - rightButton.getWidth() - 5, 5);
        rightButton.setOrigin(0, 0);

        gameStage.addActor(rightButton);
        // This replaces the processor set above. InputMultiplexer stops at the first processor
        // that handles an event, so with gameStage first, touches on buttons reach their listeners
        // before GameInputAdapter2 or player see them.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage, new GameInputAdapter2(this), player));
        // Catching BACK keeps the system from closing the app, so render() can handle it instead.
        Gdx.input.setCatchBackKey(true);

        rightButton.addListener(new KeyWHoldListener(this));

        upRightTexture = new Texture("dieukhien/len.png");
        upRightButton = new Image(upRightTexture);
        upRightButton.setSize(gameStage.getHeight() / 6, gameStage.getHeight() / 6);
        // Placed above the right button, with its x flush to the right edge and its y at the
        // button height plus 20.
        upRightButton.setPosition(gameStage.getWidth() - rightButton.getWidth(), rightButton.getHeight() + 20);
        upRightButton.setOrigin(0, 0);

        gameStage.addActor(upRightButton);
        upRightButton.addListener(new KeyRHoldListener(this));

        upLeftTexture = new Texture("dieukhien/len.png");
        upLeftButton = new Image(upLeftTexture);
        upLeftButton.setSize(gameStage.getHeight() / 6, gameStage.getHeight() / 6);
        upLeftButton.setPosition(5, rightButton.getHeight() + 20);
        upLeftButton.setOrigin(0, 0);

        gameStage.addActor(upLeftButton);
        upLeftButton.addListener(new KeyEHoldListener(this));

        leftButtonTexture = new Texture("dieukhien/trai.png");
        leftButton = new Image(leftButtonTexture);
        leftButton.setSize(gameStage.getHeight() / 6, gameStage.getHeight() / 6);
        leftButton.setPosition(5, 5);
        leftButton.setOrigin(0, 0);

        gameStage.addActor(leftButton);
        leftButton.addListener(new KeyQHoldListener(this));

        // Khởi tạo nhạc nền và chơi nhạc
        musicPlayer = new MusicManager(callback); // Create an instance of MusicManager
        // Music starts only when sound is enabled, at 0.65 volume.
        if (MainGame.soundEnabled) {
            musicPlayer.play(MusicTrack.nhacnhay); // Play the music using MusicManager
            musicPlayer.setVolume(0.65f); // Set the volume between 0.0 (mute) and 1.0 (full volume)
        }
    }

    @Override
    public void hide() {
        // Resets the intro and checkpoint flags, the fall and end timers and endSoundPending for
        // the next show().
        notifyListener(false);
        introSoundPending = true;
        fallStarted = false;
        checkpointReached = false;
        fallTriggerTimer = 0f;
        fallTimer = 0f;
        endSoundPending = true;
        endTimer = 0f;
        // dispose() frees everything show() built, including the static world and map, so they
        // stay unusable until the next show().
        dispose();
    }

    @Override
    public void render(float delta) {
        // Xóa màn hình
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Drawing runs back to front: background, tile map, buttons and then the score HUD.
        // Physics-driven sprites and animations are drawn later, on top.
        backgroundStage.act();
        backgroundStage.draw();


        mapRenderer.setView(camera);
        mapRenderer.render();


        gameStage.act();
        gameStage.draw();

        // The HUD is cleared and a new label is built every frame, so exactly one label shows the
        // current MainGame.mode.
        hudStage.clear();
        Label scoreLabel = new Label("Scores:" + MainGame.mode, skin, "level");
        scoreLabel.setFontScale(0.5f);
        scoreLabel.setX((0));
        // The label is anchored at the left edge, 35 units below the top of the stage.
        scoreLabel.setY(gameStage.getHeight() - scoreLabel.getHeight() - 35);
        hudStage.addActor(scoreLabel);
        hudStage.act();
        hudStage.draw();

        // Cập nhật thế giới vật lý
        world.step(timeStep, velocityIterations, positionIterations);

        // Kiểm tra đồng xu thu thập
        Array contacts = contactListener.getCollectedBodies();
        // Collected bodies are destroyed only here, after world.step has returned, because Box2D
        // does not allow destroying bodies while it steps or reports contacts. Each one adds 10 to
        // MainGame.mode.
        for (int i = 0; i < contacts.size; i++) {
            Body coinBody = (Body) contacts.get(i);
            // The body is removed by identity from coinBodies before it is destroyed, so the array
            // never holds a destroyed body.
            coinBodies.removeValue(coinBody, true);
            world.destroyBody(coinBody); // Xóa đồng xu khi thu thập
            if (MainGame.soundEnabled) {
                SoundEffects.coinSound.play(0.48f);
            }
            MainGame.mode += 10;
        }
        contacts.clear();


        // The camera follows the frame body, offset by 0.5 in x and 0.4 in y, so the bike sits
        // left of and below the centre of the view.
        if (!checkpointReached) {
            // Nếu checkpoint chưa đạt được, cập nhật camera theo vị trí của người chơi
            camera.position.set(player.getFrameBody().getPosition().x + 0.5f, player.getFrameBody().getPosition().y + 0.4f, 0);
            camera.update();
            savedCameraX = player.getFrameBody().getPosition().x + 0.5f;
            savedCameraY = player.getFrameBody().getPosition().y + 0.4f;
        }

        // These saved values equal the position set and updated on the last frame before the
        // checkpoint, so the view stays frozen there.
        if (checkpointReached) {
            // Khi đạt checkpoint, không cập nhật camera nữa mà giữ vị trí lưu trữ
            camera.position.set(savedCameraX, savedCameraY, 0); // Sử dụng vị trí đã lưu trữ
        }

        batch.setProjectionMatrix(camera.combined);


        // Vẽ các đối tượng được cập nhật từ vật lý lên màn hình
        batch.begin();

        // Every body whose user data is a Sprite, here the sau and goal bodies, is drawn with that
        // sprite. Shared sprites are moved to each body in turn before drawing.
        world.getBodies(bodies);
        for (Body body : bodies) {
            if (body.getUserData() != null && body.getUserData() instanceof Sprite) {
                Sprite sprite = (Sprite) body.getUserData();
                // Centres the sprite on the body. For example, a 0.16 sau sprite on a body at (5,
                // 2) is drawn from (4.92, 1.92).
                sprite.setPosition(body.getPosition().x - sprite.getWidth() / 2, body.getPosition().y - sprite.getHeight() / 2);
                // Box2D angles are in radians and Sprite rotation is in degrees.
                sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
                sprite.draw(batch);
            }
        }

        batch.end();

        // Both animations advance by the real frame time, while physics advances by the fixed
        // step.
        butflyAnimation.update(delta);
        butfly2Animation.update(delta);
        uiBatch.setProjectionMatrix(camera.combined);
        uiBatch.begin();
        world.getBodies(animatedBodies);
        for (Body body : animatedBodies) {
            // The == compares references. It matches because the tag was set from the same string
            // literal, and equal literals are one interned object.
            if (body.getFixtureList().first().getUserData() == "coin") {
                // Drawn 0.3 by 0.3 world units, centred by the 0.15 offset, so the image is larger
                // than the 0.16 sensor.
                uiBatch.draw(butflyAnimation.getCurrentFrame(), body.getPosition().x - 0.15f, body.getPosition().y - 0.15f, 0.3f, 0.3f);
            }
            if (body.getFixtureList().first().getUserData() == "butfly") {
                uiBatch.draw(butfly2Animation.getCurrentFrame(), body.getPosition().x - 0.15f, body.getPosition().y - 0.15f, 0.3f, 0.3f);
            }
        }
        uiBatch.end();

        // Leaving the level to the left, or dropping below y = -10, hands over to another screen
        // through a Timer task. A new task is scheduled on every frame the condition holds.
        if (!checkpointReached && player.getFrameBody().getPosition().x < -3f) {
            Timer.schedule(new ScreenChangeTask(this), 0f);
        }
        if (!checkpointReached && player.getFrameBody().getPosition().y < -10f) {
            Timer.schedule(new ReadyScreenTask(this), 0f);
        }

        // The finish line is the x of the first checkpoint body. Once the frame passes it,
        // checkpointReached stays true, freezing the camera and starting the end sequence.
        if (player.getFrameBody().getPosition().x > checkpointBodies.first().getPosition().x)
            checkpointReached = true;
        if (checkpointReached) {
            // The body clears the flag, so this loop runs at most once per finish: music stops and
            // applause plays a single time.
            while (endSoundPending) {
                musicPlayer.stop();
                if (MainGame.soundEnabled) {
                    SoundEffects.applauseSound.play(0.90f);
                }
                endSoundPending = false;
            }
            endTimer += delta;
            // With endDelay at 1, the level counts as finished after 3.5 s of endTimer.
            if (endTimer > endDelay + 2.5f)
                levelFinished = true;
        }
        // Resets the end timers and endSoundPending before switching to the result screen, so the
        // next run starts its timers from zero.
        if (levelFinished) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScreen(callback));
            levelFinished = false;
            endSoundPending = true;
            fallTriggerTimer = 0f;
            resetTimer = 0f;
            fallTimer = 0f;
            endTimer = 0f;
        }
        if (!checkpointReached) {
            // The contact listener reports the fall on LevelScreen's flag; deactivating the frame
            // ends its contacts and clears it, so the fall goes on while the frame is inactive.
            if (LevelScreen.fallTriggered || !player.getFrameBody().isActive()) {
                // The body clears the flag, so the start sound plays once per fall until
                // resetTimer re-arms it.
                while (introSoundPending) {
                    if (MainGame.soundEnabled) {
                        SoundEffects.startCarSound.play(0.6f);
                    }
                    introSoundPending = false;
                }
                // For example, 0.08 s after the fall begins, gravity drops to -1 and the frame
                // body is deactivated. fallTimer only counts from then, so the game over screen
                // comes about 2.08 s after the fall starts.
                fallTriggerTimer += delta;
                if (fallTriggerTimer > 0.08f) {
                    world.setGravity(new Vector2(0, -1));
                    player.getFrameBody().setActive(false);
                    fallTimer += delta;
                    if (fallTimer > 2f) {
                        transitionPending = true;
                    }
                }
            }
            // Checked in the same frame, so the game over screen is set in the very frame that
            // fallTimer passes 2 s.
            if (transitionPending) {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new GameOverScreen2(callback));
                musicPlayer.stop();
                transitionPending = false;
                fallStarted = false;
            }
            // While fallStarted is false and no checkpoint is passed, resetTimer grows every
            // frame. Beyond 7 s it re-arms the start sound on each frame.
            if (!fallStarted) {
                resetTimer += delta;
                if (resetTimer > 7f) {
                    introSoundPending = true;
                }
            }
        }
        // Checked every frame, whatever state this level is in.
        if (GameProgress.completedLevels >= 4) {
            ((Game) Gdx.app.getApplicationListener()).setScreen(new FinishScreen(callback));
        }
        // Because BACK is caught in show(), pressing it returns to level selection with sound
        // re-enabled instead of closing the app.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            callback.setSoundEnabled(true);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new LevelSelectScreen(callback)); // Back to level select screen
        }


    }


}
