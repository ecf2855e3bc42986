// Replaces the genetics library (lorbedex.minecraft.fg), which can't be had here: its mod class
// and the registry of reference alleles.
package lorbedex.minecraft.fg.core;

import lorbedex.minecraft.fg.genetics.Genetics;
import lorbedex.minecraft.fg.genetics.RefAllele;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("lorbedexgenetics")
public class LorbedexGeneticsEvents {
    public static final Registry<RefAllele> REFALLELE_REGISTRY = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("lorbedexgenetics", "refallele")));

    /** Loaded before the mods built on it: fills its own entry, the empty allele. */
    public LorbedexGeneticsEvents(IEventBus modEventBus) {
        Genetics.REFALLELES.register(modEventBus);
    }
}
