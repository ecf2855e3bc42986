// Stand-in for the host (Minecraft): the blocks of a small Nether level.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block AIR = new Block();
    public static final Block NETHERRACK = new Block();
    public static final LiquidBlock LAVA = new LiquidBlock(new FluidState(Set.of(FluidTags.LAVA)));
}
