// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
import java.util.*;
public class IEventBus {
    private final List<Method> listeners = new ArrayList<>();
    public void register(Class<?> target) {
        for (Method m : target.getDeclaredMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m);
    }
    // Each static listener whose parameter takes the event gets it; its exceptions reach the poster.
    public void post(Event event) {
        for (Method m : listeners) {
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
