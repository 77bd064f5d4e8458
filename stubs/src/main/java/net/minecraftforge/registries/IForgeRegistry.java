// Stand-in for a Forge registry: values by id.
package net.minecraftforge.registries;

public class IForgeRegistry<V> extends java.util.HashMap<net.minecraft.resources.ResourceLocation, V> {}
