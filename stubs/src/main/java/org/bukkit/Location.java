// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

/**
 * Holds no world or coordinates, unlike Bukkit's Location.
 */
public class Location {
}
