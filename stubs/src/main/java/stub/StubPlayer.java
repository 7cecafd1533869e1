// Заглушка Bukkit API сервера Minecraft.
package stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class StubPlayer implements Player {

	public final List<String> messages = new ArrayList<String>();
	public boolean closed; //Закрыто ли окно инвентаря
	private final List<String> permissions;
	private final StubInventory inventory = new StubInventory();
	private final World world;

	public StubPlayer(World world, String... permissions) {
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {messages.add(message);}

	public boolean hasPermission(String name) {return permissions.contains(name);}

	public PlayerInventory getInventory() {return inventory;}

	public void closeInventory() {closed = true;}

	public World getWorld() {return world;}

	public Location getLocation() {return new Location();}
}
