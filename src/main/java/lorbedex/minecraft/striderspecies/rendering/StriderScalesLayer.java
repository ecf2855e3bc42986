/*
 * Draws an optional scales overlay on a variant strider by rendering the parent strider model a
 * second time with a scales texture. The texture name comes from the entity. An empty name skips
 * the overlay; any other name maps to a png in the scales folder of the striderspecies namespace.
 * The model is shared with the main renderer, so the overlay follows the body's current pose, and
 * an invisible strider gets no scales.
 */
package lorbedex.minecraft.striderspecies.rendering;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import net.minecraft.client.model.StriderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class StriderScalesLayer extends RenderLayer<VariantStriderEntity, StriderModel<VariantStriderEntity>> {

    public StriderScalesLayer(RenderLayerParent<VariantStriderEntity, StriderModel<VariantStriderEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, VariantStriderEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String scales = entitylivingbaseIn.getScaleTexture();
        // An empty scale texture means the strider has no scales overlay
        if(!scales.equals("")) {
            // A name such as "spotted" resolves to
            // striderspecies:textures/entity/variantstrider/scales/spotted.png, so each scale name
            // needs a matching file in that folder.
            ResourceLocation resourcelocation = ResourceLocation.fromNamespaceAndPath("striderspecies", "textures/entity/variantstrider/scales/" + scales + ".png");
            if (resourcelocation != null && !entitylivingbaseIn.isInvisible()) {
                // Cutout rendering drops fully transparent pixels, so only the painted scale
                // pixels cover the base skin.
                VertexConsumer vertexconsumer = bufferIn.getBuffer(RenderType.entityCutoutNoCull(resourcelocation));
                // Overlay coords from the entity make the scales flash red along with the body
                // when it is hurt.
                this.getParentModel().renderToBuffer(matrixStackIn, vertexconsumer, packedLightIn, LivingEntityRenderer.getOverlayCoords(entitylivingbaseIn, 0.0F));
            }
        }
    }
}
