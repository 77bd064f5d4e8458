// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraftforge.network.*;
@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private record Message(Class<?> type, BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) {}
    private final Map<Integer, Message> messages = new HashMap<>();
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(index, new Message(type, encoder, decoder, handler));
    }
    public void sendTo(Object msg, Connection connection, NetworkDirection direction) {
        messages.forEach((index, m) -> {
            if (m.type() != msg.getClass()) return;
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130130_(index);
            m.encoder().accept(msg, buf);
            // Delivered in-process at once rather than sent over the connection as in Forge.
            receive(buf, connection, direction);
        });
    }
    // The far end reads the index, then the message; a server-bound message comes from the connection's player.
    public void receive(FriendlyByteBuf buf, Connection connection, NetworkDirection direction) {
        Message m = messages.get(buf.m_130242_());
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction == NetworkDirection.PLAY_TO_SERVER ? connection.player() : null);
        m.handler().accept(m.decoder().apply(buf), (Supplier<NetworkEvent.Context>) () -> ctx);
    }
}
