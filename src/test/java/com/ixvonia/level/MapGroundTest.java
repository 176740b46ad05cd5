/*
 * Loads each listed level map and walks every vertex of the polyline objects in its "nentunhien"
 * layer. At each vertex inside the map, the first layer, a tile layer named "ground", must have a
 * cell at the vertex and one in the bottom row of that column, with the top row of that column
 * empty. Headless.game() runs first to set up the libGDX environment the TMX loader uses.
 */
package com.ixvonia.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.PolylineMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.ixvonia.Headless;

/** Each map that the level screens load draws its ground at the terrain line, under the objects. */
public class MapGroundTest {
    @Test
    public void theGroundLayerFillsTheCellsOfTheTerrainLineAndLeavesTheSkyClear() {
        Headless.game();
        for (String name : new String[] {"1", "2", "3", "4", "5", "8", "10"}) {
            TiledMap map = new TmxMapLoader().load("map/level" + name + ".tmx");
            TiledMapTileLayer ground = (TiledMapTileLayer) map.getLayers().get(0);
            assertEquals("ground", ground.getName());
            for (MapObject object : map.getLayers().get("nentunhien").getObjects()) {
                if (!(object instanceof PolylineMapObject)) continue;
                float[] points = ((PolylineMapObject) object).getPolyline().getTransformedVertices();
                for (int i = 0; i < points.length; i += 2) {
                    // Tiles are 32 px; a vertex at (100, 70) falls in column 3, row 2, and floor
                    // sends an x of -10 to column -1 rather than 0, so that vertex is skipped.
                    int column = (int) Math.floor(points[i] / 32), row = (int) Math.floor(points[i + 1] / 32);
                    // Vertices left or right of the tile layer have no column to check.
                    if (column < 0 || column >= ground.getWidth()) continue;
                    assertNotNull(name + " at " + points[i], ground.getCell(column, row));
                    // Row 0 is the bottom row of the tile layer and height - 1 its top row.
                    assertNotNull(ground.getCell(column, 0));
                    assertNull(ground.getCell(column, ground.getHeight() - 1));
                }
            }
            // Each map is disposed before the next loads, which frees its tileset textures.
            map.dispose();
        }
    }
}
