// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    // As in the game, a type with no attribute set makes no living entity.
    public LivingEntity(EntityType<?> type, Level level) {
        super(level);
        type.attributes.forEach((a, v) -> attributes.put(a, new AttributeInstance(v)));
        health = m_21233_();
    }
    public AttributeInstance m_21051_(Attribute a) { return attributes.get(a); }
    public float m_21233_() { return (float) attributes.get(Attributes.f_22276_).m_22135_(); }
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0) return false;
        m_21153_(health - amount);
        if (health <= 0) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
            // Removed at once, unlike Minecraft, which plays a death animation before removal.
            m_9236_().entities.remove(this);
        }
        return true;
    }
    /**
     * Replaces the old effect; Minecraft merges them and also reports updates as true.
     */
    public boolean m_7292_(MobEffectInstance e) { return effects.put(e.m_19544_(), e) == null; }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
}
