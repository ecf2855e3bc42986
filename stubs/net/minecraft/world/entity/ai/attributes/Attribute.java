// Stand-in for the host (Minecraft): an attribute of living entities.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
