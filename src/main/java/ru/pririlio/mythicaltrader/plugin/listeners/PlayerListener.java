/*
 * Adds each joining player's name to the database unless hasPlayer already finds it, so repeated
 * joins of one name leave a single entry.
 */
package ru.pririlio.mythicaltrader.plugin.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.pririlio.mythicaltrader.storage.Database;

public class PlayerListener implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        final var name = event.getPlayer().getName();

        if (!Database.hasPlayer(name)) Database.addPlayer(name);
    }
}
