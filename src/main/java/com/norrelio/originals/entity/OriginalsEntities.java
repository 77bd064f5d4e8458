/*
 * Registers one entity type, the shadow clone, in a deferred entity registry and supplies its
 * attributes when the mod event bus fires attribute creation. The type is built lazily by a
 * supplier and only exists once ENTITY_TYPES has been registered on the mod event bus, so the
 * attribute handler's SHADOW_CLONE.get() relies on registration having finished before that event
 * fires.
 */
package com.norrelio.originals.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class OriginalsEntities {
    private OriginalsEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "champions_expansion_originals");

    /**
     * The lambda runs only when Forge fills the entity registry, not at class load, so the builder
     * is created once per registry pass with the ShadowCloneEntity constructor and the MONSTER
     * category.
     */
    public static final RegistryObject<EntityType<ShadowCloneEntity>> SHADOW_CLONE = ENTITY_TYPES.register("shadow_clone",
            () -> EntityType.Builder.<ShadowCloneEntity>m_20704_(ShadowCloneEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_("shadow_clone"));

    @Mod.EventBusSubscriber(modid = "champions_expansion_originals", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        private ModEvents() {}

        @SubscribeEvent
        public static void onEntityAttributes(EntityAttributeCreationEvent event) {
            // A living entity type needs an attribute map before it can spawn, so this pairs the
            // registered type with the attribute set built from
            // ShadowCloneEntity.createAttributes().
            event.put(SHADOW_CLONE.get(), ShadowCloneEntity.createAttributes().m_22265_());
        }
    }
}
