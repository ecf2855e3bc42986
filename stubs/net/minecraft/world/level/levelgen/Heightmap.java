// Stand-in for the host (Minecraft): the heightmaps a spawn placement names.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES
    }
}
