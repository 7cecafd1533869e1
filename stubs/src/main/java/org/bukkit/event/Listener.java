// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.event;

public interface Listener {
}
