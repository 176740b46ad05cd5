/*
 * Shared physics scale and Box2D collision category bits; each category is a distinct single bit
 * from 0x0002 to 0x0200, so categories can be OR-ed into masks.
 */
package com.ixvonia.physics;

public class PhysicsConstants {
    /**
     * Example: a sprite 250 pixels wide spans 2.5 meters in the world.
     */
    public static final float PIXELS_PER_METER = 100.0f;
    public static final float EPSILON = 0.01f;

    public static final short CATEGORY_GROUND = 0x0002;
    public static final short CATEGORY_ROOF = 0x0004;
    public static final short CATEGORY_RIDER = 0x0008;
    public static final short CATEGORY_FRAME = 0x0010;
    public static final short CATEGORY_BIT_5 = 0x0020;
    public static final short CATEGORY_WHEEL = 0x0040;
    public static final short CATEGORY_ITEM = 0x0080;
    public static final short CATEGORY_FRAME_SENSOR = 0x0100;
    public static final short CATEGORY_GOAL = 0x0200;

}
