// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;
public class IForgeRegistry<V> extends java.util.HashMap<net.minecraft.resources.ResourceLocation, V> {}
