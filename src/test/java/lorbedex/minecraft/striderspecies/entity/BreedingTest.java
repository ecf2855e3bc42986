/*
 * Exercises strider breeding: how fed pairs produce a baby, how the baby's alleles come from each
 * parent, and when a birth is cancelled. Most tests run the real path, with a player feeding
 * warped fungus and the level ticking until the baby appears. Others call getBreedOffspring or
 * spawnChildFromBreeding directly, hundreds of times, to measure how often a baby is recombined or
 * a variant. The event tests post BabyEntitySpawnEvent on the NeoForge bus themselves, and the
 * last tests cover mate choice and how a baby picks an adult to follow.
 */
package lorbedex.minecraft.striderspecies.entity;

import static org.junit.jupiter.api.Assertions.*;

import lorbedex.minecraft.fg.genetics.AlleleType;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import org.junit.jupiter.api.Test;

class BreedingTest {
    /**
     * A plain vanilla strider one block above the pool floor, used as the non-variant parent or as
     * a target for babies.
     */
    private static Strider vanilla(ServerLevel level, double x, double z) {
        Strider strider = EntityType.STRIDER.create(level);
        strider.moveTo(x, 63.0D, z);
        level.addFreshEntity(strider);
        return strider;
    }

    /** A strider whose offspring with another like it can't live: curly whiskers without CURLY_A. */
    private static VariantStriderEntity lethal(ServerLevel level, double x) {
        // Diploid, so that both slots of each gene carry the allele set below.
        VariantStriderEntity strider = Striders.variant(level, 2, x, 63.0D, 0.5D);
        Striders.set(strider, StriderGenes.WHISKERS_GENE, StriderGenes.CURLY_WHISKERS);
        Striders.set(strider, StriderGenes.KEY_GENE_A, StriderGenes.VANILLA_A);
        return strider;
    }

    /** Feeds each strider warped fungus, then lets the level run past the 60 ticks of breeding. */
    private static void feedAndWait(ServerLevel level, Strider... striders) {
        Player player = Striders.player(level, Items.WARPED_FUNGUS, 0.5D, 64.0D, -3.5D);
        // The stack holds one fungus per strider, so checking it is empty afterwards proves that
        // each interaction ate exactly one.
        ItemStack food = new ItemStack(Items.WARPED_FUNGUS, striders.length);
        player.setItemSlot(EquipmentSlot.MAINHAND, food);
        for (Strider strider : striders) {
            assertEquals(InteractionResult.SUCCESS, strider.interact(player, InteractionHand.MAIN_HAND));
        }
        assertTrue(food.isEmpty());
        // 61 ticks take the level one tick past the 60 that breeding needs.
        for (int i = 0; i < 61; i++) {
            level.tick();
        }
    }

    private static List<Strider> babies(ServerLevel level) {
        // Babies are searched in a box 16 blocks wide and 128 high around the origin, which holds
        // every strider these tests place.
        return level.getEntitiesOfClass(Strider.class, new AABB(-8, 0, -8, 8, 128, 8)).stream().filter(Strider::isBaby).toList();
    }

    /**
     * The registered allele held in the given slot of the strider's locus for the gene.
     */
    private static RefAllele allele(VariantStriderEntity strider, AlleleType gene, int slot) {
        return strider.getGenome().getLocus(gene).getAllele(slot).getRefAllele();
    }

    @Test
    void fedVariantPairBreedsABabyFromBothParents() {
        ServerLevel level = Striders.level();
        VariantStriderEntity mother = Striders.variant(level, 2, 0.5D, 63.0D, 0.5D);
        // Only the mother carries QUIET_TALKING, so finding it in the baby shows that the mother's
        // genome reached it.
        Striders.set(mother, StriderGenes.TALKATIVENESS_GENE, StriderGenes.QUIET_TALKING);
        VariantStriderEntity father = Striders.variant(level, 2, 1.5D, 63.0D, 0.5D);
        feedAndWait(level, mother, father);
        VariantStriderEntity baby = (VariantStriderEntity) babies(level).get(0);
        assertSame(StriderGenes.QUIET_TALKING.get(), allele(baby, StriderGenes.TALKATIVENESS_GENE, 0));
        // A baby may come out haploid or diploid, so the father's VANILLA_TALKING in slot 1 is
        // checked only when there are two slots.
        if (baby.getGenome().getPloidy() == 2) {
            assertSame(StriderGenes.VANILLA_TALKING.get(), allele(baby, StriderGenes.TALKATIVENESS_GENE, 1));
        }
        // Both parents must have left love mode once the baby is born.
        assertFalse(mother.isInLove() || father.isInLove());
    }

    @Test
    void unviablePairGivesAngryParticlesAndNoBaby() {
        ServerLevel level = Striders.level();
        // Both parents are curly-whiskered without CURLY_A, so any child of theirs is lethal.
        feedAndWait(level, lethal(level, 0.5D), lethal(level, 1.5D));
        assertEquals(List.of(), babies(level));
        // One failed birth must show exactly 6 angry-villager particles and leave no baby.
        assertEquals(6, level.particles.stream().filter(p -> p == ParticleTypes.ANGRY_VILLAGER).count());
    }

    @Test
    void variantBabiesAreRecombinedSevenTimesInTenAndTakeTheVanillaGenome() {
        ServerLevel level = Striders.level();
        VariantStriderEntity sooty = Striders.species(level, 2, 2, 0.5D, 63.0D, 0.5D);
        Strider father = vanilla(level, 1.5D, 0.5D);
        int recombined = 0;
        // Of 300 offspring, about 7 in 10, or 210, should be diploid; the 170 to 250 window leaves
        // room for chance.
        for (int i = 0; i < 300; i++) {
            VariantStriderEntity baby = sooty.getBreedOffspring(level, father);
            // Slot 0 always holds the sooty mother's SOOTY_C, and slot 1, when present, holds the
            // vanilla father's VANILLA_C.
            assertSame(StriderGenes.SOOTY_C.get(), allele(baby, StriderGenes.KEY_GENE_C, 0));
            if (baby.getGenome().getPloidy() == 2) {
                recombined++;
                assertSame(StriderGenes.VANILLA_C.get(), allele(baby, StriderGenes.KEY_GENE_C, 1));
            }
        }
        assertTrue(recombined > 170 && recombined < 250, "recombined " + recombined);
    }

    @Test
    void vanillaStriderBreedsWithAVariantInLove() {
        ServerLevel level = Striders.level();
        Strider vanilla = vanilla(level, 0.5D, 0.5D);
        feedAndWait(level, vanilla, Striders.species(level, 2, 2, 1.5D, 63.0D, 0.5D));
        Strider baby = babies(level).get(0);
        // The baby of a vanilla parent with a variant can be either kind, and a variant hybrid
        // must hold the vanilla parent's VANILLA_C in slot 0 and the sooty parent's SOOTY_C in
        // slot 1.
        if (baby instanceof VariantStriderEntity hybrid) {
            assertSame(StriderGenes.VANILLA_C.get(), allele(hybrid, StriderGenes.KEY_GENE_C, 0));
            assertSame(StriderGenes.SOOTY_C.get(), allele(hybrid, StriderGenes.KEY_GENE_C, 1));
        } else {
            assertSame(Strider.class, baby.getClass());
        }
    }

    @Test
    void hybridsAreVariantsSevenTimesInTenAndLethalMixesAreCancelled() {
        ServerLevel level = Striders.level();
        Strider vanilla = vanilla(level, 0.5D, 0.5D);
        VariantStriderEntity sooty = Striders.species(level, 2, 2, 1.5D, 63.0D, 0.5D);
        for (int i = 0; i < 300; i++) {
            // Calls spawnChildFromBreeding directly, skipping the feeding, so 300 births come out
            // of one loop.
            vanilla.spawnChildFromBreeding(level, sooty);
        }
        long hybrids = babies(level).stream().filter(baby -> baby instanceof VariantStriderEntity).count();
        assertEquals(300, babies(level).size());
        // About 7 in 10 of the 300 babies, or 210, should be variants; 170 to 250 allows for
        // chance.
        assertTrue(hybrids > 170 && hybrids < 250, "hybrids " + hybrids);

        ServerLevel other = Striders.level();
        Strider parent = vanilla(other, 0.5D, 0.5D);
        VariantStriderEntity lethal = lethal(other, 1.5D);
        for (int i = 0; i < 50; i++) {
            // The vanilla parent mates 50 times with a lethal variant; a child that turns out a
            // lethal variant is cancelled rather than born.
            parent.spawnChildFromBreeding(other, lethal);
        }
        assertTrue(babies(other).stream().allMatch(baby -> baby.getClass() == Strider.class));
        // Each cancelled birth gives 6 particles, so 50 births with 45 babies must leave exactly
        // 30 particles.
        assertEquals(6 * (50 - babies(other).size()), other.particles.size());
        // Fewer than 40 babies means at least 11 of the 50 births were cancelled.
        assertTrue(babies(other).size() < 40);
    }

    @Test
    void birthsWithAVariantAndNoChildAreCancelledAndVanillaPairsLeftAlone() {
        ServerLevel level = Striders.level();
        Strider a = vanilla(level, 0.5D, 0.5D), b = vanilla(level, 1.5D, 0.5D);
        VariantStriderEntity variant = Striders.variant(level, 1, 0.5D, 63.0D, 1.5D);
        // A birth with a variant parent and a null child is cancelled.
        assertTrue(NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(variant, b, null)).isCanceled());
        // The same null child with two vanilla parents is left alone, and a child that is present
        // comes back unchanged.
        assertFalse(NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(a, b, null)).isCanceled());
        Strider child = EntityType.STRIDER.create(level);
        assertSame(child, NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(a, b, child)).getChild());
    }

    @Test
    void aStriderMatesOnlyWithAnotherStriderInLove() {
        ServerLevel level = Striders.level();
        VariantStriderEntity first = Striders.variant(level, 1, 0.5D, 63.0D, 0.5D), second = Striders.variant(level, 1, 1.5D, 63.0D, 0.5D);
        Strider vanilla = vanilla(level, 0.5D, 1.5D);
        Player player = Striders.player(level, Items.WARPED_FUNGUS, 0.5D, 64.0D, -3.5D);
        first.interact(player, InteractionHand.MAIN_HAND);
        // After one feeding only the first strider is in love, so it can neither mate with itself
        // nor with the second.
        assertFalse(first.canMate(first));
        assertFalse(first.canMate(second));
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.WARPED_FUNGUS, 2));
        second.interact(player, InteractionHand.MAIN_HAND);
        vanilla.interact(player, InteractionHand.MAIN_HAND);
        // Once the second and the vanilla are fed too, the first can mate with either, variant or
        // vanilla.
        assertTrue(first.canMate(second) && first.canMate(vanilla));
    }

    @Test
    void babyHeadsForTheNearestAdultVanillaStrider() {
        ServerLevel level = Striders.level();
        VariantStriderEntity baby = Striders.variant(level, 1, 0.5D, 63.0D, 0.5D);
        baby.setBaby(true);
        vanilla(level, 3.5D, 0.5D).setBaby(true);
        Strider near = vanilla(level, 6.5D, 0.5D);
        vanilla(level, 0.5D, 8.0D);
        level.tick();
        // The vanilla at 3.5 is nearer but is a baby, so it is skipped; the adult 6 blocks away
        // wins over the one 7.5 blocks away.
        assertSame(near, baby.getNavigation().target);

        // With the adult moved to 2 blocks and the target cleared, two ticks must pass without the
        // baby setting any target.
        near.moveTo(2.5D, 63.0D, 0.5D);
        baby.getNavigation().target = null;
        level.tick();
        level.tick();
        assertNull(baby.getNavigation().target);
    }
}
