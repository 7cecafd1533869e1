// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.plugin;

public interface Plugin {
}
