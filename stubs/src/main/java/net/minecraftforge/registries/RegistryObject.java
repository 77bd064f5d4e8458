// Stand-in for Forge's registry entry: empty until its register is registered on the mod bus.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    T value;
    public T get() { return java.util.Objects.requireNonNull(value, "not registered"); }
}
