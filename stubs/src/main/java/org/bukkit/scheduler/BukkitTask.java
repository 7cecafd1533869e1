// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.scheduler;

public interface BukkitTask {
}
