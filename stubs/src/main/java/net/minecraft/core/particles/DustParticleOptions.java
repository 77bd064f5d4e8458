// Stand-in for Minecraft's DustParticleOptions.
package net.minecraft.core.particles;
public record DustParticleOptions(org.joml.Vector3f color, float scale) {}
