/*
 * Draws whiskers on a variant strider by rendering the shared parent strider model again with a
 * whisker texture named by the entity. While the strider is suffocating, "_cold" is appended to
 * the name, the same way the renderer picks its cold skin. Unlike the scales layer, there is no
 * empty-name check, so every visible strider tries to draw a whisker texture.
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
public class StriderWhiskersLayer extends RenderLayer<VariantStriderEntity, StriderModel<VariantStriderEntity>> {

    public StriderWhiskersLayer(RenderLayerParent<VariantStriderEntity, StriderModel<VariantStriderEntity>> renderLayerParent) {
        super(renderLayerParent);
    }

    @Override
    public void render(PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn, VariantStriderEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        String whiskers = entitylivingbaseIn.getWhiskerTexture();
        // Suffocating striders use the cold variant of the texture
        if(entitylivingbaseIn.isSuffocating()) {
            // For example, "long" becomes "long_cold" and resolves to whiskers/long_cold.png, so
            // each whisker texture needs a cold counterpart.
            whiskers += "_cold";
        }
        ResourceLocation resourcelocation = ResourceLocation.fromNamespaceAndPath("striderspecies", "textures/entity/variantstrider/whiskers/" + whiskers + ".png");
        if (resourcelocation != null && !entitylivingbaseIn.isInvisible()) {
            // Cutout rendering discards transparent pixels, leaving the skin visible around the
            // whiskers.
            VertexConsumer vertexconsumer = bufferIn.getBuffer(RenderType.entityCutoutNoCull(resourcelocation));
            // The whiskers are drawn with the parent model's current pose and the entity's hurt
            // overlay, so they move and tint with the body.
            this.getParentModel().renderToBuffer(matrixStackIn, vertexconsumer, packedLightIn, LivingEntityRenderer.getOverlayCoords(entitylivingbaseIn, 0.0F));
        }
    }
}
