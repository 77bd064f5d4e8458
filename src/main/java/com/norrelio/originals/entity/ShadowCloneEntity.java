/*
 * A mob with nothing of its own. The constructor passes straight through, and createAttributes
 * returns the inherited default builder, which gives the clone the 20 max health checked by the
 * test.
 */
package com.norrelio.originals.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * The shadow clone: a path-finding mob with the mob defaults.
 */
public class ShadowCloneEntity extends PathfinderMob {
    public ShadowCloneEntity(EntityType<? extends ShadowCloneEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return m_21552_();
    }
}
