// Stand-in for the host (Minecraft): a fluid.
package net.minecraft.world.level.material;

public class Fluid {
}
