/*
 * Client-bound message that carries a raw class name. handle runs on the client's main thread and
 * always resets cursed client state. Active slots, equipped expansion state and cooldowns are
 * cleared only when a known previous class differs from the new one. It then stores the raw name
 * and passes its display form to the class screen.
 */
package com.norrelio.originals.network;

import com.norrelio.originals.client.OriginalsClientLifecycle;
import com.norrelio.originals.client.OriginalsClientState;
import com.norrelio.originals.client.OriginalsCursedClient;
import com.championscompendium.client.ClassGuiScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncRawClassS2C {
    private final String className;

    public SyncRawClassS2C(String className) {
        this.className = className;
    }

    public static void encode(SyncRawClassS2C msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.className);
    }

    public static SyncRawClassS2C decode(FriendlyByteBuf buf) {
        return new SyncRawClassS2C(buf.m_130277_());
    }

    public static void handle(SyncRawClassS2C msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Queued to the main thread, and DistExecutor keeps the client-only classes from being
        // touched on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            String previous = OriginalsClientState.getRawClass();
            OriginalsCursedClient.reset();
            // Only clear slots and cooldowns when the class actually changes.
            if (!previous.isEmpty() && !previous.equalsIgnoreCase(msg.className)) {
                OriginalsClientLifecycle.clearClientActiveSkillSlots();
                OriginalsClientState.clearExpansionEquippedState();
                OriginalsClientLifecycle.resetAllCooldowns();
            }
            OriginalsClientState.setRawClass(msg.className);
            ClassGuiScreen.acceptSelectedClass(mapDisplayName(msg.className));
        }));
        context.setPacketHandled(true);
    }

    /**
     * A null name maps to "" and the five class names map case-insensitively, for example "cursed"
     * gives "The Cursed"; any other name is returned unchanged.
     */
    private static String mapDisplayName(String raw) {
        if (raw == null) return "";
        if ("HUNTER".equalsIgnoreCase(raw)) return "Hunter";
        if ("ARTIFICER".equalsIgnoreCase(raw)) return "Artificer";
        if ("NINJA".equalsIgnoreCase(raw)) return "Ninja";
        if ("CURSED".equalsIgnoreCase(raw)) return "The Cursed";
        if ("ECHO".equalsIgnoreCase(raw)) return "Echo";
        return raw;
    }

    /**
     * Matches case-insensitively, unlike the upper-cased exact match on the server side.
     */
    private static boolean isExpansionClass(String raw) {
        return "HUNTER".equalsIgnoreCase(raw)
                || "ARTIFICER".equalsIgnoreCase(raw)
                || "NINJA".equalsIgnoreCase(raw)
                || "CURSED".equalsIgnoreCase(raw)
                || "ECHO".equalsIgnoreCase(raw);
    }
}
