// Stand-in for the base mod's ClassData.
package com.championscompendium.common;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public final class ClassData {
    private ClassData() {}
    private static final Map<UUID, String> raw = new HashMap<>();
    private static final Map<UUID, Long> nextSwitch = new HashMap<>();
    public static String getRaw(ServerPlayer sp) { return raw.get(sp.m_20148_()); }
    public static void setRaw(ServerPlayer sp, String name) { raw.put(sp.m_20148_(), name); }
    public static long getNextSwitchTicks(ServerPlayer sp) { return nextSwitch.getOrDefault(sp.m_20148_(), 0L); }
    public static void setNextSwitchTicks(ServerPlayer sp, long tick) { nextSwitch.put(sp.m_20148_(), tick); }
    // The base class the raw name names, else null.
    public static PlayerClass get(ServerPlayer sp) {
        for (PlayerClass c : PlayerClass.values()) if (c.name().equalsIgnoreCase(getRaw(sp))) return c;
        return null;
    }
}
