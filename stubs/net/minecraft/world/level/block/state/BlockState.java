// Stand-in for the host (Minecraft): the state of a block in the level.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public FluidState getFluidState() {
        return block instanceof LiquidBlock liquid ? liquid.getFluidState() : FluidState.EMPTY;
    }

    /** Air and liquids have no collision; every other block is a full cube. */
    public VoxelShape getCollisionShape(LevelAccessor level, BlockPos pos) {
        return new VoxelShape(isAir() || block instanceof LiquidBlock);
    }
}
