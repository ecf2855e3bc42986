// Replaces the genetics library (lorbedex.minecraft.fg): the slots of one gene in a genome.
package lorbedex.minecraft.fg.genetics;

import java.util.Arrays;

public class Locus {
    private final AlleleType type;
    private final LivingAllele[] alleles;

    /** Every slot starts as the gene's default allele. */
    public Locus(AlleleType type, int size) {
        this.type = type;
        alleles = new LivingAllele[size];
        Arrays.setAll(alleles, i -> new LivingAllele(type.getDefaultAllele()));
    }

    public LivingAllele getAllele(int index) {
        return alleles[index];
    }

    public void setAllele(int index, LivingAllele allele) {
        alleles[index] = allele;
    }

    public int size() {
        return alleles.length;
    }

    public AlleleType getType() {
        return type;
    }
}
