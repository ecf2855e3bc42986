/*
 * Renders variant striders through the example host's render entry point and checks which texture
 * files are asked for, using the render types the recording buffer source collects. The textures
 * helper returns those locations in the order buffers were requested, so index 0 is the body
 * texture and later entries come from the renderer's layers. One test walks three species at two
 * positions and checks that every texture exists on the test classpath. The other checks the
 * saddle layer, then the pose scale, shadow radius and shaking flag for an adult and then a baby.
 */
package lorbedex.minecraft.striderspecies.rendering;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import example.StriderSpeciesExample;

import lorbedex.minecraft.striderspecies.Striders;
import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;
import lorbedex.minecraft.striderspecies.genetics.StriderGenes;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class RenderingTest {
    private static List<ResourceLocation> textures(VariantStriderEntity strider) {
        MultiBufferSource buffers = new MultiBufferSource();
        // A fresh buffer source per call, so the list holds only this render's requests.
        StriderSpeciesExample.render(strider, new PoseStack(), buffers);
        return buffers.asked.stream().map(RenderType::texture).toList();
    }

    @Test
    void everyTextureAStriderIsDrawnWithExists() {
        ServerLevel level = Striders.level();
        for (int i = 0; i < 20; i++) {
            for (int species = 0; species < 3; species++) {
                // 1 + i % 2 alternates between 1 and 2, so over the 20 rounds each species is
                // built ten times with each value.
                VariantStriderEntity warm = Striders.species(level, species, 1 + i % 2, 0.5D, 63.0D, 0.5D);
                VariantStriderEntity cold = Striders.species(level, species, 1 + i % 2, 3.5D, 64.0D, 3.5D);
                for (VariantStriderEntity strider : List.of(warm, cold)) {
                    List<ResourceLocation> textures = textures(strider);
                    // The skin comes first, with "_cold" before ".png" only for the strider built
                    // at (3.5, 64, 3.5).
                    assertEquals("striderspecies:textures/entity/variantstrider/skin/" + strider.getSkinTexture() + (strider == cold ? "_cold" : "") + ".png", textures.get(0).toString());
                    assertEquals(strider == cold, textures.get(1).path().endsWith("_whiskers_cold.png"));
                    for (ResourceLocation texture : textures) {
                        // A leading slash makes getResource search from the classpath root, so
                        // this fails, naming the texture, when assets/<namespace>/<path> is not
                        // packaged.
                        assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
                    }
                }
            }
        }
    }

    @Test
    void scalesSaddleShakingAndBabySize() {
        ServerLevel level = Striders.level();
        VariantStriderEntity strider = Striders.species(level, 2, 2, 0.5D, 63.0D, 0.5D);
        // With no scale pattern, only two textures are requested, so the saddle, once added, lands
        // at index 2.
        Striders.set(strider, StriderGenes.SCALE_PATTERN_GENE, StriderGenes.NO_SCALES);
        // The gene change shows in rendering only after the phenotype is recomputed.
        strider.updatePhenotype();
        assertEquals(2, textures(strider).size());
        strider.interact(Striders.player(level, Items.SADDLE, 0.5D, 64.0D, -1.5D), InteractionHand.MAIN_HAND);
        assertEquals(ResourceLocation.withDefaultNamespace("textures/entity/strider/strider_saddle.png"), textures(strider).get(2));

        PoseStack pose = new PoseStack();
        // The cast exposes shadowRadius and shaking, which the returned EntityRenderer type does
        // not show.
        LivingEntityRenderer<?, ?> renderer = (LivingEntityRenderer<?, ?>) StriderSpeciesExample.render(strider, pose, new MultiBufferSource());
        assertEquals(List.of(1.0F, 0.5F, false), List.of(pose.scaleY, renderer.shadowRadius, renderer.shaking));
        strider.setBaby(true);
        strider.moveTo(3.5D, 64.0D, 3.5D);
        // A new pose is needed because this PoseStack multiplies scales into what it holds:
        // reusing it would give 1.0 × 0.5 from the earlier render and hide a wrong baby scale.
        pose = new PoseStack();
        renderer = (LivingEntityRenderer<?, ?>) StriderSpeciesExample.render(strider, pose, new MultiBufferSource());
        // For the baby, the y scale and the shadow radius halve (0.5 to 0.25), and it shakes at
        // its new position.
        assertEquals(List.of(0.5F, 0.25F, true), List.of(pose.scaleY, renderer.shadowRadius, renderer.shaking));
    }
}
