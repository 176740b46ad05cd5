package com.ixvonia.tween;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

/**
 * Registers each alpha accessor with the tween engine and runs a one-second fade, checking the
 * colour halfway and, for the sprite, after the end. Registration is global on Tween, so each test
 * registers its own accessor before building its tween.
 */
public class TweenAccessorsTest {
    @Test
    public void theEngineFadesAnActorThroughItsAccessor() {
        Tween.registerAccessor(Actor.class, new ActorAlphaAccessor());
        Actor actor = new Actor();
        TweenManager manager = new TweenManager();
        Tween.to(actor, ActorAlphaAccessor.ALPHA, 1f).target(0f).start(manager);
        // Half the duration leaves alpha near 0.5; the tolerance of 0.05 allows for the easing
        // curve.
        manager.update(0.5f);
        assertEquals(0.5f, actor.getColor().a, 0.05f);
        // Only alpha is tweened; red keeps its value of 1.
        assertEquals(1f, actor.getColor().r, 0f);
    }

    @Test
    public void theEngineFadesASpriteThroughItsAccessor() {
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        Sprite sprite = new Sprite();
        sprite.setAlpha(0f);
        TweenManager manager = new TweenManager();
        Tween.to(sprite, SpriteAccessor.ALPHA, 1f).target(1f).start(manager);
        manager.update(0.5f);
        assertEquals(0.5f, sprite.getColor().a, 0.05f);
        // A total of 1.5 s passes the 1 s duration, so alpha reaches the target exactly.
        manager.update(1f);
        assertEquals(1f, sprite.getColor().a, 0f);
    }
}
