/*
 * Admin commands under /mt or /mythicaltrader: reload, level add, level up and purchase add, each
 * guarded by the mythicaltrader.admin permission. The nested classes act as the "level" and
 * "purchase" subcommand groups. Every write first checks the argument count, then the number's
 * sign, then that the player has a stored row. No success message is sent.
 */
package ru.pririlio.mythicaltrader.plugin.commands;

import co.aikar.commands.BaseCommand;
import co.aikar.commands.annotation.CommandAlias;
import co.aikar.commands.annotation.CommandPermission;
import co.aikar.commands.annotation.Subcommand;

import org.bukkit.command.CommandSender;

import ru.pririlio.mythicaltrader.plugin.MythicalTrader;
import ru.pririlio.mythicaltrader.storage.Database;

@CommandAlias("mt|mythicaltrader")
public class MythicalTraderCommand extends BaseCommand {

  @Subcommand("reload")
  @CommandPermission("mythicaltrader.admin")
  public void onPluginReload() {
    // Reloads both config files and rebuilds the database pool.
    MythicalTrader.get().onReload();
  }

  @Subcommand("level")
  @CommandPermission("mythicaltrader.admin")
  public class LevelCommand extends BaseCommand {

    @Subcommand("add")
    @CommandPermission("mythicaltrader.admin")
    public void onLevelAdd(CommandSender sender, String[] args) {
      if (args.length != 2) {
        sender.sendMessage("§fИспользуйте: §a/mt level add <player> <level>");
        return;
      }

      String playerName = args[0];
      // A non-numeric argument makes parseInt throw NumberFormatException before any check runs.
      int level = Integer.parseInt(args[1]);

      // Zero passes, so "/mt level add Steve 0" reaches the database call.
      if (level < 0) {
        sender.sendMessage("§fНедействительное значение");
        return;
      }

      // Unknown names are rejected here, so the write below never runs for a player without a row.
      if (!Database.hasPlayer(playerName)) {
        sender.sendMessage("§fИгрок §a" + playerName + " §fне существует");
        return;
      }

      Database.levelChange(playerName, level);
    }

    @Subcommand("up")
    @CommandPermission("mythicaltrader.admin")
    public void onLevelUp(CommandSender sender, String[] args) {
      if (args.length != 1) {
        sender.sendMessage("§fИспользуйте: §a/mt level up <player>");
        return;
      }

      String playerName = args[0];

      if (!Database.hasPlayer(playerName)) {
        sender.sendMessage("§fИгрок §a" + playerName + " §fне существует");
        return;
      }

      Database.levelUp(playerName);
    }
  }

  @Subcommand("purchase")
  @CommandPermission("mythicaltrader.admin")
  public class PurchaseCommand extends BaseCommand {
    @Subcommand("add")
    @CommandPermission("mythicaltrader.admin")
    public void onPurchaseAdd(CommandSender sender, String[] args) {
      if (args.length != 2) {
        sender.sendMessage("§fИспользуйте: §a/mt purchase add <player> <amount>");
        return;
      }

      String playerName = args[0];
      // Parsed the same way as the level argument, so "abc" throws and "-5" is rejected just
      // below.
      int amount = Integer.parseInt(args[1]);

      if (amount < 0) {
        sender.sendMessage("§fНедействительное значение");
        return;
      }

      if (!Database.hasPlayer(playerName)) {
        sender.sendMessage("§fИгрок §a" + playerName + " §fне существует");
        return;
      }

      Database.addPurchasedSnapiCoin(playerName, amount);
    }
  }
}
