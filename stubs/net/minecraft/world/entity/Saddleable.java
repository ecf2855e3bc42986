// Stand-in for the host (Minecraft): an entity that can wear a saddle.
package net.minecraft.world.entity;

public interface Saddleable {
    boolean isSaddled();
}
