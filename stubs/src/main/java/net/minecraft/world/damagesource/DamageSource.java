// Stand-in for Minecraft's damage source: its attacker, if any.
package net.minecraft.world.damagesource;

public record DamageSource(net.minecraft.world.entity.Entity m_7639_) {}
