package lorbedex.minecraft.striderspecies;

import example.StriderSpeciesExample;

import lorbedex.minecraft.fg.genetics.AlleleType;
import lorbedex.minecraft.fg.genetics.LivingAllele;
import lorbedex.minecraft.fg.genetics.Locus;
import lorbedex.minecraft.fg.genetics.RefAllele;
import lorbedex.minecraft.striderspecies.core.StriderSpecies;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Helpers of the tests: the mod loaded through the example, and striders and players in its lava pool. */
public final class Striders {
    public static ServerLevel level() {
        StriderSpeciesExample.load();
        return StriderSpeciesExample.lavaPool();
    }

    /** A variant strider with the default genome of the given ploidy, added to the level. */
    public static VariantStriderEntity variant(ServerLevel level, int ploidy, double x, double y, double z) {
        VariantStriderEntity strider = StriderSpecies.VARIANT_STRIDER.get().create(level);
        strider.getGenome().setPloidy(ploidy);
        strider.moveTo(x, y, z);
        level.addFreshEntity(strider);
        return strider;
    }

    /** A variant strider of the species, its phenotype updated. */
    public static VariantStriderEntity species(ServerLevel level, int species, int ploidy, double x, double y, double z) {
        VariantStriderEntity strider = variant(level, ploidy, x, y, z);
        strider.setInitialSpecies(species);
        strider.updatePhenotype();
        return strider;
    }

    /** Puts the allele in every slot of the gene. */
    public static void set(VariantStriderEntity strider, AlleleType gene, Supplier<RefAllele> allele) {
        Locus locus = strider.getGenome().getLocus(gene);
        for (int i = 0; i < locus.size(); i++) {
            locus.setAllele(i, new LivingAllele(allele.get()));
        }
    }

    public static Player player(ServerLevel level, Item held, double x, double y, double z) {
        Player player = new Player(level);
        player.moveTo(x, y, z);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(held));
        level.addFreshEntity(player);
        return player;
    }
}
