// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
/**
 * Cannot be canceled here, unlike Forge's.
 */
public class LivingDeathEvent extends net.minecraftforge.eventbus.api.Event {
    private final LivingEntity entity;
    private final DamageSource source;
    public LivingDeathEvent(LivingEntity e, DamageSource s) { entity = e; source = s; }
    public LivingEntity getEntity() { return entity; }
    public DamageSource getSource() { return source; }
}
