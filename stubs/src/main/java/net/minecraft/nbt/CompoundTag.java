// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.util.HashMap;
public class CompoundTag {
    private final HashMap<String, Object> values = new HashMap<>();
    // As in the game, an absent key gives a new tag that is not attached.
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128365_(String key, CompoundTag tag) { values.put(key, tag); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
    public void m_128473_(String key) { values.remove(key); }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); c.values.putAll(values); return c; }
}
