/*
 * Keeps every inventory slot beyond startslots plus the worn backpack's extra count filled with a
 * red-named barrier marker, and stops the markers, or a worn configured backpack, from being moved
 * out through the inventory. Join and respawn lay the markers down. The click, swap, drop and
 * place handlers cancel actions on them, and marker entities are deleted as they spawn. getlorenum
 * reads the extra count from the chestplate's first lore line, while getarmorfromconfig rebuilds
 * the configured backpacks from config for each comparison. Markers are recognised either by
 * equals against a freshly built barrier or by type plus display name.
 */
package backpack.main;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Event implements Listener{

	private Main plugin;

	public Event(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler //Выдача недоступных слотов при заходе игрока.
	public void onplayerJoin(PlayerJoinEvent e) { 
		// Only players holding backpack.bypass get markers on join; all other players are left
		// untouched.
		if (!e.getPlayer().hasPermission("backpack.bypass")) {return;}
		PlayerInventory inventory = e.getPlayer().getInventory();
		Player p = e.getPlayer();
		
		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
		item.setItemMeta(meta);	


		int slots = plugin.getConfig().getInt("inventory.startslots");
		// With startslots 27 and no chestplate, slots 35 down to 27 are locked. A worn chestplate
		// with lore "9" makes the loop start below 36, so nothing is locked.
		int lorenum = getlorenum(p.getInventory().getChestplate());

		if (slots >= 35) {return;}
		
		for (int i = 35; i >= slots + lorenum; i--) {
			// If inventory.dropitem is true, an item in a slot about to be locked is dropped
			// first; otherwise it is overwritten.
			if (plugin.getConfig().getBoolean("inventory.dropitem")) {
				if (!(inventory.getItem(i) == null)) {
					p.getWorld().dropItem(p.getLocation(), inventory.getItem(i));
				}
			}
			inventory.setItem(i, item);
		}

	}

	@EventHandler //Удаление выпавших в мир предметов недоступного слота.
	public void itemSpawn(ItemSpawnEvent e) {
		// Matching by type and name removes any marker entity, including those created by dropItem
		// calls elsewhere in the plugin.
		boolean isbarrier = e.getEntity().getItemStack().getType().equals(Material.BARRIER);
		if(isbarrier && (e.getEntity().getItemStack().getItemMeta().getDisplayName().equals(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот"))) {
			e.getEntity().remove();
		}
	}

	@EventHandler //При попытке выкинуть нагрудник он возвращается в слот нагрудника. Также убрана возможность выкинуть недоступный слот.
	public void itemDrop(PlayerDropItemEvent e) {
		boolean isbarrier = e.getItemDrop().getItemStack().getType().equals(Material.BARRIER);
		// The re-equip check runs only while the chestplate slot is empty, which is the state just
		// after a worn backpack has been dropped out of it.
		if (e.getPlayer().getInventory().getChestplate() == null) {
			for (int i = 0; i != getarmorfromconfig().size(); i++) {
				if (e.getPlayer().getInventory().getChestplate() != null) {continue;}

				if (e.getItemDrop().getItemStack().equals(getarmorfromconfig().get(i))) {

					String msg1 = plugin.getConfig().getString("inventory.msg1");
					msg1 = ChatColor.translateAlternateColorCodes('&', msg1);

					e.getPlayer().sendMessage(msg1);	
					// A freshly built copy is put on and the dropped entity is deleted, so no item
					// is left lying in the world.
					e.getPlayer().getInventory().setChestplate(getarmorfromconfig().get(i));
					e.getItemDrop().remove();
					break;
				}
			}
		}
		if(isbarrier && (e.getItemDrop().getItemStack().getItemMeta().getDisplayName().equals(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот"))) {
			e.setCancelled(true);
		}
	}

	@EventHandler //Срабатывает при нажатии на недоступный слот. Также происходит при swap предмета с недоступным слотом.
	public void inventoryClick(InventoryClickEvent e) {
		int slots = plugin.getConfig().getInt("inventory.startslots");
		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
		item.setItemMeta(meta);	
	
		Player player = (Player) e.getWhoClicked();
		switch (e.getClick()) {

		case RIGHT:
		case LEFT:
			String msg = plugin.getConfig().getString("inventory.msg1");
			msg = ChatColor.translateAlternateColorCodes('&', msg);

			// A left or right click on a configured backpack in an armor slot closes the
			// inventory, sends msg1 and cancels the click.
			if (e.getSlotType() == InventoryType.SlotType.ARMOR) {
				if (e.getCurrentItem() != null){
					if (e.getCurrentItem().getType() != Material.AIR) {
						for (int i = 0; i != getarmorfromconfig().size(); i++) {

							if (!(e.getCurrentItem().equals(getarmorfromconfig().get(i)))) {
								continue;
							}
							player.closeInventory();
							player.sendMessage(msg);
							e.setCancelled(true);		
						}
					}
				}
			}
			break;


		case SHIFT_LEFT:
		case SHIFT_RIGHT:

			ItemStack clicked = e.getCurrentItem();
			if (clicked == null) { 
				break;
			}

			if (clicked.getType() == Material.AIR) {
				break;
			}
			// Shift-clicks are examined only for materials whose name ends in _CHESTPLATE. They
			// are cancelled only when the item sits in an armor slot and matches a configured
			// backpack.
			if(!clicked.getType().toString().endsWith("_CHESTPLATE")) {
				break;
			}

			for (int i = 0; i != getarmorfromconfig().size(); i++) {
				if (!(clicked.equals(getarmorfromconfig().get(i)) && e.getSlotType().equals(InventoryType.SlotType.ARMOR))) {
					continue;
				}

				e.setCancelled(true);

				String msg1 = plugin.getConfig().getString("inventory.msg1");
				msg1 = ChatColor.translateAlternateColorCodes('&', msg1);

				player.sendMessage(msg1);
				player.closeInventory();
				break;
			}
		}
		
		// Clicking a marker is cancelled for every click type. checknametonull returning true
		// means the item and its meta are not null, so equals can run.
		if (checknametonull(e.getCurrentItem())) {
			if(e.getCurrentItem().equals(item)){
				e.setCancelled(true);		
			}
		}
		
		
		// A number-key swap that would move a configured backpack out of the armor slot is
		// cancelled while a chestplate is worn.
		if(e.getClick() == ClickType.NUMBER_KEY) {
			if (e.getWhoClicked().getInventory().getChestplate() != null) {
				for (int i = 0; i != getarmorfromconfig().size(); i++) {
					if (!(getarmorfromconfig().get(i).equals(e.getCurrentItem()) && e.getSlotType().equals(InventoryType.SlotType.ARMOR))) {
						continue;
					}

					String msg1 = plugin.getConfig().getString("inventory.msg1");
					msg1 = ChatColor.translateAlternateColorCodes('&', msg1);

					e.getWhoClicked().sendMessage(msg1);
					e.setCancelled(true);			
					break;
				}
			}

			// This runs one server tick later, after the swap has been applied. If the event's
			// current item is then a marker, it is cleared, and slots from startslots plus the
			// lore count up to 35 are locked again. Anything in those slots is dropped, regardless
			// of inventory.dropitem.
			new BukkitRunnable() {
				@Override
				public void run() {
					if (checknametonull(e.getCurrentItem())) {
						ItemMeta itemMeta = e.getCurrentItem().getItemMeta();
						
						if (!(itemMeta.getDisplayName().equals(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот"))) {return;}
						e.getCurrentItem().setType(Material.AIR);

						int lorenum = getlorenum(e.getWhoClicked().getInventory().getChestplate());
						
						for (int i = 35; i >= slots + lorenum; i--) {
							if (!(e.getWhoClicked().getInventory().getItem(i) == null)) {
								e.getWhoClicked().getWorld().dropItem(e.getWhoClicked().getLocation(), e.getWhoClicked().getInventory().getItem(i));
							}
							e.getWhoClicked().getInventory().setItem(i, item);
						}
					}
				}
			}.runTaskLater(plugin, 1);
		}

	}

	@EventHandler //Отмена swap недоступного слота.
	public void itemswap(PlayerSwapHandItemsEvent e) {
		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
		item.setItemMeta(meta);	
		// getOffHandItem is the item that would end up in the off hand, so moving a marker from
		// the main hand into the off hand is cancelled.
		if (e.getOffHandItem().equals(item)) {
			e.setCancelled(true);
		}
	}

	@EventHandler //При возвращении игрока из смерти, он остаётся уже со слотами
	public void onrespawn(PlayerRespawnEvent e) {
		// Uses the same bypass gate and slot range as join, but existing items are overwritten
		// without being dropped.
		if (!e.getPlayer().hasPermission("backpack.bypass")) {return;}
		PlayerInventory inventory = e.getPlayer().getInventory();

		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
		item.setItemMeta(meta);			

		int slots = plugin.getConfig().getInt("inventory.startslots");

		if (slots >= 35) {
			return;
		}
		
		int lorenum = getlorenum(inventory.getChestplate());
		for (int i = 35; i >= slots + lorenum; i--) {
			inventory.setItem(i, item);
		}
	}

	@EventHandler //При попытки установки блока, используя недоступный слот, поставить его не удастся
	public void blockplace(BlockPlaceEvent e) {
		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Недоступный слот");
		item.setItemMeta(meta);			
		
		// Placement is cancelled when either hand holds a marker, whichever hand placed the block.
		if (e.getPlayer().getInventory().getItemInMainHand().equals(item) | e.getPlayer().getInventory().getItemInOffHand().equals(item)) {
			e.setCancelled(true);
		}
	}
	
	/**
	 * Returns false when reading the display name throws NullPointerException, as it does for a
	 * null item or null meta. Otherwise it returns true, whether or not a name is set.
	 */
	public boolean checknametonull(ItemStack item) { //Проверка null на displayname предмета
		try { 
			item.getItemMeta().getDisplayName(); 
			return true;
		}
		catch (NullPointerException npe) { 
			return false; 
		}
	}
	
	/**
	 * True only if Integer.parseInt accepts s. Leading signs pass, while null, blanks, decimals
	 * and out-of-range values give false.
	 */
	public static boolean isInt(String s)
	{
		try
		{
			Integer.parseInt(s);
			return true;
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}

	}
	
	/**
	 * Returns 0 when there is no chestplate, no lore, or a non-numeric first lore line, so a plain
	 * chestplate adds no slots. Lore "4" gives 4.
	 */
	public int getlorenum(ItemStack chestplate) { //Дополнительные слоты надетого рюкзака из первой строки лора
		if (chestplate != null && chestplate.getItemMeta().getLore() != null && isInt(chestplate.getItemMeta().getLore().get(0))) {
			return Integer.parseInt(chestplate.getItemMeta().getLore().get(0));
		}
		return 0;
	}

	/**
	 * Builds the same items as the Commands copy: one unbreakable item per "armors" entry, with
	 * the extra slot count (default 1) as its only lore line. getlorenum on a worn configured
	 * backpack therefore returns that count.
	 */
	public ArrayList<ItemStack> getarmorfromconfig() {
		ArrayList<ItemStack> armors = new ArrayList<ItemStack>();
		ArrayList<String> lore = new ArrayList<String>();

		for (int i = 0; i < plugin.getConfig().getList("armors").size(); i++) {
			int slots = 1;

			String armor = plugin.getConfig().getList("armors").get(i).toString();

			String[] values = armor.replaceAll(" ", "").split(",");
			ItemStack type = new ItemStack(Material.matchMaterial(values[0]), 1);
			String name = null;

			if (values.length > 1) {
				name = ChatColor.translateAlternateColorCodes('&', values[1]);

			}
			
			if (values.length > 2) {
				slots = Integer.parseInt(values[2]);
			}

			ItemMeta meta = type.getItemMeta(); 
			
			lore.add(String.valueOf(slots));
			meta.setLore(lore);
			lore.clear();
		
			if (name != null) {
				meta.setDisplayName(name);
			
			}
			
			meta.setUnbreakable(true);
			
			type.setItemMeta(meta);
			
			armors.add(type);
		}
		return armors;
	}
	
}
