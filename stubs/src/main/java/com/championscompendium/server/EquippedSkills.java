// Stand-in for the base mod's EquippedSkills.
package com.championscompendium.server;
public final class EquippedSkills {
    private EquippedSkills() {}
    public static void clear(net.minecraft.server.level.ServerPlayer sp) { sp.getPersistentData().m_128469_("PlayerPersisted").m_128473_("EquippedSkills"); }
}
