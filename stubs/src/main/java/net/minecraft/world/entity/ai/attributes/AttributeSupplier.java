// Stand-in for Minecraft's attribute set: base values by attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public record AttributeSupplier(Map<Attribute, Double> bases) {
    public static class Builder {
        private final Map<Attribute, Double> bases = new HashMap<>();
        public Builder m_22268_(Attribute a, double base) { bases.put(a, base); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(Map.copyOf(bases)); }
    }
}
