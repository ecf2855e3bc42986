package lorbedex.minecraft.striderspecies.item;

import lorbedex.minecraft.striderspecies.core.EventHandler;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Spawn egg that places a VariantStriderEntity and fixes its species to the value given at
 * construction, both when used on a block and when aimed at a liquid.
 */
public class VariantStriderSpawnEggItem extends Item {
    private final int species;
   public VariantStriderSpawnEggItem(int speciesType, Properties builder) {
      super(builder);
      this.species = speciesType;
   }

   /**
    * Called when this item is used when targeting a Block
    */
   public InteractionResult m_6225_(UseOnContext context) {
      // Clients return SUCCESS without spawning; only the server creates the entity, so the spawn
      // is never duplicated.
      Level world = context.m_43725_();
      if (!(world instanceof ServerLevel)) {
         return InteractionResult.SUCCESS;
      } else {
         ItemStack itemstack = context.m_43722_();
         BlockPos blockpos = context.m_8083_();
         Direction direction = context.m_43719_();
         BlockState blockstate = world.m_8055_(blockpos);
         BlockPos blockpos1;
         // An empty collision shape lets the strider spawn inside the clicked block; otherwise it
         // goes in the adjacent block on the clicked face.
         if (blockstate.m_60812_(world, blockpos).m_83281_()) {
            blockpos1 = blockpos;
         } else {
            blockpos1 = blockpos.m_121945_(direction);
         }

         // The final flag is true only when the strider was shifted onto the top face, which asks
         // the spawn to account for the surface below.
         VariantStriderEntity strider = EventHandler.VARIANT_STRIDER.m_20592_((ServerLevel)world, itemstack, context.m_43723_(), blockpos1, MobSpawnType.SPAWN_EGG, true, !Objects.equals(blockpos, blockpos1) && direction == Direction.UP);
         if (strider != null) {
         	// Species must be set before updatePhenotype, which derives appearance from it.
         	strider.setInitialSpecies(this.species);
         	strider.updatePhenotype();
            // One egg is used only after a strider was actually created; a null result leaves the
            // stack untouched.
            itemstack.m_41774_(1);

         }

         return InteractionResult.CONSUME;
      }
   }

   /**
    * Triggers when the item is right-clicked (for non-block items)
    */
   public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) {
      ItemStack itemstack = playerIn.m_21120_(handIn);
      // SOURCE_ONLY lets the ray stop on liquid source blocks so the egg can target lava or water
      // directly.
      HitResult raytraceresult = m_41435_(worldIn, playerIn, ClipContext.Fluid.SOURCE_ONLY);
      if (raytraceresult.m_6662_() != HitResult.Type.BLOCK) {
         return InteractionResultHolder.m_19098_(itemstack);
      } else if (!(worldIn instanceof ServerLevel)) {
         return InteractionResultHolder.m_19090_(itemstack);
      } else {
         BlockHitResult blockraytraceresult = (BlockHitResult)raytraceresult;
         BlockPos blockpos = blockraytraceresult.m_82425_();
         // Only liquid blocks are handled here; anything else passes so block use can handle it.
         if (!(worldIn.m_8055_(blockpos).m_60734_() instanceof LiquidBlock)) {
            return InteractionResultHolder.m_19098_(itemstack);
         } else if (worldIn.m_7966_(playerIn, blockpos) && playerIn.m_36204_(blockpos, blockraytraceresult.m_82434_(), itemstack)) {
            VariantStriderEntity strider = EventHandler.VARIANT_STRIDER.m_20592_((ServerLevel)worldIn, itemstack, playerIn, blockpos, MobSpawnType.SPAWN_EGG, false, false);
            if (strider == null) {
               return InteractionResultHolder.m_19098_(itemstack);
            } else {
         	strider.setInitialSpecies(this.species);
            strider.updatePhenotype();
               // Creative-mode players keep the egg.
               if (!playerIn.m_150110_().f_35937_) {
                  itemstack.m_41774_(1);
               }

               playerIn.m_36246_(Stats.f_12982_.m_12902_(this));
               worldIn.m_220400_(playerIn, GameEvent.f_157810_, strider.m_20182_());
               return InteractionResultHolder.m_19096_(itemstack);
            }
         } else {
            return InteractionResultHolder.m_19100_(itemstack);
         }
      }
   }
}
