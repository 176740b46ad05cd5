/*
 * Body sprite animated from the top row of the bunny sheet, cut into 32×32 cells at 12 frames per
 * second. dispose frees that shared sheet texture through the current frame.
 */
package com.ixvonia.sprite;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;

public class BunnySprite extends BodySprite {

	public BunnySprite(Body body) {
		super(body);
		Texture bunny = new Texture("animation/bunny.png");
		TextureRegion[] cut = TextureRegion.split(bunny, 32, 32)[0];
		setFrames(cut, 1 / 12f);
	}

	@Override
	public void dispose() {
		animation.getCurrentFrame().getTexture().dispose();
	}

}
