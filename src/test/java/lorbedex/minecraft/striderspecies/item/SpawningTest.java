/*
 * Covers how variant striders come into the world: spawn eggs used on a block or in the air,
 * natural groups and the natural spawn rule. Eggs are used either with useOn and a set block hit,
 * or through StriderSpeciesExample.useItem, which aims along the player's look. Each spawned
 * strider is then found in the level and checked for position and the species' textures.
 */
package lorbedex.minecraft.striderspecies.item;

import static org.junit.jupiter.api.Assertions.*;

import example.StriderSpeciesExample;

import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class SpawningTest {
    private static List<VariantStriderEntity> striders(ServerLevel level) {
        // Variant striders in a box 16 blocks wide and 128 high around the origin, which holds
        // every spawn here.
        return level.getEntitiesOfClass(VariantStriderEntity.class, new AABB(-8, 0, -8, 8, 128, 8));
    }

    private static RefAllele keyB(VariantStriderEntity strider) {
        // The allele in slot 0 of KEY_GENE_B, which the group test uses to tell species apart.
        return strider.getGenome().getLocus(StriderGenes.KEY_GENE_B).getAllele(0).getRefAllele();
    }

    /** A player on the shore, looking at the pool two blocks ahead, with the egg in hand. */
    private static Player shore(ServerLevel level, Item egg) {
        Player player = Striders.player(level, egg, 0.5D, 64.0D, -3.5D);
        player.setRot(0.0F, 45.0F);
        return player;
    }

    @Test
    void eachEggHatchesItsSpeciesAndIsUsed() {
        ServerLevel level = Striders.level();
        Player player = shore(level, StriderSpecies.CURLY_WHISKERED_STRIDER_SPAWN_EGG.get());
        // An egg used on the top face of (2, 63, 2) spawns a curly strider in that block and
        // leaves an empty stack.
        assertEquals(InteractionResult.CONSUME, player.getItemInHand(InteractionHand.MAIN_HAND).getItem()
                .useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(2, 63, 2)))));
        assertEquals(0, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        VariantStriderEntity curly = striders(level).get(0);
        assertEquals(new BlockPos(2, 63, 2), curly.blockPosition());
        assertEquals("curly_whiskers", curly.getWhiskerTexture());

        Item spottedEgg = StriderSpecies.SPOTTED_STRIDER_SPAWN_EGG.get();
        player = shore(level, spottedEgg);
        // Used in the air, the egg follows the player's 45-degree look from z -3.5 to the block at
        // (0, 63, -2).
        assertEquals(InteractionResult.CONSUME, StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND).result());
        assertEquals(0, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        assertTrue(player.stats.get(Stats.ITEM_USED.get(spottedEgg)) > 0);
        VariantStriderEntity spotted = striders(level).get(1);
        assertEquals(new BlockPos(0, 63, -2), spotted.blockPosition());
        assertTrue(spotted.getSkinTexture().matches("(haplo|diplo)_(spotted|piebald)_skin"), spotted.getSkinTexture());

        player = shore(level, StriderSpecies.SOOTY_STRIDER_SPAWN_EGG.get());
        player.getItemInHand(InteractionHand.MAIN_HAND).getItem()
                .useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, new BlockPos(-3, 63, -3))));
        VariantStriderEntity sooty = striders(level).get(2);
        // Here the strider stands at y 64, one above the clicked block, unlike the egg used on (2,
        // 63, 2).
        assertEquals(new BlockPos(-3, 64, -3), sooty.blockPosition());
        assertEquals("sooty_skin", sooty.getSkinTexture());
    }

    @Test
    void eggInTheAirNeedsLiquidAndStaysWithACreativePlayer() {
        ServerLevel level = Striders.level();
        Player player = shore(level, StriderSpecies.SOOTY_STRIDER_SPAWN_EGG.get());
        player.setRot(0.0F, -60.0F);
        // Looking up at 60 degrees, or steeply down at 80, the egg does nothing and spawns no
        // strider.
        assertEquals(InteractionResult.PASS, StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND).result());
        player.setRot(0.0F, 80.0F);
        assertEquals(InteractionResult.PASS, StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND).result());
        assertEquals(List.of(), striders(level));

        player.setRot(0.0F, 45.0F);
        // With instabuild set, the egg spawns a strider but the stack keeps its one egg.
        player.getAbilities().instabuild = true;
        StriderSpeciesExample.useItem(player, InteractionHand.MAIN_HAND);
        assertEquals(1, striders(level).size());
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void naturalGroupsShareASpeciesAndCarryNoVanillaRider() {
        ServerLevel level = Striders.level();
        Set<RefAllele> species = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            // Each of 60 groups of size 2 is spawned at the origin of the pool.
            List<VariantStriderEntity> group = StriderSpeciesExample.spawnGroup(level, StriderSpecies.VARIANT_STRIDER.get(), new BlockPos(0, 63, 0), 2);
            assertEquals(2, group.size());
            // Both members share the same KEY_GENE_B allele, so a group is one species.
            assertSame(keyB(group.get(0)), keyB(group.get(1)));
            species.add(keyB(group.get(0)));
            for (VariantStriderEntity strider : group) {
                assertTrue(strider.getGenome().getPloidy() == 1 || strider.getGenome().getPloidy() == 2);
                // Each member is haploid or diploid, and none carries a rider whose class is plain
                // Strider.
                assertTrue(strider.getPassengers().stream().noneMatch(rider -> rider.getClass() == Strider.class));
            }
        }
        // Across the 60 groups all three species appear at least once.
        assertEquals(3, species.size());
    }

    @Test
    void spawnRuleWantsAirOnTopOfTheLava() {
        ServerLevel level = Striders.level();
        level.setBlockAndUpdate(new BlockPos(0, 62, 0), Blocks.LAVA.defaultBlockState());
        // With lava at (0, 62, 0) and air above it the rule passes, and netherrack at y 64 makes
        // it fail.
        assertTrue(SpawnPlacements.checkSpawnRules(StriderSpecies.VARIANT_STRIDER.get(), level, MobSpawnType.NATURAL, new BlockPos(0, 62, 0), level.random));
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.NETHERRACK.defaultBlockState());
        assertFalse(SpawnPlacements.checkSpawnRules(StriderSpecies.VARIANT_STRIDER.get(), level, MobSpawnType.NATURAL, new BlockPos(0, 62, 0), level.random));
        // Under the same blocked spot, spawnGroup returns no striders.
        assertEquals(List.of(), StriderSpeciesExample.spawnGroup(level, StriderSpecies.VARIANT_STRIDER.get(), new BlockPos(0, 63, 0), 2));
    }

    @Test
    void firstGenomesOfEverySpeciesCanLive() {
        ServerLevel level = Striders.level();
        // 30 rounds of both ploidies repeat the random first genomes so each species is checked
        // many times.
        for (int i = 0; i < 30; i++) {
            for (int ploidy = 1; ploidy <= 2; ploidy++) {
                VariantStriderEntity curly = Striders.species(level, 0, ploidy, 0.5D, 63.0D, 0.5D);
                VariantStriderEntity spotted = Striders.species(level, 1, ploidy, 0.5D, 63.0D, 0.5D);
                VariantStriderEntity sooty = Striders.species(level, 2, ploidy, 0.5D, 63.0D, 0.5D);
                assertTrue(curly.updatePhenotype() && spotted.updatePhenotype() && sooty.updatePhenotype());
                assertEquals("curly_whiskers", curly.getWhiskerTexture());
                assertTrue(spotted.likesAllMushrooms());
                // Every sooty strider must show obsidian scales, whatever pattern comes after the
                // prefix.
                assertTrue(sooty.getScaleTexture().startsWith("obsidian_"), sooty.getScaleTexture());
            }
        }
    }
}
