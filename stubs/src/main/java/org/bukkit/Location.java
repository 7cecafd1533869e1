// Заглушка Bukkit API сервера Minecraft.
package org.bukkit;

public class Location {
}
