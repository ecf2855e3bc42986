// Stand-in for the host (Minecraft): an animal that is fed into love and breeds.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean isFood(ItemStack stack);

    public boolean isInLove() {
        return inLove > 0;
    }

    public void resetLove() {
        inLove = 0;
    }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    /** Food puts an adult that is not in love yet in love, and is used up unless the player is in creative. */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack) && getAge() == 0 && !isInLove()) {
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            inLove = 600;
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    /**
     * Posts the offspring on the game bus. Both parents' love is spent; unless the birth was
     * cancelled, the event's child is added as a baby where this parent stands.
     */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        BabyEntitySpawnEvent event = NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(this, partner, getBreedOffspring(level, partner)));
        resetLove();
        partner.resetLove();
        AgeableMob child = event.getChild();
        if (!event.isCanceled() && child != null) {
            child.setBaby(true);
            child.moveTo(getX(), getY(), getZ());
            level.addFreshEntity(child);
        }
    }
}
