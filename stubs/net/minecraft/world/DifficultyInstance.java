// Stand-in for the host (Minecraft): the local difficulty, which nothing here reads.
package net.minecraft.world;

public class DifficultyInstance {
}
