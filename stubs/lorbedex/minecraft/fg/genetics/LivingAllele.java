// Replaces the genetics library (lorbedex.minecraft.fg): an allele carried by a living genome.
package lorbedex.minecraft.fg.genetics;

import lorbedex.minecraft.fg.core.LorbedexGeneticsEvents;

import net.minecraft.resources.ResourceLocation;

public class LivingAllele {
    private final RefAllele refAllele;

    public LivingAllele(RefAllele refAllele) {
        this.refAllele = refAllele;
    }

    public RefAllele getRefAllele() {
        return refAllele;
    }

    /** A new allele of the same kind. */
    public LivingAllele replicate() {
        return new LivingAllele(refAllele);
    }

    /** The registry name of the allele. */
    public String getNBTString() {
        return LorbedexGeneticsEvents.REFALLELE_REGISTRY.getKey(refAllele).toString();
    }

    /** The allele of a registry name; the empty allele for an unknown or empty name. */
    public static LivingAllele getAlleleFromNBTString(String name) {
        ResourceLocation id = ResourceLocation.tryParse(name);
        RefAllele allele = id == null ? null : LorbedexGeneticsEvents.REFALLELE_REGISTRY.get(id);
        return new LivingAllele(allele != null ? allele : Genetics.NO_ALLELE.get());
    }
}
