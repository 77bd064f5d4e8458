package com.norrelio.originals.client;

/**
 * The Cursed state that CursedServer.sync sent: the player's corruption.
 */
public final class OriginalsCursedClient {
    private OriginalsCursedClient() {}

    private static int corruption;

    public static int getCorruption() { return corruption; }

    public static void setCorruption(int value) { corruption = value; }

    public static void reset() { corruption = 0; }
}
