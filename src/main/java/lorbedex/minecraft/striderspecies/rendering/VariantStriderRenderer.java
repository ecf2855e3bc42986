/*
 * Renders variant striders with the vanilla strider model and saddle model, taking the skin,
 * whisker and scale textures from names held on each entity. The constructor adds layers in this
 * order: whiskers, scales, then saddle, and they draw over the body in that order. Skin selection
 * appends "_cold" while the strider is suffocating. Babies are drawn at half size with half the
 * shadow, and suffocating striders shake.
 */
package lorbedex.minecraft.striderspecies.rendering;

import com.mojang.blaze3d.vertex.PoseStack;

import lorbedex.minecraft.striderspecies.entity.VariantStriderEntity;

import net.minecraft.client.model.StriderModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.SaddleLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class VariantStriderRenderer extends MobRenderer<VariantStriderEntity, StriderModel<VariantStriderEntity>> {

    public VariantStriderRenderer(EntityRendererProvider.Context context) {
        // The shadow radius of 0.5 is only a starting value, because scale() resets it on every
        // frame.
        super(context, new StriderModel<>(context.bakeLayer(ModelLayers.STRIDER)), 0.5F);
        this.addLayer(new StriderWhiskersLayer(this));
        this.addLayer(new StriderScalesLayer(this));
        // The saddle uses the vanilla minecraft namespace texture, so the saddle is the same on
        // every variant.
        this.addLayer(new SaddleLayer<>(this, new StriderModel<>(context.bakeLayer(ModelLayers.STRIDER_SADDLE)), ResourceLocation.withDefaultNamespace("textures/entity/strider/strider_saddle.png")));
    }

    @Override
    public ResourceLocation getTextureLocation(VariantStriderEntity entity) {
        String s = entity.getSkinTexture();
        // Suffocating striders use the cold variant of the texture
        if(entity.isSuffocating()) {
            // A skin named "red" becomes "red_cold", which resolves to skin/red_cold.png.
            s += "_cold";
        }
        String texture = "textures/entity/variantstrider/skin/" + s + ".png";
        return ResourceLocation.fromNamespaceAndPath("striderspecies", texture);
    }

    @Override
    protected void scale(VariantStriderEntity entitylivingbaseIn, PoseStack matrixStackIn, float partialTickTime) {
        if (entitylivingbaseIn.isBaby()) {
            matrixStackIn.scale(0.5F, 0.5F, 0.5F);
            // The shadow radius is one field shared by every strider this renderer draws. Both
            // branches therefore set it, so a baby's smaller radius never carries over to the next
            // adult.
            this.shadowRadius = 0.25F;
        } else {
            this.shadowRadius = 0.5F;
        }

    }

    @Override
    protected boolean isShaking(VariantStriderEntity entity) {
        // Suffocation adds shaking on top of whatever the base renderer already shakes for.
        return (super.isShaking(entity)) || entity.isSuffocating();
    }
}
