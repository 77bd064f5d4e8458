// Stand-in for Forge's EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * Overwrites silently; Forge throws on a duplicate entry.
     */
    public void put(EntityType<? extends net.minecraft.world.entity.LivingEntity> type, AttributeSupplier s) { type.attributes = s.bases; }
}
