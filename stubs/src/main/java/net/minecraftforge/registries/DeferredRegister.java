// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
public class DeferredRegister<T> {
    private final List<Runnable> entries = new ArrayList<>();
    private final IForgeRegistry<T> registry;
    private final String modid;
    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> obj = new RegistryObject<>();
        entries.add(() -> registry.put(new ResourceLocation(modid, name), obj.value = supplier.get()));
        return obj;
    }
    /**
     * Registers everything at once; Forge waits for the registry event on the mod bus.
     */
    public void register(IEventBus modBus) { entries.forEach(Runnable::run); }
}
