// Stand-in for Minecraft's PathfinderMob.
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.attributes.*;
public class PathfinderMob extends LivingEntity {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, net.minecraft.world.level.Level level) { super(type, level); }
    /**
     * Sets only max health; Minecraft adds several more.
     */
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20); }
}
