// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;
import java.util.Map;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }
    public static final EntityType<Entity> f_20532_ = new EntityType<>(null);
    static { f_20532_.attributes = PathfinderMob.m_21552_().m_22265_().bases; }
    private final EntityFactory<T> factory;
    public Map<Attribute, Double> attributes;
    private EntityType(EntityFactory<T> factory) { this.factory = factory; }
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public static class Builder<T extends Entity> extends EntityType<T> {
        private Builder(EntityFactory<T> factory) { super(factory); }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory c) { return new Builder<>(factory); }
        /**
         * Arguments here and below are ignored; Minecraft keeps them on the built type.
         */
        public Builder<T> m_20699_(float width, float height) { return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String name) { return this; }
    }
}
