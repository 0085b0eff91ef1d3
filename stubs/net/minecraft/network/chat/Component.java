// Stand-in for Minecraft's Component: shows a translatable key as is.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component translatable(String key) {
        return () -> key;
    }
}
