/*
 * Checks what loading the mod through the example leaves behind: the registered alleles, the
 * variant strider type with its size, fire immunity and attributes, the three spawn eggs, the
 * genes' default alleles, and the creative tabs the eggs land in. Each test first calls
 * Striders.level(), which loads the mod before returning the lava pool, so the registries are
 * filled before any lookup.
 */
package lorbedex.minecraft.striderspecies.core;

import static org.junit.jupiter.api.Assertions.*;

import example.StriderSpeciesExample;

import lorbedex.minecraft.fg.core.LorbedexGeneticsEvents;
import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadingRegistersAllelesStriderAndEggsAndSetsDefaults() {
        Striders.level();
        // Only identifiers in the striderspecies namespace are counted, so alleles that other
        // namespaces put in the shared registry don't move the expected 34.
        assertEquals(34, LorbedexGeneticsEvents.REFALLELE_REGISTRY.keySet().stream().filter(id -> id.namespace().equals("striderspecies")).count());
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("striderspecies", "variant_strider"));
        // assertSame requires the registry to hold the very instance behind the mod's supplier,
        // not just an equal one.
        assertSame(StriderSpecies.VARIANT_STRIDER.get(), type);
        assertTrue(type.fireImmune());
        assertEquals(0.9F, type.getWidth());
        assertEquals(1.7F, type.getHeight());
        for (String egg : List.of("curly_whiskered", "spotted", "sooty")) {
            assertNotNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("striderspecies", egg + "_strider_spawn_egg")));
        }
        // Default alleles are compared by identity with the registered instances, so a default
        // built as a fresh copy would fail here.
        assertSame(StriderGenes.KEY_GENE_C.getDefaultAllele(), StriderGenes.VANILLA_C.get());
        assertSame(StriderGenes.SHEDDING_GENE.getDefaultAllele(), StriderGenes.NO_SHEDDING.get());
        // The vanilla genome is read at slot 0 of its whiskers locus, which must hold the
        // registered VANILLA_WHISKERS.
        assertSame(StriderGenes.VANILLA_WHISKERS.get(), StriderSpecies.vanilla_genome.getLocus(StriderGenes.WHISKERS_GENE).getAllele(0).getRefAllele());
    }

    @Test
    void variantStriderHasItsAttributes() {
        VariantStriderEntity strider = StriderSpecies.VARIANT_STRIDER.get().create(Striders.level());
        assertEquals(16.0D, strider.getAttributeValue(Attributes.MAX_HEALTH));
        // Movement speed is a double checked within 1.0E-6, while max health must match 16.0
        // exactly.
        assertEquals(0.175D, strider.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-6D);
    }

    @Test
    void eggsAreInTheSearchTabAlone() {
        Striders.level();
        // The three eggs must appear in the search tab in this exact order, and the spawn-eggs tab
        // must stay empty.
        assertEquals(List.of(StriderSpecies.CURLY_WHISKERED_STRIDER_SPAWN_EGG.get(), StriderSpecies.SPOTTED_STRIDER_SPAWN_EGG.get(), StriderSpecies.SOOTY_STRIDER_SPAWN_EGG.get()),
                StriderSpeciesExample.CREATIVE_TABS.get(CreativeModeTabs.SEARCH));
        assertEquals(List.of(), StriderSpeciesExample.CREATIVE_TABS.get(CreativeModeTabs.SPAWN_EGGS));
    }
}
