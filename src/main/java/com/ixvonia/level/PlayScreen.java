/*
 * Runs one level of the bike game: show() loads the tiled map chosen by MainGame.selectedLevel,
 * builds a Box2D world with static terrain, coin sensors and checkpoint sensors, creates the
 * BikeController and wires touch and key input. Each render() draws background, map, controls and
 * a score HUD, steps physics, removes coins reported by CoinContactListener, follows the bike with
 * the camera and drives the end states. Passing the first checkpoint freezes the camera and, after
 * a delay, requests QUABAI; a crash or going below x 0 leads to LATXE. Static fields hold these
 * flags and timers across frames, and hide() disposes everything and resets most of them.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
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
import com.ixvonia.core.MainGame;
import com.ixvonia.physics.CoinContactListener;
import com.ixvonia.physics.PhysicsConstants;
import com.ixvonia.sprite.BikeController;

public class PlayScreen extends InputAdapter implements Screen {
    /**
     * Static so getWorld() can hand other classes the current level's world; a new one is created
     * in each show().
     */
    private static World world;
    private static TiledMap map;
    /**
     * Seconds since a crash was first seen; after 2 s gravity drops and the bike frame is
     * deactivated.
     */
    public static float elapsedTime = 0;
    /**
     * Grows while levelStarted is false; past 3 s it re-arms introSoundPending.
     */
    public static float idleTime = 0;
    /**
     * Counts only after the 2 s crash delay; past 0.7 s it sets endSoundPending to request LATXE.
     */
    public static float fallTime = 0;
    /**
     * Seconds since the camera froze at the checkpoint; past delayBase + 2.5 = 3.5 s the level end
     * is requested.
     */
    public static float endTime = 0;
    public static boolean pendingEndLevel = false;
    public static boolean levelStarted = false;
    /**
     * Set once the bike passes the first checkpoint; from then the camera stays put and the crash
     * logic is skipped.
     */
    public static boolean cameraFrozen = false;
    /**
     * Makes the start sound play once per crash: the loop that reads it clears it on its first
     * pass.
     */
    public static boolean introSoundPending = true;
    public static boolean endSoundPending = false;
    public static boolean unusedFlagU = false;
    /**
     * Makes the applause play once after the checkpoint is passed; re-armed when the end screen is
     * requested and in hide().
     */
    public static boolean finishSoundPending = true;
    public static boolean unusedFlagW = false;
    public static boolean unusedFlagY = false;
    private Box2DDebugRenderer debugRenderer;
    OrthographicCamera camera;
    BikeController player;
    private SpriteBatch batch;
    private Sprite coinSprite;
    private Array coinBodies;
    private Array chainBodies;
    private Array polygonBodies;
    private Array checkpointBodies;
    private OrthogonalTiledMapRenderer mapRenderer;
    private CoinContactListener collisionListener;
    private Skin skin;
    /**
     * Frame position without the 0.5 camera lead, where the camera is held once cameraFrozen is
     * set.
     */
    private float savedCameraX;
    private float savedCameraY;
    Image forwardButtonImage;
    Image backButtonImage;
    Image backgroundImage;
    Stage controlStage;
    Stage backgroundStage;
    Stage hudStage;
    Body coinBody;
    Body chainBody;
    Body polygonBody;
    public MusicManager audio;
    /**
     * Fixed 1/24 s step per rendered frame; render's delta is not used for physics.
     */
    private final float timeStep = 0.041666668f;
    private final int velocityIterations = 6;
    private final int positionIterations = 2;
    /**
     * Reused by world.getBodies every frame so no new list is allocated per frame.
     */
    private Array<Body> bodies = new Array<Body>();
    public final float zoomFactor;
    public final float scaleFactor = 100.0f;
    /**
     * Base for timed transitions: the out-of-bounds delay is 1.0 − 0.5 = 0.5 s and the finish
     * delay is 1.0 + 2.5 = 3.5 s.
     */
    float delayBase = 1.0f;
    /**
     * Keeps the out-of-bounds task from being scheduled again while the first is pending.
     */
    private boolean boundsTaskPending;
    private Texture coinTexture;
    private Texture backgroundTexture;
    private Texture forwardButtonTexture;
    private Texture backButtonTexture;

    public PlayScreen() {
        this.zoomFactor = 1.5625f;
    }

    /**
     * Returns whatever world the latest show() created; null before any level has been shown.
     */
    public static World getWorld() {
        return world;
    }

    public void idle() {
    }

    /**
     * Creates one static circular sensor body per object in the map's "coin" layer, converting map
     * pixels to world units by 0.01.
     */
    public void createCoins() {
        coinBodies = new Array();
        coinTexture = new Texture("coin/coin.png");
        // All coin bodies share this one Sprite; render repositions it before each draw, so every
        // coin still appears at its own body.
        Sprite sprite = new Sprite(new TextureRegion(coinTexture, 16, 16));
        MapLayer layer = map.getLayers().get("coin");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        for (MapObject object : layer.getObjects()) {
            float x;
            float y;
            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof EllipseMapObject) {
                Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
                // For example an ellipse at map x 1200 becomes a body at world x 12.0.
                x = ellipse.x * 0.01f;
                y = ellipse.y * 0.01f;
                bodyDef.position.set(x, y);
                sprite.setBounds(x, y, 0.16f, 0.16f);
            }
            if (object instanceof RectangleMapObject) {
                Rectangle rect = ((RectangleMapObject) object).getRectangle();
                x = rect.x * 0.01f;
                y = rect.y * 0.01f;
                bodyDef.position.set(x, y);
                sprite.setBounds(x, y, 0.16f, 0.16f);
            }
            // bodyDef is reused, so an object that is neither ellipse nor rectangle takes the
            // previous object's position, or the origin if it is the first.
            CircleShape shape = new CircleShape();
            shape.setRadius(0.08f);
            fixtureDef.shape = shape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
            fixtureDef.filter.maskBits = 80;
            coinBody = world.createBody(bodyDef);
            // The fixture holds the "coin" tag while the body holds the sprite that render draws.
            coinBody.createFixture(fixtureDef).setUserData("coin");
            coinBody.setUserData(sprite);
            // createFixture copies the shape, so the native shape can be freed right away.
            shape.dispose();
            coinBodies.add(coinBody);
        }
        // Maximum score at 100 per coin, e.g. 12 coins give 1200; as a short it wraps from 328
        // coins on.
        MainGame.progress = (short) (coinBodies.size * 100);
    }

    /**
     * Turns polylines in the "nentunhien" layer into static chain bodies and polygons into static
     * polygon bodies in world units.
     */
    public void createTerrain() {
        chainBodies = new Array();
        polygonBodies = new Array();
        MapLayer rockLayer = map.getLayers().get("nentunhien");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        for (MapObject object : rockLayer.getObjects()) {
            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof PolylineMapObject) {
                ChainShape chainShape = new ChainShape();
                Polyline polyline = ((PolylineMapObject) object).getPolyline();
                // Position and scale are both scaled so getTransformedVertices yields world
                // coordinates: vertex (200, 0) of a polyline at (1000, 500) ends at (12.0, 5.0).
                polyline.setPosition(polyline.getX() * 0.01f, polyline.getY() * 0.01f);
                polyline.setScale(0.01f, 0.01f);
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
                polygon.setPosition(polygon.getX() * 0.01f, polygon.getY() * 0.01f);
                polygon.setScale(0.01f, 0.01f);
                // Box2D polygon shapes must be convex with at most 8 vertices, so map polygons
                // have to fit that.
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

    /**
     * Builds the same small static sensors as createCoins from the "checkpoint" layer, masked to
     * the wheel category and with no sprite, so render never draws them.
     */
    public void createCheckpoints() {
        checkpointBodies = new Array();
        MapLayer layer = map.getLayers().get("checkpoint");
        BodyDef bodyDef = new BodyDef();
        FixtureDef fixtureDef = new FixtureDef();
        for (MapObject object : layer.getObjects()) {
            float x;
            float y;
            bodyDef.type = BodyDef.BodyType.StaticBody;
            if (object instanceof EllipseMapObject) {
                Ellipse ellipse = ((EllipseMapObject) object).getEllipse();
                x = ellipse.x * 0.01f;
                y = ellipse.y * 0.01f;
                bodyDef.position.set(x, y);
            }
            if (object instanceof RectangleMapObject) {
                Rectangle rect = ((RectangleMapObject) object).getRectangle();
                x = rect.x * 0.01f;
                y = rect.y * 0.01f;
                bodyDef.position.set(x, y);
            }
            CircleShape shape = new CircleShape();
            shape.setRadius(0.08f);
            fixtureDef.shape = shape;
            fixtureDef.isSensor = true;
            fixtureDef.filter.categoryBits = PhysicsConstants.CATEGORY_ITEM;
            fixtureDef.filter.maskBits = PhysicsConstants.CATEGORY_WHEEL;
            Body body = world.createBody(bodyDef);
            body.createFixture(fixtureDef).setUserData("checkpoint");
            shape.dispose();
            // render compares the bike with checkpointBodies.first(), which throws on an empty
            // array, so the layer needs at least one object and only the first one ends the level.
            checkpointBodies.add(body);
        }
    }

    @Override
    public void dispose() {
        System.out.println("goi dispose trong play");
        world.dispose();
        debugRenderer.dispose();
        map.dispose();
        mapRenderer.dispose();
        batch.dispose();
        controlStage.dispose();
        skin.dispose();
        backgroundStage.dispose();
        hudStage.dispose();
        audio.dispose();
        coinTexture.dispose();
        backgroundTexture.dispose();
        forwardButtonTexture.dispose();
        backButtonTexture.dispose();
        BikeController.riderSprite.getTexture().dispose();
        BikeController.leftRiderSprite.getTexture().dispose();
        System.gc();
    }

    @Override
    public void hide() {
        System.out.println("goi hide trong play");
        dispose();
        levelStarted = false;
        cameraFrozen = false;
        introSoundPending = true;
        finishSoundPending = true;
        elapsedTime = 0f;
        fallTime = 0f;
        endTime = 0f;
        boundsTaskPending = false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void render(float delta) {
        // Per frame: draw background, map, controls and HUD, step physics, remove collected coins,
        // move the camera, draw sprites, then check the bounds, finish and crash rules.
        System.out.println("goi render play");
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        Gdx.gl.glClear(16384);
        backgroundStage.act();
        backgroundStage.draw();
        mapRenderer.setView(camera);
        mapRenderer.render();
        controlStage.act();
        controlStage.draw();
        // The HUD is rebuilt each frame with a new label so the text always matches the score,
        // e.g. "Scores:300/1200".
        hudStage.clear();
        Label label = new Label("Scores:" + MainGame.mode + "/" + MainGame.progress, skin, "level");
        label.setFontScale(0.5f);
        label.setX(0);
        label.setY(controlStage.getHeight() - label.getHeight());
        hudStage.addActor(label);
        hudStage.act();
        hudStage.draw();
        world.step(timeStep, velocityIterations, positionIterations);
        // Bodies cannot be destroyed while the world is stepping, so the contact listener collects
        // them and they are removed here after step().
        Array removeBodies = collisionListener.getCollectedBodies();
        for (int i = 0; i < removeBodies.size; i++) {
            Body removeBody = (Body) removeBodies.get(i);
            System.out.println(removeBody.getUserData());
            // Identity comparison drops the exact body from coinBodies before it is destroyed.
            coinBodies.removeValue(removeBody, true);
            world.destroyBody(removeBody);
            // Each collected coin adds 100, the same unit createCoins used for MainGame.progress.
            MainGame.mode = (short) (MainGame.mode + 100);
            if (MainGame.soundEnabled) {
                SoundEffects.coinSound.play();
            }
        }
        // Clearing prevents the same bodies from being destroyed and scored again next frame.
        removeBodies.clear();
        if (!cameraFrozen) {
            // The camera leads the bike by 0.5 world units horizontally.
            camera.position.set(player.getFrameBody().getPosition().x + 0.5f, player.getFrameBody().getPosition().y, 0.0f);
            camera.update();
            savedCameraX = player.getFrameBody().getPosition().x;
            savedCameraY = player.getFrameBody().getPosition().y;
        }
        if (cameraFrozen) {
            camera.position.set(savedCameraX, savedCameraY, 0.0f);
        }
        debugRenderer.render(world, camera.combined);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        world.getBodies(bodies);
        // Every body whose user data is a Sprite is drawn centred on the body and rotated by its
        // angle, converted from radians to degrees (57.295776 = 180/π).
        for (Body body : bodies) {
            if (body.getUserData() != null && (body.getUserData() instanceof Sprite)) {
                Sprite sprite = (Sprite) body.getUserData();
                sprite.setPosition(body.getPosition().x - (sprite.getWidth() / 2), body.getPosition().y - (sprite.getHeight() / 2));
                sprite.setRotation(body.getAngle() * 57.295776f);
                sprite.draw(batch);
            }
        }
        batch.end();
        if (this.player.getFrameBody().getPosition().x < 0.0f && !boundsTaskPending) {
            // Scheduled once, so a single transition follows however long x stays below 0.
            boundsTaskPending = true;
            // Fires 0.5 s later and reaches PlayScreenDelayRunnable, which stops the music and
            // requests LATXE.
            Timer.schedule(new PlayScreenDelayTask(this), delayBase - 0.5f);
        }
        // Only the first checkpoint body counts; passing its x freezes the camera.
        if (player.getFrameBody().getPosition().x > ((Body) checkpointBodies.first()).getPosition().x) {
            cameraFrozen = true;
        }
        if (cameraFrozen) {
            // Runs at most once because it clears its own condition; the music stops and applause
            // plays.
            while (finishSoundPending) {
                audio.stop();
                if (MainGame.soundEnabled) {
                    SoundEffects.applauseSound.play();
                }
                finishSoundPending = false;
            }
            endTime += delta;
            // With delayBase 1.0 the finish screen is requested 3.5 s after the camera froze.
            if (endTime > delayBase + 2.5f) {
                pendingEndLevel = true;
            }
        }
        if (pendingEndLevel) {
            // After the request the timers are reset, so if this screen stays up another 3.5 s
            // must pass before the next one.
            Timer.schedule(new ShowScreenTask(ScreenId.QUABAI), 0f);
            pendingEndLevel = false;
            finishSoundPending = true;
            elapsedTime = 0f;
            idleTime = 0f;
            fallTime = 0f;
            endTime = 0f;
        }
        if (!cameraFrozen) {
            // CoinContactListener reports the nocxe on the ground on LevelScreen's flag; deactivating
            // the frame ends its contacts and clears it, so the crash goes on while it is inactive.
            if (LevelScreen.fallTriggered || !player.getFrameBody().isActive()) {
                // Plays the start sound once per crash; introSoundPending is re-armed by the idle
                // timer or hide().
                while (introSoundPending) {
                    if (MainGame.soundEnabled) {
                        SoundEffects.startCarSound.play();
                    }
                    introSoundPending = false;
                }
                elapsedTime += delta;
                // For the first 2 s after a crash only elapsedTime counts; then gravity drops to
                // −1 so the wreck falls slowly, and after 0.7 s more the LATXE screen is
                // requested.
                if (elapsedTime > 2.0f) {
                    world.setGravity(new Vector2(0.0f, -1.0f));
                    player.getFrameBody().setActive(false);
                    fallTime += delta;
                    if (fallTime > 0.7f) {
                        endSoundPending = true;
                    }
                }
            }
            if (endSoundPending) {
                // The request happens once: the flag is cleared and levelStarted is set false,
                // which starts the idle timer.
                Timer.schedule(new ShowScreenTask(ScreenId.LATXE), 0f);
                audio.stop();
                endSoundPending = false;
                levelStarted = false;
            }
            if (!levelStarted) {
                idleTime += delta;
                if (idleTime > 3.0f) {
                    introSoundPending = true;
                }
            }
        }
        // The Android back key, caught through setCatchBackKey in show(), returns to the level
        // menu.
        if (Gdx.input.isKeyJustPressed(Keys.BACK)) {
            Timer.schedule(new ShowScreenTask(ScreenId.LEVEL_MENU), 0f);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Viewport in world units at 90% of the window divided by 100, e.g. 800x480 pixels gives
        // 7.2 x 4.32.
        camera.viewportWidth = ((width * 0.9f) / 100.0f);
        camera.viewportHeight = ((height * 0.9f) / 100.0f);
        camera.update();
    }

    @Override
    public void resume() {
    }

    @Override
    public void show() {
        System.out.println("goi show trong play");
        skin = new Skin(Gdx.files.internal("data/skin/uiskin.json"));
        TmxMapLoader tmxMapLoader = new TmxMapLoader();
        // Levels 1 to 5 load their own map and higher numbers reuse level 2; 0 or below loads no
        // map.
        if (MainGame.selectedLevel == 1) {
            map = tmxMapLoader.load("map/level1.tmx");
        } else if (MainGame.selectedLevel == 2) {
            map = tmxMapLoader.load("map/level2.tmx");
        } else if (MainGame.selectedLevel == 3) {
            map = tmxMapLoader.load("map/level3.tmx");
        } else if (MainGame.selectedLevel == 4) {
            map = tmxMapLoader.load("map/level4.tmx");
        } else if (MainGame.selectedLevel == 5) {
            map = tmxMapLoader.load("map/level5.tmx");
        } else if (MainGame.selectedLevel > 5) {
            map = tmxMapLoader.load("map/level2.tmx");
        }
        // Unit scale 0.01 draws the map in the same world units as the bodies.
        mapRenderer = new OrthogonalTiledMapRenderer(map, 0.01f);
        world = new World(new Vector2(0.0f, -9.81f), true);
        collisionListener = new CoinContactListener();
        world.setContactListener(collisionListener);
        debugRenderer = new Box2DDebugRenderer();
        batch = new SpriteBatch();
        camera = new OrthographicCamera();
        // These need world and map set first; createCoins also sets MainGame.progress.
        createTerrain();
        createCoins();
        createCheckpoints();
        player = new BikeController(world, coinSprite, 1.0f, 3.0f, 0.4f, 0.11f);
        controlStage = new Stage();
        // The stage comes first so on-screen buttons get touches before GameInputProcessor and the
        // player.
        Gdx.input.setInputProcessor(new InputMultiplexer(controlStage, new GameInputProcessor(this), player));
        backgroundStage = new Stage();
        hudStage = new Stage();
        backgroundTexture = new Texture("logo/hinhnen.png");
        backgroundImage = new Image(backgroundTexture);
        // The background fills the control stage's size.
        backgroundImage.setSize(controlStage.getWidth(), controlStage.getHeight());
        backgroundStage.addActor(backgroundImage);
        forwardButtonTexture = new Texture("dieukhien/nutdi.png");
        forwardButtonImage = new Image(forwardButtonTexture);
        forwardButtonImage.setSize(80.0f, 40.0f);
        forwardButtonImage.setPosition(80.0f, 5.0f);
        forwardButtonImage.setOrigin(12.0f, 30.0f);
        controlStage.addActor(forwardButtonImage);
        Gdx.input.setCatchBackKey(true);
        forwardButtonImage.addListener(new ForwardKeyListener(this));
        backButtonTexture = new Texture("dieukhien/nutback.png");
        backButtonImage = new Image(backButtonTexture);
        backButtonImage.setSize(80.0f, 40.0f);
        backButtonImage.setPosition(5.0f, 5.0f);
        backButtonImage.setOrigin(12.0f, 30.0f);
        controlStage.addActor(backButtonImage);
        backButtonImage.addListener(new BackwardKeyListener(this));
        // The level music starts only when sound is enabled; render and the delay runnable stop it
        // at the level's end.
        audio = new MusicManager(null);
        if (MainGame.soundEnabled) {
            audio.play(MusicTrack.nhacnhay);
        }
    }
}
