// Replaces the genetics library (lorbedex.minecraft.fg): one gene, told apart by identity.
package lorbedex.minecraft.fg.genetics;

public class AlleleType {
    private RefAllele defaultAllele;

    public void setDefaultAllele(RefAllele allele) {
        defaultAllele = allele;
    }

    public RefAllele getDefaultAllele() {
        return defaultAllele;
    }
}
