// Stand-in for the host (Minecraft's renderer): the strider model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Strider;

public class StriderModel<T extends Strider> extends EntityModel<T> {
    public StriderModel(ModelPart root) {
    }
}
