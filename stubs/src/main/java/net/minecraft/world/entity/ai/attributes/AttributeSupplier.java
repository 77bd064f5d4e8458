// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;
public class AttributeSupplier {
    public final java.util.Map<Attribute, Double> bases = new java.util.HashMap<>();
    public static class Builder extends AttributeSupplier {
        public Builder m_22268_(Attribute a, double base) { bases.put(a, base); return this; }
        /**
         * Returns the builder itself, unlike Minecraft.
         */
        public AttributeSupplier m_22265_() { return this; }
    }
}
