/*
 * Lets the Tween Engine animate a Sprite's alpha. The engine calls the Object overloads, which
 * cast the target and delegate to the typed ones. getValues reports one value for ALPHA, and
 * setValues writes a new alpha while keeping red, green and blue unchanged.
 */
package com.ixvonia.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor {


    public static final int ALPHA = 0;

    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        switch(tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                // Returning 1 tells the engine that one slot of returnValues was filled.
                return 1;


            default:
                // An unknown tween type fails here only when assertions are enabled; otherwise -1
                // is returned.
                assert false;
                return -1;
        }
    }

    // Untyped entry point called by the tween engine
    @Override
    public int getValues(Object target, int tweenType, float[] returnValues) {
        // The cast throws ClassCastException if this accessor is registered for a class that is
        // not a Sprite.
        return getValues((Sprite) target, tweenType, returnValues);
    }

    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch(tweenType) {
            case ALPHA:
                // The colour components are reread from the sprite so that only alpha changes.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
                break;

            default:
                assert false;
                break;
        }
    }

    // Untyped entry point called by the tween engine
    @Override
    public void setValues(Object target, int tweenType, float[] newValues) {
        setValues((Sprite) target, tweenType, newValues);
    }
}
