package com.ixvonia.sprite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.ixvonia.Headless;

/**
 * Checks that BunnySprite draws its frames at its body's position and changes frame once time
 * passes. Recorder logs each region and coordinate instead of drawing. One frame comes from
 * draw(batch) and one from render after the recorder is put in as the sprite's batch, so the list
 * holds two triples.
 */
public class BunnySpriteTest {
    /** Keeps what is drawn with it. */
    static class Recorder extends SpriteBatch {
        final List<Object> drawn = new ArrayList<>();

        @Override
        public void draw(TextureRegion region, float x, float y) {
            drawn.add(region);
            drawn.add(x);
            drawn.add(y);
        }
    }

    @Test
    public void theBunnyAnimatesItsFramesAtItsBody() {
        new Headless(new ApplicationAdapter() {
        });
        World world = new World(new Vector2(0, 0), true);
        BodyDef def = new BodyDef();
        def.position.set(1.5f, 2f);
        BunnySprite bunny = new BunnySprite(world.createBody(def));
        // 32 is the width the sprite reports for itself.
        assertEquals(32, bunny.getWidth(), 0f);

        bunny.show();
        bunny.render(0f);
        Recorder batch = new Recorder();
        bunny.draw(batch);
        bunny.update(1 / 12f);
        // Setting the public batch field sends render's draw into the recorder.
        bunny.batch = batch;
        bunny.render(0f);

        // Both draws land on the same spot because the body never moves.
        assertEquals(List.of(134f, 184f), batch.drawn.subList(1, 3));
        assertEquals(List.of(134f, 184f), batch.drawn.subList(4, 6));
        // The regions differ, so update(1/12 s) moved to another frame.
        assertNotSame(batch.drawn.get(0), batch.drawn.get(3));
    }
}
