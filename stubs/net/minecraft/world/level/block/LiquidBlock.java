// Stand-in for the host (Minecraft): a block of liquid; every one here is a source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    private final FluidState fluidState;

    public LiquidBlock(FluidState fluidState) {
        this.fluidState = fluidState;
    }

    public FluidState getFluidState() {
        return fluidState;
    }
}
