// Stand-in for the host (Minecraft): how a ray treats liquids.
package net.minecraft.world.level;

public class ClipContext {
    public enum Fluid {
        NONE, SOURCE_ONLY
    }
}
