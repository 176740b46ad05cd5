/*
 * Shows a full-screen logo as a splash screen and fades its alpha with the Tween Engine. show
 * creates the sprite, batch and TweenManager, and render advances the tweens by the frame delta
 * before drawing, so show must run before render or dispose. The logo fades in and then plays back
 * once as a yoyo, and the tween's callback is a ToMainMenuListener that is given this screen. Each
 * lifecycle method logs a line to standard output.
 */
package com.ixvonia.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.ixvonia.tween.SpriteAccessor;

public class GameManager implements Screen {

    private OrthographicCamera camera;

    private Sprite logoSprite;

    private SpriteBatch batch;

    private TweenManager tweenManager;

    private Stage stage;

    @Override
    public void dispose() {
        System.out.println("goi dispose() ben man hinh ");
        batch.dispose();
        // The texture is reached through the sprite because show keeps no other reference to it.
        logoSprite.getTexture().dispose();


    }

    @Override
    public void hide() {
        System.out.println("goi hide() ben man hinh ");
    }

    @Override
    public void pause() {
        System.out.println("goi pause() ben man hinh ");
    }

    @Override
    public void render(float delta) {
        System.out.println("goi render ben man hinh ");
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Tweens are advanced before drawing, so this frame already shows the updated alpha.
        tweenManager.update(delta);

        batch.begin();
        logoSprite.draw(batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        System.out.println("goi resize ben man hinh ");
    }

    @Override
    public void resume() {
        System.out.println("goi resume() ben man hinh ");
    }

    @Override
    public void show() {
        System.out.println("goi show() ben man hinh ");
        // initialize the sprite for the logo
        Texture logoTexture=new Texture("logo/512x512.png");


        logoSprite = new Sprite(logoTexture);
        // The sprite is stretched to the window size only once, in show; resize just logs.
        logoSprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // creates our SpriteBatch object
        batch = new SpriteBatch();

        // initialize the TweenManager and make it accept Sprite objects
        tweenManager = new TweenManager();
        // The accessor is registered with Tween globally for every Sprite, so calling show again
        // only replaces the same mapping.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        // Alpha is set to 0 at once, so the logo starts fully transparent.
        Tween.set(logoSprite, SpriteAccessor.ALPHA).target(0f).start(tweenManager);
        // The logo fades to alpha 1 in 0.05 s, waits 0.5 s, and then fades back to 0 in 0.05 s,
        // which is about 0.6 s before the callback fires.
        Tween.to(logoSprite, SpriteAccessor.ALPHA, 0.05f).target(1f).repeatYoyo(1, 0.5f).setCallback(new ToMainMenuListener(this)).start(tweenManager);
    }
}
