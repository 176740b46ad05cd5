/*
 * Draws the current animation frame centred on a Box2D body's position and also acts as a libGDX
 * Screen. update advances the AnimationPlayer. draw uses a batch passed in by the caller, while
 * render uses the batch created in show, so show must run before render. Subclasses call setFrames
 * to supply the frames and the drawn size.
 */
package com.ixvonia.sprite;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class BodySprite implements Screen {
	protected Body body;
	protected AnimationPlayer animation = new AnimationPlayer();
	protected float spriteWidth;
	protected float spriteHeight;

	public BodySprite(Body body) {
		this.body = body;
	}

	public Body getBody() {
		return body;
	}

	public void update(float delta) {
		animation.update(delta);
	}
	
	SpriteBatch batch;

	public void draw(SpriteBatch batch) {
		batch.begin();
		// Body coordinates are scaled by 100 and shifted by half the sprite size, so a body at (1,
		// 2) with a 32×32 frame draws at (84, 184).
		batch.draw(animation.getCurrentFrame(), body.getPosition().x * 100 - spriteWidth / 2, body.getPosition().y * 100 - spriteHeight / 2);
		batch.end();
	}

	public void setFrames(TextureRegion[] frames, float frameDuration) {
		animation.setFrames(frames, frameDuration);
		// The first frame sets the drawn size, so an empty array throws here.
		spriteWidth = frames[0].getRegionWidth();
		spriteHeight = frames[0].getRegionHeight();
	}
	
	public Vector2 getPosition() {
		return body.getPosition();
	}

	public float getWidth() {
		return spriteWidth;
	}
	
	public float getHeight() {
		return spriteHeight;
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		batch.begin();
		batch.draw(animation.getCurrentFrame(), body.getPosition().x * 100 - spriteWidth / 2, body.getPosition().y * 100 - spriteHeight / 2);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
	}

}
