// Replaces the genetics library (lorbedex.minecraft.fg): a genome that can be split and recombined.
package lorbedex.minecraft.fg.genetics;

import java.util.Map;

public interface IRecombinableGenome {
    void setPloidy(int ploidy);

    int getPloidy();

    /** Takes a map of genes to loci. */
    void setGenome(Map<Object, Locus> genome);

    /** One allele of each gene, as a map of genes to one-slot loci. */
    Map<Object, Locus> splitGenome();
}
