// Stand-in for the base mod's equipped skills, kept under one key of the player's persisted data.
package com.championscompendium.server;

public final class EquippedSkills {
    private EquippedSkills() {}
    public static void clear(net.minecraft.server.level.ServerPlayer sp) { sp.getPersistentData().m_128469_("PlayerPersisted").m_128473_("EquippedSkills"); }
}
