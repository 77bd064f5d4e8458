// Stand-in for the base mod's AbilityData.
package com.championscompendium.common;
import java.util.*;
import net.minecraft.server.level.ServerPlayer;
public final class AbilityData {
    private AbilityData() {}
    private static final Map<UUID, Set<PlayerClass>> unlocked = new HashMap<>();
    private static Set<PlayerClass> of(ServerPlayer sp) { return unlocked.computeIfAbsent(sp.m_20148_(), k -> new HashSet<>()); }
    public static void unlock(ServerPlayer sp, PlayerClass c) { of(sp).add(c); }
    public static boolean hasClassUnlocks(ServerPlayer sp, PlayerClass c) { return of(sp).contains(c); }
    public static void clearClassUnlocks(ServerPlayer sp, PlayerClass c) { of(sp).remove(c); }
}
