// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.event;

public abstract class Event {
}
