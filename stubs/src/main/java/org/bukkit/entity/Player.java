// Заглушка Bukkit API сервера Minecraft.
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
