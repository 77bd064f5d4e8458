// Stand-in for Forge's side executor: this process is the client, with its integrated server.
package net.minecraftforge.fml;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, java.util.function.Supplier<Runnable> toRun) { if (dist == Dist.CLIENT) toRun.get().run(); }
}
