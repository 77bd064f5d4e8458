package com.norrelio.originals.client;

/**
 * The client's expansion class and the expansion skill state the server sent it.
 */
public final class OriginalsClientState {
    private OriginalsClientState() {}

    // Never null: the class syncs compare the previous class against it, and "" means none yet.
    private static String rawClass = "";
    private static int bloodsenseMarkTicks;

    public static String getRawClass() { return rawClass; }

    public static void setRawClass(String raw) { rawClass = raw; }

    public static int getBloodsenseMarkTicks() { return bloodsenseMarkTicks; }

    public static void setBloodsenseMarkTicks(int ticks) { bloodsenseMarkTicks = ticks; }

    public static void clearExpansionEquippedState() { bloodsenseMarkTicks = 0; }

    // The Artificer's only client state is the turret cooldown the server sent.
    public static void resetArtificerTransientState() { OriginalsClientLifecycle.clearCooldown("ORIG_ARCANE_TURRET"); }
}
